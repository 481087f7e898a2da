/*
 * Builds a broadcast feed whose template carries a badge, a sound and an alert. It registers the
 * feed through the shared client, prints it as JSON and shuts the client down.
 */
package sample;

import com.google.gson.Gson;

import urbanairship.APS;
import urbanairship.Feed;
import urbanairship.GsonFactory;
import urbanairship.UrbanAirshipClient;

public class TestSendingFeeds {
	
	public static void main(String[] args){

		UrbanAirshipClient client = TestAuthenticate.getInstance();
		Feed feed = new Feed();
		feed.setFeed_url("http://blog.tenablesecurity.com/atom.xml");
		APS aps = new APS();
		aps.setBadge(1);
		aps.setSound("cat.caf");
		aps.setAlert("This is a test {{ title }}");
		// The single-argument setTemplate stores this payload under the "aps" key of the feed's
		// template map.
		feed.setTemplate(aps);
		feed.setBroadcast(true);
		client.createFeed(feed);
		Gson g = GsonFactory.create();
        System.out.println(g.toJson(feed));
	
		client.shutdown();
	}
}
