package stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's server, which can't be had: a small HTTP API on this machine that answers
 * act=ad, list, show, column and my_type from stubs/data.json, as JSON arrays. Rows are filtered by
 * the request's other parameters (an empty value filters nothing; kw: the title holds it), sorted by
 * ordertype/orderby ("top|hits" with "desc|desc") and paged by page/pagenum.
 */
public class ApiServer {
	private static final List<String> NOT_FIELDS = Arrays.asList("act", "kw", "ordertype", "orderby", "page", "pagenum");
	private final JSONObject data;

	private ApiServer(JSONObject data) {
		this.data = data;
	}

	/** Starts the stand-in on this port once per JVM (tests run in several class loaders). */
	public static synchronized void start(int port) throws IOException {
		if (System.getProperty("stub.api.port") != null) {
			return;
		}
		String json = new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8);
		final ApiServer api = new ApiServer(JSON.parseObject(json));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> api.handle(exchange));
		server.start();
		System.setProperty("stub.api.port", String.valueOf(port));
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<>();
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			String[] kv = pair.split("=", 2);
			params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		byte[] body = JSON.toJSONString(answer(params)).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	List<JSONObject> answer(Map<String, String> params) {
		String act = params.getOrDefault("act", "");
		JSONArray table = data.getJSONArray(act.equals("show") ? "list" : act);
		String kw = params.getOrDefault("kw", "");
		List<JSONObject> rows = new ArrayList<>();
		for (int i = 0; table != null && i < table.size(); i++) {
			JSONObject row = table.getJSONObject(i);
			boolean keep = kw.isEmpty() || String.valueOf(row.getString("title")).contains(kw);
			for (Map.Entry<String, String> param : params.entrySet()) {
				if (!NOT_FIELDS.contains(param.getKey()) && !param.getValue().isEmpty()) {
					keep &= param.getValue().equals(row.getString(param.getKey()));
				}
			}
			if (keep) {
				rows.add(row);
			}
		}
		String[] fields = params.getOrDefault("ordertype", "").split("\\|");
		String[] orders = params.getOrDefault("orderby", "").split("\\|");
		for (int i = fields.length - 1; i >= 0; i--) {
			if (!fields[i].isEmpty()) {
				final String field = fields[i];
				Comparator<JSONObject> order = Comparator.comparingDouble(row -> row.getDoubleValue(field));
				rows.sort(i < orders.length && orders[i].equals("desc") ? order.reversed() : order);
			}
		}
		int pagenum = Integer.parseInt(params.getOrDefault("pagenum", "0"));
		if (pagenum <= 0) {
			return rows;
		}
		int from = (Integer.parseInt(params.getOrDefault("page", "1")) - 1) * pagenum;
		return rows.subList(Math.min(from, rows.size()), Math.min(from + pagenum, rows.size()));
	}
}
