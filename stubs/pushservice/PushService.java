// Stand-in for the push service's REST API, for running the samples and tests on this machine: it
// keeps in memory what it is sent and answers from that; it sends nothing to any device.
package pushservice;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public class PushService {

	// every push received, oldest first
	public final List<JsonObject> pushes = new ArrayList<JsonObject>();
	private final Set<String> device_tokens = new LinkedHashSet<String>();
	private final Set<String> apids = new LinkedHashSet<String>();
	private final Map<String, JsonObject> feeds = new LinkedHashMap<String, JsonObject>();
	private final Gson gson = new Gson();
	private final String authorization;
	private final HttpsServer server;

	/**
	 * Listens on localhost at port (0 picks a free one) with the key of stubs/localhost.p12.
	 */
	public PushService(int port, String app_key, String master_secret) throws Exception {
		String credentials = app_key + ":" + master_secret;
		authorization = "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8));
		char[] password = "changeit".toCharArray();
		KeyStore store = KeyStore.getInstance("PKCS12");
		try(InputStream in = new FileInputStream("stubs/localhost.p12")) {
			store.load(in, password);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(store, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keys.getKeyManagers(), null, null);
		server = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String method = exchange.getRequestMethod();
		String path = exchange.getRequestURI().getPath();
		int status = 200;
		JsonElement reply = null;
		if(!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))){
			status = 401;
		}else if(method.equals("POST") && path.equals("/api/push/")){
			JsonObject push = read(exchange);
			pushes.add(push);
			System.out.println(push);
			remember(push.getAsJsonArray("device_tokens"), device_tokens);
			remember(push.getAsJsonArray("apids"), apids);
		}else if(method.equals("GET") && path.equals("/api/device_tokens/")){
			reply = devices("device_tokens", "device_token", device_tokens);
		}else if(method.equals("GET") && path.equals("/api/apids/")){
			reply = devices("apids", "apid", apids);
		}else if(method.equals("POST") && path.equals("/api/feeds/")){
			JsonObject feed = read(exchange);
			String id = UUID.randomUUID().toString();
			feed.addProperty("id", id);
			feed.addProperty("url", "https://" + exchange.getRequestHeaders().getFirst("Host") + "/api/feeds/" + id + "/");
			feeds.put(id, feed);
			status = 201;
			reply = feed;
		}else if(method.equals("GET") && path.equals("/api/feeds/")){
			reply = gson.toJsonTree(feeds.values());
		}else if(method.equals("GET") && path.matches("/api/feeds/[^/]+/") && feeds.containsKey(path.split("/")[3])){
			reply = feeds.get(path.split("/")[3]);
		}else{
			status = 404;
		}
		byte[] body = reply == null ? new byte[0] : gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private JsonObject read(HttpExchange exchange) {
		return JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
	}

	private void remember(JsonArray values, Set<String> known) {
		if(values != null){
			for(JsonElement value : values){
				known.add(value.getAsString());
			}
		}
	}

	private JsonObject devices(String key, String field, Set<String> known) {
		JsonArray list = new JsonArray();
		for(String value : known){
			JsonObject device = new JsonObject();
			device.addProperty(field, value);
			// Every listed device is marked active here, while the real service reports devices
			// that have become inactive with active false.
			device.addProperty("active", true);
			list.add(device);
		}
		JsonObject response = new JsonObject();
		response.add(key, list);
		return response;
	}

	/**
	 * Arguments: port, app key, master secret. Runs until stopped.
	 */
	public static void main(String[] args) throws Exception {
		PushService service = new PushService(Integer.parseInt(args[0]), args[1], args[2]);
		System.out.println("Listening on https://localhost:" + service.getPort() + "/");
	}
}
