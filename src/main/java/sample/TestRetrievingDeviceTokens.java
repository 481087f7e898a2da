/*
 * Requests the registered device tokens through the shared sample client, prints the response as
 * JSON, then shuts the client down.
 */
package sample;

import com.google.gson.Gson;

import urbanairship.DeviceTokensResponse;
import urbanairship.GsonFactory;
import urbanairship.UrbanAirshipClient;

public class TestRetrievingDeviceTokens {


	public static void main(String[] args){

		UrbanAirshipClient client = TestAuthenticate.getInstance();
        DeviceTokensResponse dResponse = client.getDeviceTokens();
        Gson g = GsonFactory.create();
        System.out.println(g.toJson(dResponse));
		
		client.shutdown();
	}
}
