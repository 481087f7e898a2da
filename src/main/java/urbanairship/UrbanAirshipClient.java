/*
 * Client for the push service's REST API. Each public call builds a path under the configured
 * host, and send then adds Basic credentials, runs the request on one shared Apache HTTP client
 * and turns the JSON reply into the requested type with the underscore-naming Gson. POST calls
 * first serialize their body through post. shutdown closes the shared client that every later call
 * would also use.
 */
package urbanairship;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

import com.google.gson.Gson;

public class UrbanAirshipClient {

	private final String app_key;
	private final String master_key;
	private final String hostname;
	private final Gson gson = GsonFactory.create();
	/**
	 * Reused by every request; it is closed only by shutdown.
	 */
	private final CloseableHttpClient client = HttpClients.createDefault();

	/**
	 * The hostname comes from the system property urbanairship.hostname, by default the service's
	 * API host.
	 */
	public UrbanAirshipClient(String app_key, String master_key) {
		this(app_key, master_key, System.getProperty("urbanairship.hostname", "go.urbanairship.com"));
	}

	public UrbanAirshipClient(String app_key, String master_key, String hostname) {
		this.app_key = app_key;
		this.master_key = master_key;
		this.hostname = hostname;
	}

	public void sendPushNotifications(Push push) {
		// The reply is parsed as Object only so that a status outside 200-299 still throws; the
		// parsed value is dropped.
		post("/api/push/", push, Object.class);
	}

	public Feed createFeed(Feed feed) {
		return post("/api/feeds/", feed, Feed.class);
	}

	public Feed[] getFeeds() {
		return send(new HttpGet(url("/api/feeds/")), Feed[].class);
	}

	public Feed getFeed(String id) {
		return send(new HttpGet(url("/api/feeds/" + id + "/")), Feed.class);
	}

	public APIDResponse getAPIDS() {
		return send(new HttpGet(url("/api/apids/")), APIDResponse.class);
	}

	public DeviceTokensResponse getDeviceTokens() {
		return send(new HttpGet(url("/api/device_tokens/")), DeviceTokensResponse.class);
	}

	public void shutdown() {
		try {
			client.close();
		} catch(IOException e) {
			throw new RuntimeException(e);
		}
	}

	private String url(String path) {
		return "https://" + hostname + path;
	}

	private <T> T post(String path, Object body, Class<T> type) {
		HttpPost post = new HttpPost(url(path));
		// The body is serialized with underscore names and nulls omitted, so a Push with only
		// apids set goes out as {"apids":[...]}.
		post.setEntity(new StringEntity(gson.toJson(body), ContentType.APPLICATION_JSON));
		return send(post, type);
	}

	/**
	 * Sends the credentials with the request itself; a reply outside 200-299 throws with its status
	 * and body.
	 */
	private <T> T send(HttpRequestBase request, Class<T> type) {
		// Built again for every request: with key and secret the header becomes Basic followed by
		// the Base64 of key:secret.
		String credentials = app_key + ":" + master_key;
		request.setHeader("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
		// try-with-resources closes the response after the entity is read, so each call releases
		// its connection before returning or throwing.
		try(CloseableHttpResponse response = client.execute(request)) {
			int status = response.getStatusLine().getStatusCode();
			// A reply with no entity becomes the empty string, and Gson's fromJson turns that into
			// null, which is what callers then receive.
			String reply = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
			if(status < 200 || status > 299){
				throw new RuntimeException("HTTP " + status + ": " + reply);
			}
			return gson.fromJson(reply, type);
		} catch(IOException e) {
			// Transport failures are wrapped as well, so callers see a RuntimeException for both
			// network errors and error statuses.
			throw new RuntimeException(e);
		}
	}
}
