package catalog.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the catalog server of the "more apps" screen, which can't be had here: serves the files
 * of a folder (stubs/catalog: the sample catalog.json and a placeholder icon) over HTTP on this machine.
 * Run: java catalog.server.CatalogServer [port] [folder]; port 0 takes a free one.
 */
public class CatalogServer {

    public static HttpServer start(int port, Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            boolean found = file.startsWith(folder) && Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type",
                    file.toString().endsWith(".png") ? "image/png" : "application/json");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8642;
        Path folder = Paths.get(args.length > 1 ? args[1] : "stubs/catalog").toAbsolutePath().normalize();
        HttpServer server = start(port, folder);
        System.out.println("Catalog server on http://localhost:" + server.getAddress().getPort() + "/catalog.json");
    }
}
