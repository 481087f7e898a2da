package urbanairship;

import java.io.Serializable;

public class APS implements Serializable {

	private String alert;
	// left null, and so out of the JSON, until set
	private Integer badge;
	private String sound;

	public void setAlert(String alert) {
		this.alert = alert;
	}
	/**
	 * Once called, badge is never null again, so even 0 goes into the JSON.
	 */
	public void setBadge(int badge) {
		this.badge = badge;
	}
	public void setSound(String sound) {
		this.sound = sound;
	}

}
