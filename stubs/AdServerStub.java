/*
 * Stand-in for the ad server (http://push.ads.example/androidService/advertising/...), which can't be
 * reached here. It is not the SDK's code: runs and tests start it on a loopback port and point the
 * JVM's HTTP proxy at it, so the SDK's fixed URLs reach it unchanged.
 *
 * It answers from an ads file (stubs/ads.json) and the request:
 * - adType "side": the file's "side" ads (the side ad first, then the ads the panel lists);
 * - adType "recommended": up to sendCount of the file's "recommended" ads, those after the adId sent;
 * - an "action" report: recorded, answered "ok";
 * - GET /files/NAME: the file NAME from the folder files/ beside the ads file (images, packages).
 * Every request's form parameters are recorded (requests()).
 */
package com.ixrelor.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdServerStub implements HttpHandler {
	private final JSONObject ads;
	private final File folder;
	private final HttpServer server;
	private final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<Map<String, String>>());

	public AdServerStub(File adsFile) throws Exception {
		ads = new JSONObject(new String(Files.readAllBytes(adsFile.toPath()), StandardCharsets.UTF_8));
		folder = adsFile.getAbsoluteFile().getParentFile();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this);
		server.start();
	}

	/** Points the JVM's HTTP proxy at this server. */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void stop() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	/** The form parameters of every request so far. */
	public List<Map<String, String>> requests() {
		synchronized (requests) {
			return new ArrayList<Map<String, String>>(requests);
		}
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body;
		int status = 200;
		try {
			if (path.startsWith("/files/")) {
				body = Files.readAllBytes(new File(folder, path.substring(1)).toPath());
			} else {
				Map<String, String> params = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				requests.add(params);
				if (params.containsKey("action")) {
					body = "ok".getBytes(StandardCharsets.UTF_8);
				} else if ("recommended".equals(params.get("adType"))) {
					body = recommended(params.get("adId"), Integer.parseInt(params.get("sendCount"))).getBytes(StandardCharsets.UTF_8);
				} else {
					body = ads.getJSONArray(params.get("adType")).toString().getBytes(StandardCharsets.UTF_8);
				}
			}
		} catch (Exception e) {
			status = 404;
			body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** Up to sendCount recommended ads, starting after lastAdId and wrapping round the list. */
	private String recommended(String lastAdId, int sendCount) throws Exception {
		JSONArray all = ads.getJSONArray("recommended");
		int start = 0;
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getString("adId").equals(lastAdId)) {
				start = i + 1;
			}
		}
		JSONArray result = new JSONArray();
		for (int k = 0; k < Math.min(sendCount, all.length()); k++) {
			result.put(all.get((start + k) % all.length()));
		}
		return result.toString();
	}

	private static Map<String, String> parseForm(String form) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return params;
	}
}
