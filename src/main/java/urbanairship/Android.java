/*
 * Carries the alert text that a push delivers to Android devices.
 */
package urbanairship;

import java.io.Serializable;

public class Android implements Serializable {

	private String alert;

	public void setAlert(String alert) {
		this.alert = alert;
	}

}
