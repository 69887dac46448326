// Stand-in for the app's update/notice config server, which the update check (ConfigFetcher.kt) asks at
// <base>/app/videolite/api/info/. Serves there, on loopback only, the JSON of CONFIGFILE, read from disk
// on each request: {"lv": latest version, "fup": forced version (optional), "ntf": notice (optional)
// {"tl": title, "dc": text, "tp": type (1 link, 3 store package), "bt": button, "ct": link or package}}.
// Prints its base URL (PORT 0 takes a free port), then one line per request.
//   java stubs/ConfigServer.java PORT CONFIGFILE
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class ConfigServer {
    public static void main(String[] args) throws Exception {
        Path config = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/app/videolite/api/info/", exchange -> {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            byte[] body = Files.readAllBytes(config);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort());
    }
}
