/*
 * Requests the APID list through the shared client, prints the response as JSON, then shuts the
 * client down.
 */
package sample;

import com.google.gson.Gson;

import urbanairship.APIDResponse;
import urbanairship.GsonFactory;
import urbanairship.UrbanAirshipClient;

public class TestRetrievingAPIDS {
	
	
	public static void main(String[] args){

		UrbanAirshipClient client = TestAuthenticate.getInstance();
        APIDResponse d = client.getAPIDS();
        Gson g = GsonFactory.create();
        System.out.println(g.toJson(d));
		
		client.shutdown();
	}

}
