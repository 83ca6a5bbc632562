// 应用后台的替身（stand-in for the app's backend）：基于JDK HttpServer，一个根处理器按路径分发，数据在内存中（Store）。
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final Store store = new Store();
    private final ZqlApi zql = new ZqlApi(store);
    private final TimApi tim = new TimApi(store);
    private boolean verbose;

    private StubServer(HttpServer http) {
        this.http = http;
    }

    /** 在 127.0.0.1 上启动，port 为 0 时用空闲端口 */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final StubServer server = new StubServer(http);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                server.serve(ex);
            }
        });
        http.start();
        server.store.base = server.url();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** 测试用：服务端的内存数据 */
    public Store store() {
        return store;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        server.verbose = true;
        System.out.println("Stub server running at " + server.url());
    }

    private void serve(HttpExchange ex) throws IOException {
        // 路径取原样（"//mh5/about.do" 这类以双斜杠开头的路径不能交给 URI 解析成主机名）
        String path = ex.getRequestURI().toString().replaceFirst("^\\w+://[^/]+", "").replaceFirst("[?#].*$", "");
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (verbose) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
        }
        Object answer;
        try {
            synchronized (store) {
                if (path.contains("/api/zql/")) {
                    answer = zql.handle(path.substring(path.indexOf("/api/zql/") + 9), form(new String(body, StandardCharsets.UTF_8)));
                } else if (path.contains("/api2/tim/")) {
                    String text = new String(body, StandardCharsets.UTF_8).trim();
                    JsonObject json = text.startsWith("{") ? new JsonParser().parse(text).getAsJsonObject() : new JsonObject();
                    Map<String, String> query = form(ex.getRequestURI().getRawQuery());
                    String token = query.containsKey("token") ? query.get("token") : TimApi.field(json, "token");
                    answer = tim.handle(path.substring(path.indexOf("/api2/tim/") + 10), token, json);
                } else if (path.endsWith("/global/upload.htm")) {
                    answer = upload(type, body);
                } else {
                    get(ex, path);
                    return;
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = ZqlApi.mapOf("res", "error", "state", "服务器错误", "msg", "服务器错误");
        }
        send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** multipart 上传：保存 file 部分的内容，返回保存的文件名 */
    private Object upload(String type, byte[] body) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        byte[] file = null;
        if (boundary.find()) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + Pattern.quote(boundary.group(1)))) {
                int head = part.indexOf("\r\n\r\n");
                if (head > 0 && part.substring(0, head).matches("(?s).*[; ]name=\"file\".*")) {
                    String content = part.substring(head + 4);
                    file = content.substring(0, content.endsWith("\r\n") ? content.length() - 2 : content.length())
                            .getBytes(StandardCharsets.ISO_8859_1);
                }
            }
        }
        if (file == null || file.length == 0) {
            return ZqlApi.mapOf("state", "请选择要上传的图片");
        }
        if (file.length > 10 * 1024 * 1024) {
            return ZqlApi.mapOf("state", "图片不能超过10M");
        }
        boolean png = file.length > 3 && file[0] == (byte) 0x89 && file[1] == 'P';
        String name = store.hex(16) + (png ? ".png" : ".jpg");
        store.uploads.put(name, file);
        Map<String, Object> id = ZqlApi.mapOf("id", name);
        return ZqlApi.mapOf("state", "ok", "datas", new Object[]{id});
    }

    /** 图片与H5页面 */
    private void get(HttpExchange ex, String path) throws IOException {
        Matcher m;
        String title = null, text = "";
        if (path.matches(".*\\.(png|jpg|jpeg|gif)$")) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            byte[] bytes = store.uploads.get(name);
            send(ex, 200, bytes != null && name.endsWith(".jpg") ? "image/jpeg" : "image/png", bytes != null ? bytes : png(name));
            return;
        } else if ((m = Pattern.compile(".*/mh5/article/(\\w+)\\.html").matcher(path)).matches()) {
            Map<String, String> a = Store.find(store.articles, "id", m.group(1));
            if (a != null) {
                title = a.get("title");
                text = "来源：" + a.get("source") + "　发布时间：" + a.get("date") + "<p>" + a.get("title") + "（正文）</p>";
            }
        } else if ((m = Pattern.compile(".*/mh5/project/(\\w+)\\.html").matcher(path)).matches()) {
            Map<String, String> p = Store.find(store.areaProjects, "id", m.group(1));
            if (p != null) {
                title = p.get("name");
                text = "所在地区：" + store.regionName(p.get("area")) + "　行业：" + store.industryName(p.get("industry")) + "　发布时间：" + p.get("date");
            }
        } else if ((m = Pattern.compile(".*/mh5/demand/(\\d+)\\.html").matcher(path)).matches()) {
            for (Store.Demand d : store.demands) {
                if (m.group(1).equals("" + d.id) && d.state == 1) {
                    title = d.name;
                    text = "所在地区：" + store.regionName(d.areaId) + "<p>" + escape(d.note) + "</p>";
                }
            }
        } else if ((m = Pattern.compile(".*/mh5/garden/(\\w+)\\.html").matcher(path)).matches()) {
            Map<String, String> g = Store.find(store.gardens, "id", m.group(1));
            if (g != null) {
                title = g.get("name");
                text = "所在地区：" + store.regionName(g.get("area")) + "　主导产业：" + store.industryName(g.get("industry"));
            }
        } else if ((m = Pattern.compile(".*/mh5/area/(\\w+)/(desc|invest|contact)\\.html").matcher(path)).matches()
                && !store.regionName(m.group(1)).isEmpty()) {
            String kind = m.group(2);
            title = store.regionName(m.group(1)) + ("desc".equals(kind) ? "介绍" : "invest".equals(kind) ? "招商政策" : "联系我们");
            text = title;
        } else if ((m = Pattern.compile(".*/(card|share)/(\\w+)\\.html").matcher(path)).matches() && store.user(m.group(2)) != null) {
            Store.User u = store.user(m.group(2));
            title = store.name(u) + "的名片";
            text = escape(store.name(u)) + "<br>" + escape(u.jobHome) + "　" + escape(u.jobPosition) + "<br>ID：" + u.id;
        }
        if (title == null) {
            send(ex, 404, "text/html;charset=UTF-8", page("页面不存在", "页面不存在").getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "text/html;charset=UTF-8", page(escape(title), text).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><div>" + text + "</div></body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** 按名称取色的小PNG */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 256; i++) {
            img.setRGB(i % 16, i / 16, name.hashCode() & 0xffffff);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** 解析 application/x-www-form-urlencoded（UTF-8） */
    private static Map<String, String> form(String raw) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return map;
    }
}
