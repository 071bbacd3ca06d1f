// Stand-in for the app's ad-link server (http://ads.example), an ad service that can't be had here.
// It answers both paths that category_new.loadads uses (POST /ads/ad.php with form fields ID and PASS,
// GET /AdLink/ad.php?ID=...) with the ad unit id for the ID it was sent, on its first line: that unit.
// The app reaches it through the JVM's proxy setting (-Dhttp.proxyHost, -Dhttp.proxyPort).
// Run: java stubs/AdLinkServer.java PORT (0 takes a free port); it prints the port it listens on.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class AdLinkServer {
    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/ads/ad.php", AdLinkServer::answer);
        server.createContext("/AdLink/ad.php", AdLinkServer::answer);
        server.start();
        System.out.println("AdLinkServer listening on " + server.getAddress().getPort());
    }

    static void answer(HttpExchange exchange) throws IOException {
        String form = "POST".equals(exchange.getRequestMethod())
                ? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                : exchange.getRequestURI().getRawQuery();
        String unit = null;
        for (String field : form == null ? new String[0] : form.split("&")) {
            if (field.startsWith("ID=")) {
                unit = URLDecoder.decode(field.substring(3), StandardCharsets.UTF_8);
            }
        }
        byte[] body = (unit == null ? "no ID" : unit + "\n").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(unit == null ? 400 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
