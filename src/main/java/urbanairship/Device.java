package urbanairship;

import java.io.Serializable;

/**
 * An entry of the apid list, which carries apid, or of the device token list, which carries
 * device_token.
 */
public class Device implements Serializable {

	/**
	 * Gson fills these from device_token, apid and active; nothing here sets them.
	 */
	private String deviceToken;
	private String apid;
	private boolean active;

}
