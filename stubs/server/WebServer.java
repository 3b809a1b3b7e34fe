package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.HostSettings;

/**
 * The server replacement's web side. Plain HTTP requests for the hosts of the "web" settings in
 * stubs/host.json ("hosts") go, through the default proxy selector, to a small HTTP server on this
 * machine's loopback address; it answers a GET from FunServer: the API named host + path, with the
 * query's parameters, and the answer's data as the page's JSON (404 when the call fails).
 */
public class WebServer {
    private static HttpServer http;

    public static synchronized void install() {
        if (http != null) {
            return;
        }
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        http.start();
        final List<String> hosts = new ArrayList<>();
        JSONArray listed = HostSettings.section("web").optJSONArray("hosts");
        for (int i = 0; listed != null && i < listed.length(); i++) {
            hosts.add(listed.optString(i));
        }
        final ProxySelector others = ProxySelector.getDefault();
        final Proxy local = new Proxy(Proxy.Type.HTTP, http.getAddress());
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI uri) {
                return "http".equals(uri.getScheme()) && hosts.contains(uri.getHost()) ? Collections.singletonList(local)
                        : others != null ? others.select(uri) : Collections.singletonList(Proxy.NO_PROXY);
            }

            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    private static void answer(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        Map<String, String> params = new HashMap<>();
        for (String pair : uri.getRawQuery() == null ? new String[0] : uri.getRawQuery().split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        byte[] body;
        int status;
        try {
            JSONObject out = new JSONObject(new String(FunServer.get().call(host + uri.getPath(), "1.0", params, null),
                    StandardCharsets.UTF_8));
            status = out.getJSONArray("ret").getString(0).startsWith("SUCCESS") ? 200 : 404;
            body = (status == 200 ? out.getJSONObject("data") : out.getJSONArray("ret")).toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
