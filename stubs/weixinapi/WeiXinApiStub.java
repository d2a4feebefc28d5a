package weixinapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A small working replacement of WeChat's HTTP API, for the tests and the example: an HTTP server
 * on localhost, on the JDK's com.sun.net.httpserver, serving the paths that stubs/weixin.properties
 * names. Each answer is made from the request: errcode 41001 without an access_token, 47001 for a
 * body that is not a JSON object or lacks a field the API needs, otherwise errcode 0 with a msgid
 * (a running number) or a link made from a hash of the body. The last body of each path is kept.
 */
public class WeiXinApiStub {

    /** The port that stubs/weixin.properties points at. */
    public static final int PORT = 18089;

    /** The API on one path: the field its answer carries, that field's prefix, the fields it needs. */
    private static class Api {
        final String answerField;
        final String linkPrefix;
        final String[] required;

        Api(String answerField, String linkPrefix, String... required) {
            this.answerField = answerField;
            this.linkPrefix = linkPrefix;
            this.required = required;
        }
    }

    private static final Map<String, Api> APIS = new HashMap<>();

    static {
        APIS.put("/cgi-bin/message/subscribe/send", new Api("msgid", null, "touser", "template_id"));
        APIS.put("/cgi-bin/message/template/send", new Api("msgid", null, "touser", "template_id"));
        APIS.put("/cgi-bin/message/wxopen/template/uniform_send", new Api("msgid", null, "touser"));
        APIS.put("/wxa/genwxashortlink", new Api("link", "#小程序://community/", "page_url"));
        APIS.put("/wxa/generate_urllink", new Api("url_link", "https://wxaurl.cn/"));
        APIS.put("/wxa/generatescheme", new Api("openlink", "weixin://dl/business/?t=", "jump_wxa"));
    }

    private static final Map<String, String> lastBodies = new ConcurrentHashMap<>();
    private static final AtomicLong msgid = new AtomicLong();
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        for (String path : APIS.keySet()) {
            server.createContext(path, WeiXinApiStub::handle);
        }
        server.start();
    }

    public static synchronized void stop() {
        server.stop(0);
        server = null;
        lastBodies.clear();
    }

    /** The last body received on the path, or null. */
    public static String lastBody(String path) {
        return lastBodies.get(path);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        lastBodies.put(path, body);
        Api api = APIS.get(path);
        JsonObject request = parseObject(body);
        JsonObject answer = new JsonObject();
        if (!hasToken(exchange.getRequestURI().getQuery())) {
            answer.addProperty("errcode", 41001);
            answer.addProperty("errmsg", "access_token missing");
        } else if (request == null || !hasAll(request, api.required)) {
            answer.addProperty("errcode", 47001);
            answer.addProperty("errmsg", "data format error");
        } else {
            answer.addProperty("errcode", 0);
            answer.addProperty("errmsg", "ok");
            if (api.linkPrefix == null) {
                answer.addProperty(api.answerField, msgid.incrementAndGet());
            } else {
                answer.addProperty(api.answerField, api.linkPrefix + Integer.toHexString(body.hashCode()));
            }
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean hasToken(String query) {
        if (query != null) {
            for (String pair : query.split("&")) {
                // Any non-empty access_token is accepted here, unlike WeChat's API, which checks
                // it and answers errcode 40001 for an invalid one.
                if (pair.startsWith("access_token=") && pair.length() > "access_token=".length()) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean hasAll(JsonObject request, String[] fields) {
        for (String field : fields) {
            if (!request.has(field) || request.get(field).isJsonNull()) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject parseObject(String body) {
        try {
            JsonElement element = JsonParser.parseString(body);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    private static String read(InputStream in) {
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }
}
