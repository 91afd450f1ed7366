// Stands in for the app's real backend, which can't be had here: a small HTTP server on 127.0.0.1
// (com.sun.net.httpserver, state in memory, see Store) serving the routes of EndPointInterfaces,
// plus routes under /provider/ that play the technicians' app. What the real server would send by
// SMS, e-mail or push is printed to stdout and kept in log().
// Run: java -cp <classes>:<gson jar> standin.backend.BackendServer [port]   (default 8080)
package standin.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private volatile int outage;
    private boolean held;

    private BackendServer(int port) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        store = new Store(Store.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class));
        in.close();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-standin");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        store.baseUrl = baseUrl();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port). */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in running at " + server.baseUrl());
    }

    // ---------------------------------------------------------------- for runs and tests

    /** Every SMS, e-mail and push the real server would have sent, oldest first. */
    public List<String> log() {
        synchronized (store) {
            return new ArrayList<>(store.log);
        }
    }

    public String lastActivationCode(String phone) {
        synchronized (store) {
            return store.lastCode.get(phone);
        }
    }

    public String lastNewPassword(String phoneOrEmail) {
        synchronized (store) {
            return store.lastPassword.get(phoneOrEmail.toLowerCase());
        }
    }

    public int techIdOfFirstSeedTech() {
        synchronized (store) {
            return store.firstTechId();
        }
    }

    /** While set (an HTTP status such as 503), every request gets that status and no JSON; 0 ends it. */
    public void outage(int status) {
        outage = status;
    }

    /** While held (a slow network), requests wait for their answers; false lets them through. */
    public void hold(boolean on) {
        synchronized (http) {
            held = on;
            http.notifyAll();
        }
    }

    /** The technician offers on a waiting request; true when the server took it. */
    public boolean offer(int requestId, int techId, String pricePerHour, String pricePerDay) {
        synchronized (store) {
            return done(store.offer(requestId, techId, pricePerHour, pricePerDay));
        }
    }

    /** The technician marks a request in progress done (the user is then asked to rate). */
    public boolean markDone(int requestId) {
        synchronized (store) {
            return done(store.markDone(requestId));
        }
    }

    /** The technician sends a chat message to a user. */
    public boolean techMessage(int techId, int userId, String text) {
        synchronized (store) {
            return done(store.techMessage(techId, userId, text));
        }
    }

    private boolean done(JsonObject answer) {
        boolean taken = answer.get("status").getAsString().equals("true");
        if (!taken) {
            System.out.println("[PROVIDER] refused: " + answer.get("msg").getAsString());
        }
        return taken;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            synchronized (http) {
                while (held) http.wait();
            }
            if (outage != 0) {
                send(ex, outage, "Service Unavailable".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String path = ex.getRequestURI().getRawPath();
            byte[] upload;
            synchronized (store) {
                upload = store.uploads.get(path);
            }
            if (ex.getRequestMethod().equals("GET") && upload != null) {
                ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg");
                send(ex, 200, upload);
                return;
            }
            List<String> s = new ArrayList<>();
            for (String seg : path.substring(1).split("/", -1)) {
                s.add(URLDecoder.decode(seg.replace("+", "%2B"), "UTF-8"));
            }
            Map<String, String> f = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), f);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = readAll(ex.getRequestBody());
            Map<String, byte[]> files = new HashMap<>();
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, f, files);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), f);
            }
            JsonObject answer;
            synchronized (store) {
                answer = route(ex.getRequestMethod(), s, f, ex.getRequestHeaders().getFirst("Lang"), files);
            }
            reply(ex, answer == null ? 404 : 200, answer == null ? Store.fail("No such route: " + path) : answer);
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 200, Store.fail("Server error: " + e));
        }
    }

    /** The answer of a route, or null when no route has this method and path. */
    private JsonObject route(String method, List<String> s, Map<String, String> f, String lang,
                             Map<String, byte[]> files) {
        String key = method + " " + s.get(0) + "/" + (s.size() - 1);
        int a = s.size() > 1 ? Store.num(s.get(1)) : -1, b = s.size() > 2 ? Store.num(s.get(2)) : -1;
        switch (key) {
            case "POST login/0": return store.login(f);
            case "POST user_register/0": return store.register(f);
            case "POST active_user_code/0": return store.activate(f);
            case "POST resend_user_code/0": return store.resendCode(f);
            case "GET user_profile/1": return store.profile(a);
            case "POST edit_user/0": return store.editProfile(f);
            case "GET forgot_pass_user/2": return store.forgotPassword(s.get(1), s.get(2));
            case "GET countries/0": return store.countries();
            case "GET cites/1": return store.cities(s.get(1));
            case "GET usercats/0": return store.categories();
            case "GET cats/1": return store.subCategories(a);
            case "GET stors/0": return store.stores(lang);
            case "GET stors_products/1": return store.storeProducts(a);
            case "GET page/1": return store.page(a);
            case "GET contact_data/0": return store.contact();
            case "POST service_request.php/0": return store.serviceRequest(f, files);
            case "POST product_request/0": return store.productRequest(f);
            case "GET my_requests_wating/1": return store.myOrders(a, 1);
            case "GET my_requests_underpross/1": return store.myOrders(a, 2);
            case "GET my_requests_completed/1": return store.myOrders(a, 3, 4);
            case "GET my_requests_canceled/1": return store.myOrders(a, 5);
            case "GET all_tech_accepted/1": return store.offersOn(a);
            case "GET user_accept/2": return store.accept(a, b);
            case "GET cancel_tec/2": return store.cancelTech(s.get(1), s.get(2));
            case "GET delete_user_req/3": return store.deleteRequest(s.get(1), s.get(2), s.get(3));
            case "POST user_rate/0": return store.rate(f);
            case "POST add_msg/0": return store.addMsg(f);
            case "GET show_all_msg/2": return store.conversations(a);
            case "GET show_singl_msg/2": return store.conversation(a, s.get(2));
            case "GET user_notifications/1": return store.notifications(a);
            case "GET check_notifications/2": return store.checkNotifications(a, b);
            case "GET open_notifications/2": return store.openNotifications(a, b);
        }
        // The technicians' app: GET or POST, parameters in the query or the form.
        if (s.size() == 2 && s.get(0).equals("provider")) {
            int reqId = Store.num(Store.nz(f.get("req_id"))), techId = Store.num(Store.nz(f.get("tech_id")));
            switch (s.get(1)) {
                case "offer": return store.offer(reqId, techId, f.get("price_perhour"), f.get("price_perday"));
                case "done": return store.markDone(reqId);
                case "message": return store.techMessage(techId, Store.num(Store.nz(f.get("user_id"))), f.get("msg"));
            }
        }
        return null;
    }

    private static void reply(HttpExchange ex, int code, JsonObject answer) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, code, Store.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** application/x-www-form-urlencoded (also a query string) into f. */
    private static void parseForm(String text, Map<String, String> f) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            f.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\""),
            FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");

    /** multipart/form-data: text parts into f, non-empty file parts into files (by file name). */
    private static void parseMultipart(byte[] body, String type, Map<String, String> f, Map<String, byte[]> files) {
        String boundary = "--" + type.replaceAll("^.*boundary=\"?([^\";]+)\"?.*$", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        int pos = all.indexOf(boundary);
        while (pos >= 0 && !all.startsWith("--", pos + boundary.length())) {
            int start = all.indexOf("\r\n", pos) + 2, end = all.indexOf("\r\n" + boundary, start);
            int head = all.indexOf("\r\n\r\n", start);
            if (end < 0 || head < 0) break;
            String headers = all.substring(start, head);
            byte[] content = all.substring(head + 4, end).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = NAME.matcher(headers), file = FILENAME.matcher(headers);
            if (file.find()) {
                if (content.length > 0) files.put(file.group(1), content);
            } else if (name.find()) {
                f.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = end + 2;
        }
    }
}
