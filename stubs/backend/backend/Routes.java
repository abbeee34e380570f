// The backend stand-in's endpoints: every call of ApiInterface, done on in-memory state seeded from seed.json.
package backend;

import backend.BackendStandIn.*;
import com.google.gson.*;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

final class Routes {
    private static final Gson GSON = new Gson();
    private final BackendStandIn backend;
    private final JsonObject seed;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private int next = 1000;

    private Routes(BackendStandIn backend) {
        this.backend = backend;
        seed = backend.seed;
        all("products").forEach(p -> p.getAsJsonArray("reviews").forEach(r -> o(r).addProperty("id", id())));
    }

    static void register(BackendStandIn backend) { new Routes(backend).all(); }

    private void all() {
        on("GET", "default-data", q -> seed.get("default_data"));
        on("GET", "app-settings", q -> seed.get("app_settings"));
        on("GET", "dashboard", q -> obj("title", ob("dashboard").get("title"), "data", map(ob("dashboard").getAsJsonArray("items"), e ->
                str(o(e), "type").equals("product") ? prod(find(arr("products"), str(o(e), "id"))) : img(find(arr("categories"), str(o(e), "id")), "category"))));
        on("GET", "categories", q -> map(arr("categories"), e -> img(o(e), "category")));
        on("GET", "images/{id}", q -> {
            String id = q.query.get("id");
            first(Stream.of("products", "categories", "posts").flatMap(this::all).filter(x -> str(x, "id").equals(id)), 404, "No image " + id);
            var image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 16; i++) image.setRGB(i % 4, i / 4, id.hashCode() & 0xFFFFFF);
            var out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        });
        on("GET", "languages/{code}", q -> must(ob("languages").get(q.query.get("code")), 404, "Unknown language"));
        on("POST", "login", q -> {
            var in = body(q);
            var u = first(all("users").filter(x -> str(x, "username").equals(str(in, "username")) && str(x, "password").equals(str(in, "password"))),
                    401, "Wrong user name or password");
            String token = UUID.randomUUID().toString();
            sessions.put(token, u);
            return obj("token", token, "name", name(u));
        });
        on("POST", "account/delete", q -> {
            var u = user(q);
            arr("users").remove(u);
            sessions.values().removeIf(x -> x == u);
            return obj("deleted", true);
        });
        on("POST", "logout", q -> obj("logged_out", sessions.remove(q.headers.getOrDefault("authorization", "")) != null));
        on("GET", "search", q -> {
            String t = q.query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
            var r = new JsonArray();
            all("products").filter(p -> like(p, "name", t)).forEach(p -> r.add(prod(p)));
            all("posts").filter(p -> like(p, "title", t)).forEach(p -> r.add(img(p, "post")));
            return r;
        });
        on("GET", "posts", q -> {
            String only = "," + q.query.getOrDefault("include", "") + ",";
            var r = new JsonArray();
            all("posts").filter(p -> only.equals(",,") || only.contains("," + str(p, "id") + ","))
                    .sorted((x, y) -> str(y, "date").compareTo(str(x, "date"))).forEach(p -> r.add(img(p, "post")));
            return pg(q, r);
        });
        for (String k : List.of("pages", "custom-pages", "my-apps")) on("GET", k, q -> pg(q, arr(k.replace('-', '_'))));
        on("GET", "bookmarks", q -> mine(q, "bookmarks"));
        on("POST", "bookmarks", q -> {
            var marks = mine(q, "bookmarks");
            body(q).getAsJsonArray("post_ids").forEach(id -> addNew(marks, str(find(arr("posts"), id.getAsString()), "id")));
            return marks;
        });
        on("GET", "products", q -> {
            String c = q.query.get("category");
            var r = new JsonArray();
            all("products").filter(p -> c == null || c.equals(str(p, "category"))).forEach(p -> r.add(prod(p)));
            return pg(q, r);
        });
        on("GET", "products/details", q -> prod(find(arr("products"), q.headers.getOrDefault("product_id", ""))));
        on("POST", "products/new", q -> choose(body(q)));
        on("POST", "products/reviews", q -> {
            var in = body(q);
            var p = find(arr("products"), str(in, "product_id"));
            var all = p.getAsJsonArray("reviews");
            int n = num(in, "page", 1), size = num(in, "per_page", 10);
            return obj("product_id", p.get("id"), "average_rating", prod(p).get("average_rating"), "total_reviews", all.size(),
                    "page", n, "last_page", n * size >= all.size(), "reviews", page(n, size, all));
        });
        on("POST", "reviews", q -> {
            var u = user(q);
            var in = body(q);
            var p = find(arr("products"), str(in, "product_id"));
            int rating = num(in, "rating", 0);
            if (rating < 1 || rating > 5 || str(in, "review").isBlank()) throw new HttpError(400, "A rating of 1 to 5 and a text are needed");
            var r = obj("id", id(), "reviewer", str(in, "reviewer").isBlank() ? name(u) : str(in, "reviewer"), "rating", rating,
                    "review", str(in, "review"), "date", LocalDate.now().toString());
            p.getAsJsonArray("reviews").asList().add(0, r);
            return r;
        });
        on("GET", "wishlist", q -> pg(q, map(mine(q, "wishlist"), e -> item(e.getAsString()))));
        on("POST", "wishlist", q -> {
            var in = body(q);
            return addNew(mine(q, "wishlist"), str(item(str(in, str(in, "variation_id").isEmpty() ? "product_id" : "variation_id")), "id"));
        });
        on("GET", "cart", q -> cart(user(q)));
        on("GET", "cart/items/{id}", q -> {
            var line = find(mine(q, "cart"), q.query.get("id"));
            var v = item(q.query.get("id"));
            v.add("price", must(v.get(q.query.getOrDefault("price_key", "price")), 400, "Unknown price key"));
            return line(v, num(line, "quantity", 1));
        });
        for (String k : List.of("billing", "shipping")) {
            on("GET", "checkout/" + k, q -> form(user(q), k));
            on("POST", "checkout/" + k, q -> {
                user(q).add(k, body(q));
                if (k.equals("billing")) addNew(mine(q, "addresses"), body(q));
                return form(user(q), k);
            });
        }
        for (String k : List.of("shipping", "payment")) on("GET", "checkout/" + k + "-methods", q -> {
            user(q);
            return arr(k + "_methods");
        });
        on("POST", "orders", q -> order(user(q), body(q)));
        on("GET", "orders", q -> mine(q, "orders"));
        on("GET", "orders/{id}", q -> find(mine(q, "orders"), q.query.get("id")));
        on("GET", "profile", q -> user(q).get("profile"));
        on("POST", "profile", q -> {
            var p = user(q).getAsJsonObject("profile");
            body(q).entrySet().stream().filter(e -> p.has(e.getKey())).forEach(e -> p.add(e.getKey(), e.getValue()));
            return p;
        });
    }

    private void on(String method, String path, Route route) {
        backend.route(method, path, q -> {
            synchronized (this) {
                Object r = route.handle(q);
                return r instanceof JsonElement ? ((JsonElement) r).deepCopy() : r;
            }
        });
    }

    private JsonObject user(Request q) { return must(sessions.get(q.headers.getOrDefault("authorization", "")), 401, "Log in first"); }

    private JsonObject prod(JsonObject p) { return view(p, null, new JsonObject()); }

    private JsonObject view(JsonObject p, JsonObject v, JsonObject chosen) {
        var all = p.getAsJsonArray("reviews").asList();
        var r = put(img(p, "product"), "currency", cur(), "review_count", all.size(),
                "average_rating", Math.round(all.stream().mapToInt(e -> num(o(e), "rating", 0)).average().orElse(0) * 10) / 10.0);
        r.remove("variations");
        r.remove("reviews");
        if (v != null) {
            for (String k : List.of("id", "price", "in_stock")) if (v.has(k)) r.add(k, v.get(k));
            chosen = v.getAsJsonObject("attributes");
        }
        for (var a : r.has("attributes") ? r.getAsJsonArray("attributes") : new JsonArray()) o(a).add("selected", chosen.get(str(o(a), "name")));
        return r;
    }

    private JsonObject choose(JsonObject in) {
        var p = find(arr("products"), str(in, "product_id"));
        var chosen = in.has("attributes") ? in.getAsJsonObject("attributes") : new JsonObject();
        for (var v : vars(p)) if (o(v).getAsJsonObject("attributes").entrySet().stream().allMatch(e -> e.getValue().equals(chosen.get(e.getKey())))) return view(p, o(v), null);
        if (vars(p).size() > 0 && p.getAsJsonArray("attributes").asList().stream().allMatch(a -> chosen.has(str(o(a), "name"))))
            throw new HttpError(404, "This combination is not available");
        return view(p, null, chosen);
    }

    private JsonObject item(String id) {
        for (var p : all("products").toList()) {
            if (str(p, "id").equals(id)) return prod(p);
            for (var v : vars(p)) if (str(o(v), "id").equals(id)) return view(p, o(v), null);
        }
        throw new HttpError(404, "No product " + id);
    }

    private JsonObject line(JsonObject v, int quantity) {
        return obj("id", v.get("id"), "name", v.get("name"), "price", v.get("price"), "in_stock", v.get("in_stock"), "quantity", quantity);
    }

    private JsonObject cart(JsonObject u) {
        var items = map(u.getAsJsonArray("cart"), e -> line(item(str(o(e), "id")), num(o(e), "quantity", 1)));
        return obj("items", items, "currency", cur(), "price_key", "price", "total", money(total(items)));
    }

    private JsonObject order(JsonObject u, JsonObject in) {
        var items = cart(u).getAsJsonArray("items");
        for (var l : items) if (num(o(l), "quantity", 1) < 1 || !o(l).get("in_stock").getAsBoolean()) throw new HttpError(409, str(o(l), "name") + " cannot be ordered");
        if (items.isEmpty()) throw new HttpError(400, "The order has no items");
        String ship = str(in, "shipping_method"), pay = str(in, "payment_method");
        double total = total(items) + (ship.isEmpty() ? 0 : Double.parseDouble(str(find(arr("shipping_methods"), ship), "cost")));
        if (!pay.isEmpty()) find(arr("payment_methods"), pay);
        var order = obj("id", id(), "status", "pending", "total", money(total), "currency", cur(), "date", LocalDate.now().toString(),
                "payment_method", pay, "shipping_method", ship, "items", items);
        u.getAsJsonArray("orders").asList().add(0, order);
        u.add("cart", new JsonArray());
        return order;
    }

    private JsonObject form(JsonObject u, String k) {
        var r = obj("fields", u.get(k), "countries", seed.get("countries"));
        return k.equals("shipping") ? r : put(r, "states", seed.get("states"), "choices", seed.get("choices"), "extras", seed.get("extras"),
                "addresses", u.get("addresses"), "total", cart(u).get("total"));
    }

    private JsonObject img(JsonObject src, String type) {
        String url = backend.baseUrl() + "images/" + str(src, "id");
        return put(src.deepCopy(), "type", type, "image", url, "images", List.of(url));
    }

    private static JsonArray pg(Request q, JsonArray all) { return page(q.intQuery("page", 1), q.intQuery("per_page", 10), all); }

    private static JsonArray page(int n, int size, JsonArray all) {
        if (n < 1 || size < 1) throw new HttpError(400, "page and per_page must be positive");
        return GSON.toJsonTree(all.asList().subList(Math.min(all.size(), (n - 1) * size), Math.min(all.size(), n * size))).getAsJsonArray();
    }

    private static JsonArray map(JsonArray a, Function<JsonElement, JsonElement> f) {
        var r = new JsonArray();
        a.forEach(e -> r.add(f.apply(e)));
        return r;
    }

    private static JsonArray addNew(JsonArray a, Object e) {
        if (!a.contains(GSON.toJsonTree(e))) a.add(GSON.toJsonTree(e));
        return a;
    }

    private static JsonObject obj(Object... kv) { return put(new JsonObject(), kv); }

    private static JsonObject put(JsonObject r, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) r.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return r;
    }

    private static double total(JsonArray lines) {
        return lines.asList().stream().mapToDouble(l -> Double.parseDouble(str(o(l), "price")) * num(o(l), "quantity", 1)).sum();
    }

    private static <T> T must(T value, int status, String message) {
        if (value == null) throw new HttpError(status, message);
        return value;
    }

    private static JsonObject first(Stream<JsonObject> found, int status, String message) { return must(found.findFirst().orElse(null), status, message); }
    private static JsonObject find(JsonArray a, String id) { return first(a.asList().stream().map(Routes::o).filter(x -> str(x, "id").equals(id)), 404, "Not found: " + id); }
    private static JsonObject body(Request q) { return must(q.body, 400, "A JSON body is needed").getAsJsonObject(); }
    private static boolean like(JsonObject o, String k, String text) { return !text.isBlank() && str(o, k).toLowerCase(Locale.ROOT).contains(text); }
    private JsonArray mine(Request q, String key) { return user(q).getAsJsonArray(key); }
    private Stream<JsonObject> all(String key) { return arr(key).asList().stream().map(Routes::o); }
    private JsonArray arr(String key) { return seed.getAsJsonArray(key); }
    private JsonObject ob(String key) { return seed.getAsJsonObject(key); }
    private String cur() { return str(ob("app_settings"), "currency"); }
    private String id() { return String.valueOf(++next); }
    private static JsonArray vars(JsonObject p) { return p.has("variations") ? p.getAsJsonArray("variations") : new JsonArray(); }
    private static String name(JsonObject u) { return (str(o(u.get("profile")), "first_name") + " " + str(o(u.get("profile")), "last_name")).trim(); }
    private static JsonObject o(JsonElement e) { return e.getAsJsonObject(); }
    private static int num(JsonObject o, String k, int fallback) { return o.has(k) ? o.get(k).getAsInt() : fallback; }
    private static String money(double d) { return String.format(Locale.ROOT, "%.2f", d); }
    private static String str(JsonObject o, String k) { return o.get(k) == null || o.get(k).isJsonNull() ? "" : o.get(k).getAsString(); }
}
