// Stand-in for the content server and the speed test's hosts, which can't be had here: an
// HTTP server on 127.0.0.1 (test sources only).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.Executors;

/**
 * Stand-in for the servers the app talks to, which can't be had here. It listens on 127.0.0.1
 * and serves:
 * <ul>
 *   <li>{@code /content/...}: the content server behind R.string.content_url (the CONTENT_URL
 *   card preference points the app here): a folder laid out like the bundled assets (manifest,
 *   cards/&lt;locale&gt;/conditions.pb, resources/...), each file with a Last-Modified header.
 *   <li>{@link #SPEED_TEST_PATH}: the speed test's download, random bytes. The ping only opens
 *   connections to port 80, which this server accepts.
 * </ul>
 * The speed test names www.google.com:80 and www.gstatic.com; a run points both names at
 * 127.0.0.1 (-Djdk.net.hosts.file) and starts this server on port 80.
 */
public final class StandInServer {
  public static final String SPEED_TEST_PATH = "/cavalry/speed_test/random_25MiB";
  private static final int SPEED_TEST_BYTES = 25 * 1024 * 1024;
  private static final String CONTENT_PATH = "/content/";

  private final HttpServer mServer;
  private final File mContentRoot;

  public StandInServer(int port, File contentRoot) throws IOException {
    mContentRoot = contentRoot;
    // Over loopback the ping opens thousands of connections a second, faster than the server
    // accepts them; a deep backlog keeps them from timing out.
    mServer =
        HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 4096);
    mServer.createContext(CONTENT_PATH, this::serveContent);
    mServer.createContext(SPEED_TEST_PATH, StandInServer::serveRandomBytes);
    mServer.setExecutor(Executors.newCachedThreadPool());
    mServer.start();
  }

  /** The base address of the content folder, ending in a slash as WebUpdateSource expects. */
  public String getContentUrl() {
    return "http://127.0.0.1:" + mServer.getAddress().getPort() + CONTENT_PATH;
  }

  public void stop() {
    mServer.stop(0);
  }

  private void serveContent(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath().substring(CONTENT_PATH.length());
    File file = new File(mContentRoot, path);
    if (path.contains("..") || !file.isFile()) {
      exchange.sendResponseHeaders(404, -1);
      exchange.close();
      return;
    }
    SimpleDateFormat httpDate = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
    httpDate.setTimeZone(TimeZone.getTimeZone("GMT"));
    exchange.getResponseHeaders().set("Last-Modified", httpDate.format(new Date(file.lastModified())));
    if ("HEAD".equals(exchange.getRequestMethod())) {
      exchange.sendResponseHeaders(200, -1);
      exchange.close();
      return;
    }
    byte[] body = Files.readAllBytes(file.toPath());
    exchange.sendResponseHeaders(200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  private static void serveRandomBytes(HttpExchange exchange) throws IOException {
    exchange.sendResponseHeaders(200, SPEED_TEST_BYTES);
    byte[] chunk = new byte[64 * 1024];
    Random random = new Random();
    try (OutputStream out = exchange.getResponseBody()) {
      for (int sent = 0; sent < SPEED_TEST_BYTES; sent += chunk.length) {
        random.nextBytes(chunk);
        out.write(chunk, 0, Math.min(chunk.length, SPEED_TEST_BYTES - sent));
      }
    } catch (IOException e) {
      // The app may stop reading early (a cancelled test); nothing more to send.
    }
  }
}
