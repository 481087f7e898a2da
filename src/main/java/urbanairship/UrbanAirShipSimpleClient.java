/*
 * Extends the base client with in-memory lists of device tokens and APIDs, which addDevice fills
 * and which are used to target notifications. Each added ID goes through tokenSort, which routes
 * it by isDeviceToken. The notify methods build a push with an APS alert and attach the matching
 * list. broadcastNotifications copies the Android APIDs and payload into the iOS push so that one
 * send covers both.
 */
package urbanairship;

import java.util.ArrayList;
import java.util.List;

public class UrbanAirShipSimpleClient extends UrbanAirshipClient {

	/**
	 * These lists are static, so every instance shares them and IDs added through one client are
	 * also targeted by any other.
	 */
	private static ArrayList<String> dToken = new ArrayList<String>();
	private static ArrayList<String> apiD = new ArrayList<String>();
	
	public UrbanAirShipSimpleClient(String app_key, String master_key) {
		super(app_key, master_key);
		
	}

	public UrbanAirShipSimpleClient(String app_key, String master_key,
			String hostname) {
		super(app_key, master_key, hostname);

	}
	
	public List<String> convertArrayToArrayList( String[] myArray) { 
	    List<String> myArrayList = new ArrayList<String>();
	    for(String item : myArray) { 
	        myArrayList.add(item); 
	    }
	    return myArrayList; 
	}
	
	/**
	 * For example, a 64-character ID with no hyphen returns true, and any hyphen or any other
	 * length sends the ID to the APID list.
	 */
	public boolean isDeviceToken(String key){
		
		if(key.length() == 64 && !key.contains("-")){
			return true;
		}else{
			return false;
		}
	}

	
	public ArrayList<String> getTokens() {
		return dToken;
	}

	public ArrayList<String> getAPids() {
		return apiD;
	}

	
	public void tokenSort(String[] val){
		for(String v : val){
			tokenSort(v);
		}
	}

	public void tokenSort(List<String> val){
		for(String v : val){
			tokenSort(v);
		}
	}

	
	public void tokenSort(String val){
		if(isDeviceToken(val)){
			dToken.add(val);
		}else{
			apiD.add(val);
		}
	}

	public int tokAmt() {
		return dToken.size();
	}
	
	public int apidAmt() {
		return apiD.size();
	}
	
	public boolean hasApid(){
		
		if(apiD.size() > 0){
			return true;	
		}
		
		return false;
	}
	
	public void addDevice(String device){
		tokenSort(device);
	}
	
	public void addDevice(String device[]){
		tokenSort(device);
	}
	
	public void addDevice(List<String> device){
		tokenSort(device);
	}
	
	public void broadcastNotifications(String alert){
		
		Push droid = createAndroidPush(alert);
		Push iOs = createIOSPush(alert);
		
		Push merge = merge(droid, iOs);
		
		if(merge != null){
			sendPushNotifications(merge);	
		}
		
	}
	
	public void notifyAndroidDevices(String alert){
		sendPushNotifications(createAndroidPush(alert));
	}

	public void notifyIOSDevices(String alert){
		sendPushNotifications(createIOSPush(alert));
	}
	
	
	/**
	 * Returns the iOS push after copying in the Android parts, or null when either input is null,
	 * and broadcastNotifications then sends nothing.
	 */
	private Push merge(Push droid, Push iOs){
		if(droid!= null && iOs != null){
		iOs.setApids(droid.getApids());
		iOs.setAndroid(droid.getAndroid());
		return iOs;
		}
		
		return null;
	}
	
	
	/**
	 * An Android push carries the alert twice: once in the APS block set by createPush and again
	 * in the Android block.
	 */
	private Push createAndroidPush(String alert){
		Push push = createPush(alert);
		push.setApids(apiD);
		Android android = new Android();
		android.setAlert(alert);
		push.setAndroid(android);
		return push;
	}
	
	
	private Push createIOSPush(String alert){
		Push push = createPush(alert);
		push.setDeviceTokens(dToken);
		return push;
	}

	private Push createPush(String alert){
		APS aps = new APS();
		aps.setAlert(alert);
		Push push = new Push();
		push.setAps(aps);
		return push;
		
	}
}
