/*
 * Holds a list of Device entries for APIDs, and the list starts empty rather than null.
 */
package urbanairship;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class APIDResponse implements Serializable{
	
	
	List<Device> apids = new ArrayList<Device>();

	public List<Device> getApids() {
		return apids;
	}

	public void setApids(List<Device> apids) {
		this.apids = apids;
	}

}
