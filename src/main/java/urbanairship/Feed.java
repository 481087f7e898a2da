/*
 * Carries a feed's fields and its notification templates, which are kept in a map from key to APS
 * payload. Broadcast starts true and airmail starts false. setTemplate(APS) is shorthand for
 * storing the payload under the key "aps". A later call with the same key replaces the earlier
 * entry.
 */
package urbanairship;

import java.io.Serializable;
import java.util.HashMap;

public class Feed implements Serializable {
	
	private String url;
	private String id;
	// last time the feed URL was checked for updates
	private String last_checked;
	// url of the registered feed, in Atom or RSS format
	private String feed_url;
	private boolean broadcast = true;
	// send the notification as an Airmail rich push message
	private boolean airmail = false;
	/**
	 * Starts as an empty map so the key-based setTemplate overloads can put entries into it with
	 * no setup.
	 */
	private HashMap<String, APS> template = new HashMap<String, APS>();
	
	public HashMap<String, APS> getTemplate() {
		return template;
	}
	/**
	 * Replaces the whole map, which drops any entries added earlier through the key-based
	 * overloads.
	 */
	public void setTemplate(HashMap<String, APS> template) {
		this.template = template;
	}
	public void setTemplate(String key, APS template) {
		this.template.put(key,template);
	}
	public void setTemplate(APS template) {
		setTemplate("aps", template);
	}
	public boolean isAirmail() {
		return airmail;
	}
	public void setAirmail(boolean airmail) {
		this.airmail = airmail;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getLast_checked() {
		return last_checked;
	}
	public void setLast_checked(String last_checked) {
		this.last_checked = last_checked;
	}
	public String getFeed_url() {
		return feed_url;
	}
	public void setFeed_url(String feed_url) {
		this.feed_url = feed_url;
	}
	public boolean isBroadcast() {
		return broadcast;
	}
	public void setBroadcast(boolean broadcast) {
		this.broadcast = broadcast;
	}

}
