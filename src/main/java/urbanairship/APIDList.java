package urbanairship;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * used to facilitate Gson serialization, not necessary to end user.
 */
public class APIDList implements Serializable {
	
	/**
	 * Field name apids sets the JSON key Gson uses; renaming it changes the wire format.
	 */
	List<Device> apids = new ArrayList<Device>();

	public List<Device> getApids() {
		return apids;
	}

	public void setApids(List<Device> apids) {
		this.apids = apids;
	}

}
