/*
 * Stand-in for the game center, the game's server that the activity posts to (the setting
 * domail_url): a server list, a product list, platform user ids and the start-up step report,
 * served on 127.0.0.1.
 */
package center;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class CenterServer implements HttpHandler {

	private final HttpServer server;
	/** The platform user id given to each uid. */
	private final Map<String, String> platformUserIds = new HashMap<String, String>();

	/** Listens at the port, or at any free one for 0. */
	public CenterServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		String rawQuery = exchange.getRequestURI().getRawQuery();
		for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			String[] parts = pair.split("=", 2);
			query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
		}
		String path = exchange.getRequestURI().getPath();
		String body;
		if (path.equals("/serverlist")) {
			body = "{\"data\":[{\"sid\":\"1\",\"name\":\"一区\",\"centerurl\":\"center\"},"
					+ "{\"sid\":\"2\",\"name\":\"二区\",\"centerurl\":\"center\"}]}";
		} else if (path.equals("/productlist")) {
			body = "{\"data\":[{\"id\":\"1\",\"name\":\"60元宝\",\"amount\":\"6\",\"rate\":\"60\"},"
					+ "{\"id\":\"2\",\"name\":\"300元宝\",\"amount\":\"30\",\"rate\":\"300\"}]}";
		} else if (path.equals("/center")) {
			body = center(query);
		} else if (path.equals("/step")) {
			body = "{\"step\":\"" + query.get("step") + "\"}";
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] bytes = body.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** A platform user id for a signed-in uid, or the check of one given out before. */
	private String center(Map<String, String> query) {
		String uid = query.get("uid");
		String platformUserId = query.get("platformuserid");
		if (uid != null && !uid.isEmpty() && query.get("token") != null && !query.get("token").isEmpty()) {
			String id = platformUserIds.get(uid);
			if (id == null) {
				id = String.valueOf(10001 + platformUserIds.size());
				platformUserIds.put(uid, id);
			}
			return "{\"data\":{\"plateform_userid\":\"" + id + "\"}}";
		}
		if (platformUserId != null && platformUserIds.containsValue(platformUserId)) {
			return "{\"data\":{\"platformuserid\":\"" + platformUserId + "\"}}";
		}
		return "{\"error\":\"unknown user\"}";
	}
}
