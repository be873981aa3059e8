package vendor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the vendor's server doc.vendor.example, which can't be had here: an HTTP server on
 * 127.0.0.1 that answers the app from the data files beside it (users, languages, translations) and
 * keeps a log of the sign-ins and action logs it is sent. The app's URLs stay as they are: the
 * JVM's proxy setting points them at this server.
 */
public class VendorServer implements HttpHandler {
    final HttpServer server;
    final JSONArray users, languages;
    final JSONObject translations;
    public final List<String> log = Collections.synchronizedList(new ArrayList<String>());

    public VendorServer(String dataDir) throws Exception {
        users = new JSONArray(read(dataDir, "users.json"));
        languages = new JSONArray(read(dataDir, "languages.json"));
        translations = new JSONObject(read(dataDir, "translations.json"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
    }

    static String read(String dir, String file) throws IOException {
        return new String(Files.readAllBytes(Paths.get(dir, file)), StandardCharsets.UTF_8);
    }

    /** Points the JVM's HTTP proxy setting at this server. */
    public VendorServer asProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String printLog() {
        return String.join("\n", log);
    }

    JSONObject user(String name) throws JSONException {
        for (int i = 0; i < users.length(); i++)
            if (users.getJSONObject(i).getString("username").equals(name))
                return users.getJSONObject(i);
        return null;
    }

    String answer(String method, String path, Map<String, String> q, String body) throws JSONException {
        String action = q.get("View") + "/" + q.get("Action");
        if (path.equals("/mobile/") && action.equals("Api/LanguageList"))
            return languages.toString();
        if (path.equals("/mobile/") && action.equals("Api/TranslateList")) {
            JSONObject words = translations.optJSONObject(String.valueOf(q.get("ID")));
            if (words == null)
                return null;
            JSONArray a = new JSONArray();
            for (Iterator<String> ids = words.keys(); ids.hasNext();) {
                String id = ids.next();
                a.put(new JSONObject().put("id", Integer.parseInt(id)).put("word", words.getString(id)));
            }
            return a.toString();
        }
        if (path.equals("/mobile/") && action.equals("MTel/CheckIMEI") && method.equals("POST")) {
            JSONObject request = new JSONObject(body);
            JSONObject u = user(request.getString("Username"));
            log.add("CheckIMEI " + request.getString("IMEI") + " " + request.getString("Username"));
            return new JSONObject().put("success", String.valueOf(u != null))
                    .put("ismtel", String.valueOf(u != null && u.getBoolean("ismtel"))).toString();
        }
        if (path.equals("/MobileArchives/MobileArchiveService.svc/noSSL/Attach")) {
            JSONObject u = user(q.get("username"));
            boolean known = u != null && u.getString("password").equals(q.get("password"));
            return new JSONObject().put("ErrorCode", known ? 0 : 1).toString();
        }
        if (path.equals("/UserActionLog/UserActionLogService.svc/noSSL/Log")) {
            log.add("Log " + q.get("username") + " " + q.get("application") + " " + q.get("action"));
            return "OK";
        }
        return null;
    }

    public void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Map<String, String> q = new HashMap<String, String>();
        if (uri.getRawQuery() != null)
            for (String pair : uri.getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String reply;
        int status = 200;
        try {
            reply = answer(exchange.getRequestMethod(), uri.getPath(), q, body);
            if (reply == null) {
                status = 404;
                reply = "Not Found";
            }
        } catch (JSONException e) {
            status = 400;
            reply = "Bad Request";
        }
        byte[] b = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, b.length);
        OutputStream out = exchange.getResponseBody();
        out.write(b);
        out.close();
    }
}
