// Stand-in for the feed site, which cannot be reached from here: a small HTTP server on 127.0.0.1.
package feedsite;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Serves a folder: a path's file as it stands (the feed mods/vkfeed/configuration.xml, images), and
 * /mods/vkfeed/excheckgift.php?name=N answers the number of gifts waiting for player N, counted from
 * the folder's gifts.txt (one line per gift, naming its player), as bare digits.
 * The mod reaches it through the JVM's proxy settings, so it sees the plain path.
 */
public class FeedSite {
    public static HttpServer start(final File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = null;
            if (path.equals("/mods/vkfeed/excheckgift.php")) {
                body = String.valueOf(countGifts(new File(folder, "gifts.txt"), exchange.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8);
            } else if (new File(folder, path).isFile()) {
                body = Files.readAllBytes(new File(folder, path).toPath());
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    private static int countGifts(File gifts, String query) throws IOException {
        String name = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("name=")) {
                name = URLDecoder.decode(pair.substring(5), "UTF-8");
            }
        }
        int count = 0;
        if (gifts.isFile()) {
            for (String line : Files.readAllLines(gifts.toPath(), StandardCharsets.UTF_8)) {
                if (line.trim().equals(name)) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Arguments: the folder to serve and the port. */
    public static void main(String[] args) throws IOException {
        start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Feed site stand-in on 127.0.0.1:" + args[1] + ", serving " + args[0]);
    }
}
