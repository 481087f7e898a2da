/*
 * Fetches every feed as an array through the shared client, prints it as JSON, then shuts the
 * client down.
 */
package sample;

import com.google.gson.Gson;

import urbanairship.Feed;
import urbanairship.GsonFactory;
import urbanairship.UrbanAirshipClient;

public class TestRetrievingFeeds {
	
	public static void main(String[] args){
		
		UrbanAirshipClient client = TestAuthenticate.getInstance();
        Feed[] feed = client.getFeeds();
        Gson g = GsonFactory.create();
        System.out.println(g.toJson(feed));
		
		client.shutdown();
	}

}
