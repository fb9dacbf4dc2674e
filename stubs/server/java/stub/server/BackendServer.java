// Stand-in for the app's own back-end servers: HTTP on 127.0.0.1:80 and :8080, request parsing and media placeholders.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class BackendServer {
    private static final byte[] PNG = png(16, 0xCC), MP4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
    private static boolean started;

    private BackendServer() {
    }

    public static synchronized void start() {
        if (started) return;
        Store.load();
        ExecutorService ex = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        try { // started from a daemon thread, so that the servers' dispatcher threads are daemons too
            ex.submit(() -> {
                for (int port : new int[]{80, 8080}) {
                    HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                    s.createContext("/", BackendServer::handle);
                    s.setExecutor(ex);
                    s.start();
                }
                return null;
            }).get();
        } catch (Exception e) {
            throw new IllegalStateException("back-end stand-in could not start", e);
        }
        started = true;
    }

    public static synchronized void reset() {
        Store.load();
    }

    /** The rows of a collection of the server's data, for tests that arrange or check it. */
    public static synchronized List<JsonObject> rows(String collection) {
        return Store.rows(collection);
    }

    /** The server's settings, for tests that arrange them. */
    public static synchronized JsonObject settings() {
        return Store.settings;
    }

    private static void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Store.Req r = parse(x, read(x.getRequestBody()));
            Object out;
            synchronized (BackendServer.class) {
                out = serve(path, r);
            }
            String type = "application/json; charset=UTF-8";
            byte[] body;
            if (out instanceof byte[]) {
                body = (byte[]) out;
                type = out == PNG ? "image/png" : out == MP4 ? "video/mp4" : URLConnection.guessContentTypeFromName(path);
                if (type == null) type = "application/octet-stream";
            } else if (out instanceof String) {
                body = ((String) out).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=UTF-8";
            } else {
                body = Store.G.toJson(out == null ? Api.res("-1", "接口不存在") : out).getBytes(StandardCharsets.UTF_8);
            }
            x.getResponseHeaders().set("Content-Type", type);
            x.sendResponseHeaders(out == null ? 404 : 200, body.length);
            x.getResponseBody().write(body);
        } catch (Exception e) {
            e.printStackTrace();
            x.sendResponseHeaders(500, -1);
        } finally {
            x.close();
        }
    }

    /** An uploaded file, a placeholder for a media path, or the endpoint's reply. */
    private static Object serve(String path, Store.Req r) throws Exception {
        byte[] stored = Store.media.get(path);
        if (stored != null) return stored;
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        if (ext.matches("png|jpe?g|gif|webp")) return PNG;
        if (ext.equals("mp4")) return MP4;
        if (ext.equals("m3u8")) return "#EXTM3U\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.US_ASCII);
        if (ext.equals("apk")) return new byte[]{'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        if (ext.equals("amr")) return "#!AMR\n".getBytes(StandardCharsets.US_ASCII);
        if (ext.equals("html")) return Api.html(path.substring(path.lastIndexOf('/') + 1), "");
        return Api.call(path, r);
    }

    private static Store.Req parse(HttpExchange x, byte[] body) throws UnsupportedEncodingException {
        Store.Req r = new Store.Req();
        form(r, x.getRequestURI().getRawQuery());
        String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (ct.toLowerCase().startsWith("multipart/") && b.find()) multipart(r, body, b.group(1));
        else if (text.startsWith("{")) {
            r.json = new JsonParser().parse(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : r.json.entrySet())
                if (e.getValue().isJsonPrimitive()) r.p.put(e.getKey(), e.getValue().getAsString());
        } else form(r, text);
        return r;
    }

    private static void form(Store.Req r, String q) throws UnsupportedEncodingException {
        if (q == null) return;
        for (String kv : q.split("&")) {
            int e = kv.indexOf('=');
            if (e != 0 && !kv.isEmpty())
                r.p.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8"), e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }

    private static void multipart(Store.Req r, byte[] body, String boundary) {
        Pattern name = Pattern.compile("(?<![a-z])name=\"([^\"]*)\""), file = Pattern.compile("filename=\"([^\"]*)\"");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), val = part.substring(h + 4);
            Matcher n = name.matcher(head), f = file.matcher(head);
            if (!n.find()) continue;
            byte[] bytes = (val.endsWith("\r\n") ? val.substring(0, val.length() - 2) : val).getBytes(StandardCharsets.ISO_8859_1);
            if (f.find()) {
                r.files.put(n.group(1), bytes);
                r.fileNames.put(n.group(1), f.group(1));
            } else r.p.put(n.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }

    /** A valid grey RGB PNG of the given size. */
    private static byte[] png(int w, int grey) {
        byte[] raw = new byte[w * (1 + 3 * w)];
        for (int k = 0; k < raw.length; k++) raw[k] = k % (1 + 3 * w) == 0 ? 0 : (byte) grey;
        Deflater z = new Deflater();
        z.setInput(raw);
        z.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] idat = java.util.Arrays.copyOf(buf, z.deflate(buf));
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(o, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(o, "IDAT", idat);
        chunk(o, "IEND", new byte[0]);
        return o.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream o, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        o.write(t, 0, 4);
        o.write(data, 0, data.length);
        o.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
