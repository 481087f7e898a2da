/*
 * Sends one Android notification: it creates the simple client, registers one ID and sends the
 * alert to it.
 */
package sample;

import urbanairship.UrbanAirShipSimpleClient;

public class TestPushNotification {
	
	private final static String APP_KEY = "YOUR_APP_KEY";
	private final static String APP_MASTER_SECRET = "YOUR_APP_MASTER_SECRET";
	private final static String DEVICE_TOKEN = "6934d58a-3bac-4eb6-a540-1be276557ad6";
	static String alert = "Hey there this is plum!";
	
	public static void main(String[] args) {
		
		UrbanAirShipSimpleClient client = new UrbanAirShipSimpleClient(APP_KEY,APP_MASTER_SECRET);
		// This hyphenated ID fails the device-token check, so it goes to the APID list that
		// notifyAndroidDevices targets.
		client.addDevice(DEVICE_TOKEN);
		client.notifyAndroidDevices(alert);
	
	}


}
