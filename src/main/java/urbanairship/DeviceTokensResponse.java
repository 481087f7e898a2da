package urbanairship;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson ignores any other keys in the reply, keeping only device_tokens.
 */
public class DeviceTokensResponse implements Serializable {

	/**
	 * Field name deviceTokens is read from the JSON key device_tokens; starts empty, not null.
	 */
	List<Device> deviceTokens = new ArrayList<Device>();

}
