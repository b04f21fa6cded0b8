/* Stand-in for the radio app's backend: serves stubs/radio.json. */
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
        HttpHandler handler = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {

                String query = exchange.getRequestURI().getQuery();
                JsonArray stations = new JsonArray();
                for (JsonElement station : data.getAsJsonArray("stations")) {
                    if (query == null || query.equals("cat_id=" + station.getAsJsonObject().get("cat_id").getAsString())) {
                        stations.add(station);
                    }
                }
                byte[] bytes = (exchange.getRequestURI().getPath().equals("/stations") ? "{\"stations\":" + stations + "}" : data.get("categories").toString()).getBytes("UTF-8");
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            }
        };
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/categories", handler);
        server.createContext("/stations", handler);
        server.start();
        return server;
    }
}
