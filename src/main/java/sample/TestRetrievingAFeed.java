/*
 * Fetches one feed by its ID through the shared sample client, prints it as JSON, then shuts the
 * client down.
 */
package sample;

import com.google.gson.Gson;

import urbanairship.Feed;
import urbanairship.GsonFactory;
import urbanairship.UrbanAirshipClient;

public class TestRetrievingAFeed {
	
	public static void main(String[] args){
		
		UrbanAirshipClient client = TestAuthenticate.getInstance();
		Feed feed =client.getFeed("SHky3syOSJSNOJFkN44W-w");
		Gson g = GsonFactory.create();
		System.out.println(g.toJson(feed));
	
		client.shutdown();
	}

}
