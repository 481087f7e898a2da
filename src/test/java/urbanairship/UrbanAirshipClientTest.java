/*
 * Runs UrbanAirShipSimpleClient and UrbanAirshipClient against a local PushService started once on
 * a free port with the credentials key and secret. Each test calls the client, then checks the
 * pushes the service recorded or what the client reads back. The service and client are shared, so
 * devices added in one test stay for later ones. For that reason the assertions use contains, or
 * counts relative to a value read before the call, instead of exact lists.
 */
package urbanairship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import pushservice.PushService;

public class UrbanAirshipClientTest {

	/**
	 * A hyphenated UUID-shaped value, which sortsTokensFromApids expects isDeviceToken to reject.
	 */
	private static final String APID = "6934d58a-3bac-4eb6-a540-1be276557ad6";
	/**
	 * 64 hexadecimal characters, which sortsTokensFromApids expects isDeviceToken to accept.
	 */
	private static final String TOKEN = "7B95E9570804F5E594319779C645D8910AD5751D2CB546E12275793525BA522A";
	private static PushService service;
	private static UrbanAirShipSimpleClient client;
	private final Gson g = GsonFactory.create();

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the service pick a free port, which host() later reads back.
		service = new PushService(0, "key", "secret");
		// Uses the same key and secret as the service, so its requests pass the Authorization
		// check.
		client = new UrbanAirShipSimpleClient("key", "secret", host());
	}

	@AfterClass
	public static void stop() {
		client.shutdown();
		service.stop();
	}

	private static String host() {
		return "localhost:" + service.getPort();
	}

	private JsonObject lastPush() {
		// The newest recorded push; each test reads it straight after making the single push it
		// checks.
		return service.pushes.get(service.pushes.size() - 1);
	}

	@Test
	public void androidPushCarriesTheApid() {
		client.addDevice(APID);
		client.notifyAndroidDevices("droid");
		JsonObject push = lastPush();
		assertTrue(push.getAsJsonArray("apids").contains(new JsonPrimitive(APID)));
		assertEquals("droid", push.getAsJsonObject("android").get("alert").getAsString());
		// The apid list is re-serialized with underscore naming and must hold the entry the
		// service builds for this apid, with active set to true.
		assertTrue(g.toJson(client.getAPIDS()).contains("{\"apid\":\"" + APID + "\",\"active\":true}"));
	}

	@Test
	public void iosPushCarriesTheToken() {
		client.addDevice(TOKEN);
		client.notifyIOSDevices("ios");
		JsonObject push = lastPush();
		assertTrue(push.getAsJsonArray("device_tokens").contains(new JsonPrimitive(TOKEN)));
		assertEquals("ios", push.getAsJsonObject("aps").get("alert").getAsString());
		assertTrue(g.toJson(client.getDeviceTokens()).contains("{\"device_token\":\"" + TOKEN + "\",\"active\":true}"));
	}

	@Test
	public void broadcastSendsOnePushToBoth() {
		client.addDevice(APID);
		client.addDevice(TOKEN);
		int before = service.pushes.size();
		client.broadcastNotifications("all");
		assertEquals(before + 1, service.pushes.size());
		JsonObject push = lastPush();
		assertTrue(push.getAsJsonArray("device_tokens").contains(new JsonPrimitive(TOKEN)));
		assertTrue(push.getAsJsonArray("apids").contains(new JsonPrimitive(APID)));
		assertEquals("all", push.getAsJsonObject("aps").get("alert").getAsString());
		assertEquals("all", push.getAsJsonObject("android").get("alert").getAsString());
	}

	@Test
	public void sortsTokensFromApids() {
		// short_token is 63 characters long; the test expects neither it nor it with a trailing
		// hyphen to count as a device token.
		String short_token = TOKEN.substring(1);
		assertTrue(client.isDeviceToken(TOKEN));
		assertFalse(client.isDeviceToken(APID));
		assertFalse(client.isDeviceToken(short_token));
		assertFalse(client.isDeviceToken(short_token + "-"));
		int tokens = client.tokAmt();
		int apids = client.apidAmt();
		// The array adds one token and one apid, and the list adds short_token and APID again as
		// apids. That makes 1 token and 3 apids, checked below, so a repeated APID is counted each
		// time it is added.
		client.addDevice(new String[] {TOKEN, APID});
		client.addDevice(Arrays.asList(short_token, APID));
		assertEquals(tokens + 1, client.tokAmt());
		assertEquals(apids + 3, client.apidAmt());
		assertTrue(client.hasApid());
	}

	@Test
	public void createsAndReadsBackAFeed() {
		Feed feed = new Feed();
		feed.setFeed_url("http://blog.tenablesecurity.com/atom.xml");
		APS aps = new APS();
		aps.setBadge(1);
		aps.setSound("cat.caf");
		aps.setAlert("This is a test {{ title }}");
		feed.setTemplate(aps);
		feed.setBroadcast(true);
		Feed created = client.createFeed(feed);
		assertNotNull(created.getId());
		assertEquals("https://" + host() + "/api/feeds/" + created.getId() + "/", created.getUrl());
		assertTrue(g.toJson(client.getFeeds()).contains(created.getUrl()));
		Feed back = client.getFeed(created.getId());
		// id and url are added by the service; with both cleared, the JSON read back must match
		// what was sent, template included.
		back.setId(null);
		back.setUrl(null);
		assertEquals(g.toJson(feed), g.toJson(back));
		assertTrue(g.toJson(back).contains("\"alert\":\"This is a test {{ title }}\""));
	}

	@Test
	public void errorsNameTheStatus() {
		// A wrong master key gives a different Authorization header, so the service answers 401,
		// and send puts that status into its exception message.
		UrbanAirshipClient wrong = new UrbanAirshipClient("key", "wrong", host());
		assertTrue(assertThrows(RuntimeException.class, () -> wrong.getFeeds()).getMessage().contains("401"));
		wrong.shutdown();
		// An unknown id falls through to the service's 404 branch.
		assertTrue(assertThrows(RuntimeException.class, () -> client.getFeed("unknown")).getMessage().contains("404"));
	}
}
