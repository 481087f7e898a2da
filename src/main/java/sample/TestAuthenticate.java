/*
 * Builds one shared push client for the sample programs and sorts a fixed set of sample IDs into
 * two static lists, device tokens and APIDs. The first getInstance call runs the private
 * constructor, which stores the client and runs sampleSort. Later calls return the stored client
 * without sorting again. Every tokenSort overload funnels into the single-string version, which
 * routes each ID by isDeviceToken.
 */
package sample;

import java.util.ArrayList;
import java.util.List;

import urbanairship.UrbanAirshipClient;

public class TestAuthenticate {
	
	private static ArrayList<String> dToken = new ArrayList<String>();
	private static ArrayList<String> apiD = new ArrayList<String>();
	private final String APP_KEY = "YOUR_APP_KEY";
	private final String APP_MASTER_SECRET = "YOUR_APP_MASTER_SECRET";
	private static final String[] DEVICE_TOKEN = 
	{"42f38dcb-e1be-4407-a7f3-e834031078d0",
		"5209778d-4167-41ea-ad94-fd904593adcd",
		"7c00b1e8-b0d8-4e32-8e20-ad1eaa70b80e",
		"92196361-ea96-454e-bcfb-78fe433b1bf9",
		"7B95E9570804F5E594319779C645D8910AD5751D2CB546E12275793525BA522A"
	};
	private static UrbanAirshipClient client;
	
	/**
	 * Assigns the static field before sorting, and getClient reads that same field back.
	 */
	private TestAuthenticate(){
		client = new UrbanAirshipClient(APP_KEY, APP_MASTER_SECRET);	
		sampleSort();
	}
	
	public static UrbanAirshipClient getInstance(){
		
		if(client == null){
			return new TestAuthenticate().getClient();
		}else{
			return client;
		}           
	}
	
	
	private UrbanAirshipClient getClient() {
		return client;
	}

	public static String[] testTokens() {
		return DEVICE_TOKEN;
	}
	
	public static List<String> sampleTokens(){
		return convertArrayToArrayList(DEVICE_TOKEN);
	}
	
	public static List<String> convertArrayToArrayList( String[] myArray) { 
	    List<String> myArrayList = new ArrayList<String>();
	    for(String item : myArray) { 
	        myArrayList.add(item); 
	    }
	    return myArrayList; 
	}
	
	/**
	 * A 64-character string with no hyphen counts as a device token, and a hyphenated 36-character
	 * value does not. A null key throws from length().
	 */
	public static boolean isDeviceToken(String key){
		
		if(key.length() == 64 && !key.contains("-")){
			return true;
		}else{
			return false;
		}
	}

	
	public static ArrayList<String> getTokens() {
		return dToken;
	}

	public static ArrayList<String> getAPids() {
		return apiD;
	}


	/**
	 * create the different groups of tokens and apids.
	 */
	public static void sampleSort() {
		tokenSort(DEVICE_TOKEN);	
	}
	
	/**
	 * On empty lists, sorting DEVICE_TOKEN puts the four hyphenated entries in apiD and the
	 * 64-character one in dToken, so tokAmt returns 1 and apidAmt returns 4.
	 */
	public static void tokenSort(String[] val){
		for(String v : val){
			tokenSort(v);
		}
	}

	public static void tokenSort(List<String> val){
		for(String v : val){
			tokenSort(v);
		}
	}

	
	public static void tokenSort(String val){
		if(isDeviceToken(val)){
			dToken.add(val);
		}else{
			apiD.add(val);
		}
	}

	public static int tokAmt() {
		return dToken.size();
	}
	
	public static int apidAmt() {
		return apiD.size();
	}
	
	public static boolean hasApid(){
		
		if(apiD.size() > 0){
			return true;	
		}
		
		return false;
	}
}
