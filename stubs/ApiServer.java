// Stand-in for the app's API server: serves POST report_launch. Run: java stubs/ApiServer.java 8080
import com.sun.net.httpserver.HttpServer;
import java.net.*;
import java.util.*;

public class ApiServer {
    public static void main(String[] args) throws Exception {
        Map<String, String> channels = new HashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/report_launch", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String field : new String(exchange.getRequestBody().readAllBytes()).split("&")) {
                String[] pair = field.split("=", 2);
                form.put(pair[0], pair.length > 1 ? URLDecoder.decode(pair[1], "UTF-8") : "");
            }
            String user = form.getOrDefault("user_id", "");
            String channelId = form.getOrDefault("bd_channelid", form.getOrDefault("umeng_devicetoken", ""));
            boolean ok = !user.isEmpty() && !channelId.isEmpty();
            if (ok) {
                channels.put(user + " " + form.get("notify_type"), channelId);
            }
            String answer = ok ? "{\"code\":0}" : "{\"code\":1,\"msg\":\"needs user_id and a channel id\"}";
            System.out.println(form + " -> " + answer + ", channels " + channels);
            exchange.sendResponseHeaders(200, answer.length());
            exchange.getResponseBody().write(answer.getBytes());
            exchange.close();
        });
        server.start();
    }
}
