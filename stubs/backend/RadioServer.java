/* Stand-in for the radio app's backend: serves stubs/radio.json's categories, all stations, and one category's stations (?cat_id=). */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;

public class RadioServer {

    public static HttpServer start(int port) throws IOException {

        final JsonObject data = new Gson().fromJson(new FileReader("stubs/radio.json"), JsonObject.class);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {

                String path = exchange.getRequestURI().getPath();
                String query = exchange.getRequestURI().getQuery();
                JsonObject stations = new JsonObject();
                stations.add("stations", new JsonArray());
                for (JsonElement station : data.getAsJsonArray("stations")) {
                    if (query == null || query.equals("cat_id=" + station.getAsJsonObject().get("cat_id").getAsString())) {
                        stations.getAsJsonArray("stations").add(station);
                    }
                }
                JsonElement body = path.equals("/stations") ? stations : data.get(path.substring(1));
                if (body == null) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    byte[] bytes = body.toString().getBytes("UTF-8");
                    exchange.sendResponseHeaders(200, bytes.length);
                    exchange.getResponseBody().write(bytes);
                }
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {

        start(8080);
    }
}
