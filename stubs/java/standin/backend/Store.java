// Stands in for the app's real backend, which can't be had here: the data (in memory) and the rules.
// Catalogue data comes from seed.json; users, orders, offers, rates, messages and notifications are
// made at run time. Each answer is a JsonObject with "status" "true"/"false" and a readable "msg".
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class Store {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static class User {
        int id;
        String name, userName, phone, email, password, lat, lng, countryId, cityId, token, platform, code;
        boolean active;
    }

    static class Order {
        int id, userId, mainCat, subCat, tecId, status = 1;
        String desc, lat, lng, address, day, time, countryId, cityId, image, reason = "", feedBack = "false", created;
    }

    static class Offer {
        int orderId, techId;
        String perHour, perDay;
    }

    static class Message {
        int id, userId, techId;
        String from, to, text, reqId, created;
    }

    static class Note {
        int id, userId;
        String text, type, created;
        boolean read;
    }

    static class Rate {
        int userId, techId, orderId, rate;
        String comment, amount, created;
    }

    private final JsonObject seed;
    private final Map<Integer, JsonObject> techs = new LinkedHashMap<>();
    private final List<User> users = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Offer> offers = new ArrayList<>();
    private final List<Rate> rates = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<Note> notes = new ArrayList<>();
    private final List<JsonObject> productOrders = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<String> log = new ArrayList<>();
    final Map<String, String> lastCode = new HashMap<>(), lastPassword = new HashMap<>();
    private final Random random = new Random();
    String baseUrl = "";

    Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement t : seed.getAsJsonArray("technicians")) {
            techs.put(t.getAsJsonObject().get("id").getAsInt(), t.getAsJsonObject());
        }
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject answer(boolean ok, String msg) {
        JsonObject a = new JsonObject();
        a.addProperty("status", ok ? "true" : "false");
        a.addProperty("msg", msg);
        return a;
    }

    static JsonObject ok(String msg) {
        return answer(true, msg);
    }

    static JsonObject fail(String msg) {
        return answer(false, msg);
    }

    static JsonObject withData(JsonObject a, JsonElement data) {
        a.add("data", data);
        return a;
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private void print(String line) {
        log.add(line);
        System.out.println(line);
    }

    private User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    private User byPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    private Order order(int id) {
        for (Order o : orders) if (o.id == id) return o;
        return null;
    }

    private Offer offerOf(int orderId, int techId) {
        for (Offer f : offers) if (f.orderId == orderId && f.techId == techId) return f;
        return null;
    }

    private static JsonObject byId(JsonArray list, int id) {
        for (JsonElement e : list) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private String techName(int techId) {
        JsonObject t = techs.get(techId);
        return t == null ? "" : str(t, "name");
    }

    private double averageRate(int techId) {
        double sum = 0;
        int n = 0;
        for (JsonElement r : techs.get(techId).getAsJsonArray("ratings")) {
            sum += r.getAsInt();
            n++;
        }
        for (Rate r : rates) {
            if (r.techId == techId) {
                sum += r.rate;
                n++;
            }
        }
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
    }

    /** A notification for the user (user_type 2), also pushed to his last device token. */
    private void notifyUser(int userId, String type, String text) {
        Note n = new Note();
        n.id = notes.size() + 1;
        n.userId = userId;
        n.type = type;
        n.text = text;
        n.created = now();
        notes.add(n);
        int unread = 0;
        for (Note x : notes) if (x.userId == userId && !x.read) unread++;
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        data.addProperty("message", text);
        data.addProperty("link", "");
        data.addProperty("badge", String.valueOf(unread));
        JsonObject push = new JsonObject();
        push.addProperty("to", nz(user(userId).token));
        push.addProperty("priority", "high");
        push.add("data", data);
        print("[PUSH] user " + userId + ": " + GSON.toJson(push));
    }

    /** What the technicians' app would receive. */
    private void pushTech(int techId, String text) {
        print("[PUSH] technician " + techId + ": " + text);
    }

    private void sendCode(User u) {
        u.code = String.format("%04d", random.nextInt(10000));
        lastCode.put(u.phone, u.code);
        print("[SMS] to " + u.phone + ": your activation code is " + u.code);
    }

    // ---------------------------------------------------------------- account

    JsonObject login(Map<String, String> f) {
        User u = byPhone(nz(f.get("phone")));
        if (u == null || !u.password.equals(f.get("password"))) return fail("Wrong phone number or password");
        if (!u.active) return fail("This account is not activated yet: enter the code sent to your phone");
        if (f.get("registrationid") != null) u.token = f.get("registrationid");
        if (f.get("platform") != null) u.platform = f.get("platform");
        JsonObject a = ok("Welcome " + u.name);
        a.addProperty("id", u.id);
        a.addProperty("registrationid", nz(u.token));
        return a;
    }

    JsonObject register(Map<String, String> f) {
        if (blank(f.get("name")) || blank(f.get("phone")) || blank(f.get("password"))) {
            return fail("Name, phone and password are required");
        }
        if (byPhone(f.get("phone").trim()) != null) return fail("This phone number is already registered");
        User u = new User();
        u.id = users.size() + 1;
        u.name = f.get("name");
        u.userName = nz(f.get("user_name"));
        u.phone = f.get("phone").trim();
        u.email = nz(f.get("email"));
        u.password = f.get("password");
        u.lat = nz(f.get("map_lat"));
        u.lng = nz(f.get("map_lng"));
        u.countryId = nz(f.get("countryid"));
        u.cityId = nz(f.get("cityid"));
        u.token = f.get("registrationid");
        u.platform = f.get("platform");
        users.add(u);
        sendCode(u);
        JsonObject a = ok("Registered: an activation code was sent to " + u.phone);
        a.addProperty("id", u.id);
        return a;
    }

    JsonObject activate(Map<String, String> f) {
        User u = user(num(nz(f.get("id"))));
        if (u == null) return fail("Unknown account");
        if (u.active) return ok("This account is already active");
        if (blank(f.get("code")) || !f.get("code").trim().equals(u.code)) return fail("Wrong activation code");
        u.active = true;
        u.code = null;
        return ok("Your account is activated");
    }

    JsonObject resendCode(Map<String, String> f) {
        User u = user(num(nz(f.get("id"))));
        if (u == null) return fail("Unknown account");
        if (u.active) return fail("This account is already active");
        sendCode(u);
        return ok("A new activation code was sent to " + u.phone);
    }

    JsonObject profile(int id) {
        User u = user(id);
        if (u == null) return fail("Unknown account");
        JsonObject a = ok("");
        a.addProperty("id", u.id);
        a.addProperty("name", u.name);
        a.addProperty("user_name", u.userName);
        a.addProperty("email", u.email);
        a.addProperty("phone", u.phone);
        a.addProperty("image", "");
        return a;
    }

    JsonObject editProfile(Map<String, String> f) {
        User u = user(num(nz(f.get("user_id"))));
        if (u == null) return fail("Unknown account");
        String phone = f.get("phone");
        if (phone != null) {
            if (blank(phone)) return fail("The phone number is required");
            User other = byPhone(phone.trim());
            if (other != null && other != u) return fail("This phone number belongs to another account");
            u.phone = phone.trim();
        }
        if (f.get("name") != null) u.name = f.get("name");
        if (f.get("user_name") != null) u.userName = f.get("user_name");
        if (f.get("email") != null) u.email = f.get("email");
        if (!blank(f.get("password"))) u.password = f.get("password");
        return ok("Your profile is saved");
    }

    JsonObject forgotPassword(String phone, String email) {
        boolean bySms = !blank(phone);
        if (!bySms && blank(email)) return fail("Enter your phone number or e-mail");
        User u = null;
        if (bySms) {
            u = byPhone(phone.trim());
        } else {
            for (User x : users) if (x.email.equalsIgnoreCase(email.trim())) u = x; // the newest one
        }
        if (u == null) return fail("No account has this " + (bySms ? "phone number" : "e-mail"));
        u.password = String.format("%06d", random.nextInt(1000000));
        lastPassword.put(u.phone, u.password);
        lastPassword.put(u.email.toLowerCase(), u.password);
        print(bySms ? "[SMS] to " + u.phone + ": your new password is " + u.password
                : "[EMAIL] to " + email.trim() + ": your new password is " + u.password);
        return ok("A new password was sent to your " + (bySms ? "phone" : "e-mail"));
    }

    // ---------------------------------------------------------------- catalogue

    private JsonArray filter(String list, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(list)) {
            if (key == null || str(e.getAsJsonObject(), key).equals(value)) out.add(e.deepCopy());
        }
        return out;
    }

    JsonObject countries() {
        return withData(ok(""), filter("countries", null, null));
    }

    JsonObject cities(String countryId) {
        return withData(ok(""), filter("cities", "country_id", countryId));
    }

    JsonObject categories() {
        return withData(ok(""), filter("categories", null, null));
    }

    JsonObject subCategories(int mainId) {
        return withData(ok(""), filter("sub_categories", "main_id", String.valueOf(mainId)));
    }

    /** Store names come in the language of the Lang header, Arabic when none. */
    JsonObject stores(String lang) {
        JsonArray list = filter("stores", null, null);
        for (JsonElement e : list) {
            JsonObject s = e.getAsJsonObject();
            s.addProperty("name", str(s, lang != null && lang.startsWith("en") ? "name_en" : "name_ar"));
        }
        return withData(ok(""), list);
    }

    JsonObject storeProducts(int storeId) {
        JsonObject store = byId(seed.getAsJsonArray("stores"), storeId);
        if (store == null) return withData(fail("Unknown store"), new JsonArray());
        JsonArray list = filter("products", "store_id", String.valueOf(storeId));
        for (JsonElement e : list) {
            e.getAsJsonObject().addProperty("stor_name_ar", str(store, "name_ar"));
            e.getAsJsonObject().addProperty("stor_name_en", str(store, "name_en"));
        }
        return withData(ok(""), list);
    }

    JsonObject page(int id) {
        JsonObject p = byId(seed.getAsJsonArray("pages"), id);
        JsonArray data = new JsonArray();
        if (p == null) return withData(fail("Page not found"), data);
        data.add(p.deepCopy());
        return withData(ok(""), data);
    }

    JsonObject contact() {
        return withData(ok(""), seed.getAsJsonObject("contact").deepCopy());
    }

    int firstTechId() {
        return techs.keySet().iterator().next();
    }

    // ---------------------------------------------------------------- orders

    /** Keeps an uploaded file and gives the URL that serves it back. */
    String keepUpload(String filename, byte[] bytes) {
        String ext = filename.replaceAll("^.*\\.", "").toLowerCase();
        if (!ext.matches("jpe?g|png|gif|webp")) ext = "jpg";
        String path = "uploads/" + (uploads.size() + 1) + "." + ext;
        uploads.put("/" + path, bytes);
        return baseUrl + path;
    }

    /** A service request becomes a waiting order; a photo sent with it is kept and served back. */
    JsonObject serviceRequest(Map<String, String> f, Map<String, byte[]> files) {
        User u = user(num(nz(f.get("member_id"))));
        if (u == null) return fail("Unknown member: log in first");
        if (!u.active) return fail("Activate your account first");
        int main = num(nz(f.get("main_category"))), sub = num(nz(f.get("sub_category")));
        if (byId(seed.getAsJsonArray("categories"), main) == null) return fail("Choose a service category");
        JsonObject s = byId(seed.getAsJsonArray("sub_categories"), sub);
        if (!blank(f.get("sub_category")) && (s == null || s.get("main_id").getAsInt() != main)) {
            return fail("This service does not belong to the chosen category");
        }
        Order o = new Order();
        o.id = orders.size() + 1;
        o.userId = u.id;
        o.mainCat = main;
        o.subCat = s == null ? 0 : sub;
        o.desc = nz(f.get("descrption"));
        o.lat = nz(f.get("map_lat"));
        o.lng = nz(f.get("map_lng"));
        o.address = nz(f.get("address"));
        o.day = nz(f.get("service_day"));
        o.time = nz(f.get("service_time"));
        o.countryId = nz(f.get("countryid"));
        o.cityId = nz(f.get("cityid"));
        o.image = "";
        for (Map.Entry<String, byte[]> file : files.entrySet()) o.image = keepUpload(file.getKey(), file.getValue());
        o.created = now();
        orders.add(o);
        JsonObject a = ok("Your request #" + o.id + " was sent");
        a.addProperty("id", o.id);
        return a;
    }

    JsonObject productRequest(Map<String, String> f) {
        User u = user(num(nz(f.get("member_id"))));
        if (u == null) return fail("Unknown member: log in first");
        JsonObject store = byId(seed.getAsJsonArray("stores"), num(nz(f.get("store_id"))));
        JsonObject p = byId(seed.getAsJsonArray("products"), num(nz(f.get("product_id"))));
        if (store == null || p == null || p.get("store_id").getAsInt() != store.get("id").getAsInt()) {
            return fail("This product is not sold by this store");
        }
        int qty = num(nz(f.get("quntity"))), total = num(nz(f.get("total_price")));
        if (qty < 1) return fail("The quantity must be at least 1");
        if (total != qty * num(str(p, "price"))) return fail("The total price does not match the product's price");
        JsonObject o = new JsonObject();
        o.addProperty("id", productOrders.size() + 1);
        for (String k : new String[]{"store_id", "product_id", "member_id", "address", "map_lat", "map_lng",
                "service_day", "service_time", "quntity", "total_price"}) {
            o.addProperty(k, nz(f.get(k)));
        }
        o.addProperty("created", now());
        productOrders.add(o);
        return ok("Your order of " + qty + " x " + str(p, "name_en") + " was sent");
    }

    private JsonObject orderJson(Order o) {
        JsonObject j = new JsonObject();
        j.addProperty("id", String.valueOf(o.id));
        j.addProperty("image", o.image);
        j.addProperty("tec_id", o.tecId);
        j.addProperty("status", o.status);
        j.addProperty("tec_name", techName(o.tecId));
        j.addProperty("tec_phone", o.tecId == 0 ? "" : str(techs.get(o.tecId), "phone"));
        j.addProperty("address", o.address);
        j.addProperty("descrption", o.desc);
        j.addProperty("map_lat", o.lat);
        j.addProperty("map_lng", o.lng);
        j.addProperty("reason", o.reason);
        j.addProperty("feed_back", o.feedBack);
        JsonObject main = byId(seed.getAsJsonArray("categories"), o.mainCat);
        JsonObject sub = byId(seed.getAsJsonArray("sub_categories"), o.subCat);
        j.addProperty("main_cat", str(main, "name_en"));
        j.addProperty("sub_cat", sub == null ? "" : str(sub, "name_en"));
        j.addProperty("user_id", String.valueOf(o.userId));
        j.addProperty("service_day", o.day);
        j.addProperty("service_time", o.time);
        j.addProperty("created", o.created);
        return j;
    }

    /** The user's orders in the given statuses, newest first. */
    JsonObject myOrders(int userId, int... statuses) {
        JsonArray list = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            for (int s : statuses) if (o.userId == userId && o.status == s) list.add(orderJson(o));
        }
        return withData(ok(""), list);
    }

    private JsonObject techJson(int techId, Offer offer) {
        JsonObject t = techs.get(techId).deepCopy();
        t.remove("ratings");
        t.addProperty("id", String.valueOf(techId));
        t.addProperty("rate", averageRate(techId));
        if (offer != null && !blank(offer.perHour)) t.addProperty("price_perhour", offer.perHour);
        if (offer != null && !blank(offer.perDay)) t.addProperty("price_perday", offer.perDay);
        return t;
    }

    /** The technicians who offered on a waiting order. */
    JsonObject offersOn(int orderId) {
        Order o = order(orderId);
        JsonArray list = new JsonArray();
        if (o == null) return withData(fail("Unknown request"), list);
        if (o.status == 1) {
            for (Offer f : offers) if (f.orderId == orderId) list.add(techJson(f.techId, f));
        }
        return withData(ok(""), list);
    }

    JsonObject accept(int orderId, int techId) {
        Order o = order(orderId);
        if (o == null) return fail("Unknown request");
        if (o.status != 1) return fail("This request is not waiting for a technician");
        if (offerOf(orderId, techId) == null) return fail("This technician has not offered on this request");
        o.status = 2;
        o.tecId = techId;
        o.feedBack = "false";
        pushTech(techId, "the customer accepted your offer on request #" + o.id);
        return ok("You accepted " + techName(techId) + " for request #" + o.id);
    }

    JsonObject cancelTech(String orderId, String techId) {
        Order o = order(num(orderId));
        if (o == null) return fail("Unknown request");
        if (o.status != 2) return fail("No technician is working on this request");
        if (num(techId) != o.tecId) return fail("This technician is not assigned to this request");
        for (int i = offers.size() - 1; i >= 0; i--) {
            if (offers.get(i).orderId == o.id && offers.get(i).techId == o.tecId) offers.remove(i);
        }
        pushTech(o.tecId, "the customer removed you from request #" + o.id);
        o.status = 1;
        o.tecId = 0;
        o.feedBack = "false";
        return ok("The technician was removed from request #" + o.id);
    }

    JsonObject deleteRequest(String orderId, String userId, String reason) {
        Order o = order(num(orderId));
        if (o == null || o.userId != num(userId)) return fail("Unknown request");
        if (o.status != 1 && o.status != 2) return fail("This request can no longer be cancelled");
        if (blank(reason)) return fail("Give a reason for cancelling");
        o.status = 5;
        o.reason = reason;
        if (o.tecId != 0) pushTech(o.tecId, "the customer cancelled request #" + o.id);
        return ok("Request #" + o.id + " was cancelled");
    }

    JsonObject rate(Map<String, String> f) {
        Order o = order(num(nz(f.get("id"))));
        if (o == null || o.userId != num(nz(f.get("user_id")))) return fail("Unknown request");
        if (o.tecId == 0 || o.tecId != num(nz(f.get("tech_id")))) return fail("This technician did not work on this request");
        if (o.status != 3) return fail("Only a completed request can be rated");
        Rate r = new Rate();
        r.rate = num(nz(f.get("rate")));
        if (r.rate < 1 || r.rate > 5) return fail("Choose a rate from 1 to 5");
        r.userId = o.userId;
        r.techId = o.tecId;
        r.orderId = o.id;
        r.comment = nz(f.get("comment"));
        r.amount = nz(f.get("amount"));
        r.created = now();
        rates.add(r);
        o.status = 4;
        o.feedBack = "false";
        pushTech(o.tecId, "the customer rated you " + r.rate + "/5 for request #" + o.id);
        return ok("Thank you for rating " + techName(o.tecId));
    }

    // ---------------------------------------------------------------- chat

    private Message addMessage(int userId, int techId, String from, String to, String text, String reqId) {
        Message m = new Message();
        m.id = messages.size() + 1;
        m.userId = userId;
        m.techId = techId;
        m.from = from;
        m.to = to;
        m.text = text;
        m.reqId = reqId;
        m.created = now();
        messages.add(m);
        return m;
    }

    JsonObject addMsg(Map<String, String> f) {
        if (blank(f.get("msg"))) return fail("Write a message first");
        User u = user(num(nz(f.get("user_id"))));
        int techId = num(nz(f.get("tech_id")));
        if (u == null) return fail("Unknown user");
        if (!techs.containsKey(techId)) return fail("Unknown technician");
        String from = blank(f.get("msg_from")) ? String.valueOf(u.id) : f.get("msg_from");
        String to = blank(f.get("msg_to")) ? String.valueOf(techId) : f.get("msg_to");
        addMessage(u.id, techId, from, to, f.get("msg"), nz(f.get("req_id")));
        pushTech(techId, "message from " + u.name + ": " + f.get("msg"));
        return ok("Message sent");
    }

    /** One row per technician the user talks with, newest conversation first. */
    JsonObject conversations(int userId) {
        JsonArray list = new JsonArray();
        List<Integer> seen = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (m.userId != userId || seen.contains(m.techId)) continue;
            seen.add(m.techId);
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(m.id));
            row.addProperty("sent_to_id", String.valueOf(m.techId));
            row.addProperty("sent_to_name", techName(m.techId));
            row.addProperty("msg", m.text);
            row.addProperty("created", m.created);
            list.add(row);
        }
        return withData(list.size() == 0 ? fail("No chats yet") : ok(""), list);
    }

    /** Both sides of one conversation, oldest first. */
    JsonObject conversation(int userId, String techId) {
        User u = user(userId);
        int t = num(techId);
        JsonArray list = new JsonArray();
        if (u == null || !techs.containsKey(t)) return withData(fail("Unknown user or technician"), list);
        for (Message m : messages) {
            if (m.userId != userId || m.techId != t) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(m.id));
            row.addProperty("tech_id", String.valueOf(t));
            row.addProperty("tech_name", techName(t));
            row.addProperty("user_id", String.valueOf(u.id));
            row.addProperty("user_name", u.name);
            row.addProperty("sent_from", m.from);
            row.addProperty("sent_to", m.to);
            row.addProperty("msg", m.text);
            row.addProperty("req_id", m.reqId);
            row.addProperty("created", m.created);
            list.add(row);
        }
        return withData(ok(""), list);
    }

    // ---------------------------------------------------------------- notifications (user_type 2 = this app)

    JsonObject notifications(int userId) {
        JsonArray list = new JsonArray();
        for (int i = notes.size() - 1; i >= 0; i--) {
            Note n = notes.get(i);
            if (n.userId != userId) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(n.id));
            row.addProperty("notification", n.text);
            row.addProperty("type", n.type);
            row.addProperty("created", n.created);
            list.add(row);
        }
        return withData(ok(""), list);
    }

    JsonObject checkNotifications(int userId, int userType) {
        if (userType == 2) {
            for (Note n : notes) if (n.userId == userId && !n.read) return ok("You have new notifications");
        }
        return fail("No new notifications");
    }

    JsonObject openNotifications(int userId, int userType) {
        if (userType == 2) {
            for (Note n : notes) if (n.userId == userId) n.read = true;
        }
        return ok("Notifications read");
    }

    // ---------------------------------------------------------------- the technicians' app

    JsonObject offer(int orderId, int techId, String perHour, String perDay) {
        Order o = order(orderId);
        if (o == null) return fail("Unknown request");
        if (!techs.containsKey(techId)) return fail("Unknown technician");
        if (o.status != 1) return fail("This request is not waiting for offers");
        Offer f = offerOf(orderId, techId);
        if (f == null) {
            f = new Offer();
            f.orderId = orderId;
            f.techId = techId;
            offers.add(f);
        }
        f.perHour = perHour;
        f.perDay = perDay;
        notifyUser(o.userId, "request", techName(techId) + " accepted your request #" + o.id);
        return ok("Offer sent");
    }

    JsonObject markDone(int orderId) {
        Order o = order(orderId);
        if (o == null) return fail("Unknown request");
        if (o.status != 2) return fail("Only a request in progress can be marked done");
        o.status = 3;
        o.feedBack = "true";
        notifyUser(o.userId, "request", "Request #" + o.id + " is done, please rate " + techName(o.tecId));
        return ok("Request marked done");
    }

    JsonObject techMessage(int techId, int userId, String text) {
        if (!techs.containsKey(techId)) return fail("Unknown technician");
        if (user(userId) == null) return fail("Unknown user");
        if (blank(text)) return fail("Write a message first");
        addMessage(userId, techId, String.valueOf(techId), String.valueOf(userId), text, "");
        notifyUser(userId, "chat", techName(techId) + ": " + text);
        return ok("Message sent");
    }
}
