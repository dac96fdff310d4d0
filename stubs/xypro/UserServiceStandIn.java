// Stand-in for the sign-in and billing service behind HttpUtilXYPro.URL: a loopback HTTP server
// (127.0.0.1 only) that reads the app's 3DES body (decoded with the app's own AesUtilHttp) and answers
// {errcode, errmsg, data}, errcode 1 being success. user/regist keeps the user by dev_id (in memory),
// user/searchone finds one by flagName and flagValue, user/edit sets one field, and order/pay answers
// every order unpaid: it never hands out an order to pay.
// Start: UserServiceStandIn.start() before the app's first call to HttpUtilXYPro. It binds the port of
// the system property "xypro.url" when that names http://127.0.0.1:PORT/ (and does nothing more if that
// port is already served, as by an earlier start in this JVM); with the property unset it takes a free
// port and sets the property to its address, which HttpUtilXYPro reads as its URL.
package xypro;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rensalia.timer.wxapi.AesUtilHttp;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class UserServiceStandIn {
    public static final String PROPERTY = "xypro.url";
    private static final String PREFIX = "/xypro/api/";

    private static final Map<String, JsonObject> mUsers = new HashMap<>();

    public static synchronized String start() throws IOException, InterruptedException {
        String url = System.getProperty(PROPERTY);
        int port = 0;
        if (url != null) {
            URI uri = URI.create(url);
            if (!"127.0.0.1".equals(uri.getHost()) || uri.getPort() <= 0) {
                throw new IllegalStateException(PROPERTY + " must be http://127.0.0.1:PORT/ for the stand-in: " + url);
            }
            port = uri.getPort();
        }
        final HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (BindException e) {
            return url; // already served, by an earlier start in this JVM
        }
        server.createContext(PREFIX, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String answer = answer(exchange.getRequestURI().getPath().substring(PREFIX.length()), read(exchange.getRequestBody()));
                byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(answer.isEmpty() ? 404 : 200, answer.isEmpty() ? -1 : bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        // Started from a daemon thread, so the server's own thread is a daemon and never holds the JVM open.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty(PROPERTY, url);
        return url;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    /**
     * The answer to one request, or "" for an unknown path.
     */
    static String answer(String path, String body) {
        JsonObject data = JsonParser.parseString(AesUtilHttp.get3DesString(body))
                .getAsJsonObject().getAsJsonObject("body").getAsJsonObject("data");
        synchronized (mUsers) {
            switch (path) {
                case "user/regist": {
                    String devId = data.get("dev_id").getAsString();
                    JsonObject user = mUsers.get(devId);
                    if (user == null) {
                        user = new JsonObject();
                        user.addProperty("is_vip", 0);
                        user.addProperty("vip_end_time", "");
                        user.addProperty("last_dev", "");
                        mUsers.put(devId, user);
                    }
                    for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
                        user.add(entry.getKey(), entry.getValue());
                    }
                    return result(1, "注册成功", user);
                }
                case "user/searchone": {
                    String flagName = data.get("flagName").getAsString();
                    String flagValue = data.get("flagValue").getAsString();
                    for (JsonObject user : mUsers.values()) {
                        if (user.has(flagName) && flagValue.equals(user.get(flagName).getAsString())) {
                            return result(1, "", user);
                        }
                    }
                    return result(0, "用户不存在", null);
                }
                case "user/edit": {
                    JsonObject user = mUsers.get(data.get("dev_id").getAsString());
                    if (user == null) {
                        return result(0, "用户不存在", null);
                    }
                    user.addProperty(data.get("flagName").getAsString(), data.get("flagValue").getAsString());
                    return result(1, "修改成功", null);
                }
                case "order/pay":
                    return result(0, "订单未支付：此服务不受理付款", null);
                default:
                    return "";
            }
        }
    }

    private static String result(int errcode, String errmsg, JsonObject data) {
        JsonObject res = new JsonObject();
        res.addProperty("errcode", errcode);
        res.addProperty("errmsg", errmsg);
        if (data != null) {
            res.add("data", data.deepCopy());
        }
        return new Gson().toJson(res);
    }
}
