/*
 * Request body of a push: Gson writes deviceTokens and apids as the device_tokens and apids target
 * lists, and aps and android as per-platform payloads. Fields left unset stay null and are left
 * out of the JSON.
 */
package urbanairship;

import java.io.Serializable;
import java.util.List;

public class Push implements Serializable {

	private List<String> deviceTokens;
	private List<String> apids;
	private APS aps;
	private Android android;

	public void setDeviceTokens(List<String> deviceTokens) {
		this.deviceTokens = deviceTokens;
	}
	public List<String> getApids() {
		return apids;
	}
	public void setApids(List<String> apids) {
		this.apids = apids;
	}
	public void setAps(APS aps) {
		this.aps = aps;
	}
	public Android getAndroid() {
		return android;
	}
	public void setAndroid(Android android) {
		this.android = android;
	}

}
