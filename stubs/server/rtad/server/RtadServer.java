/*
 * Stand-in for the authority's server (the base URL in GetRetrofit): the WordPress posts route
 * of its news site and the appointment endpoints that api/API_Connect.java calls. It is a small
 * HTTP server on 127.0.0.1 that reads its register (posts, licences, schools, holidays, daily
 * capacities) from a JSON data file, keeps the bookings made through it, and answers from that
 * state. Images named in the posts are served from the data file's folder.
 */
package rtad.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RtadServer {

    private static final String FOUND = "000";
    private static final String REFUSED = "001";
    public static final String UNKNOWN_LICENCE = "လိုင်စင်အမှတ် မတွေ့ပါ";
    private static final String LICENCE_FOUND = "လိုင်စင် တွေ့ရှိပါသည်";
    private static final String BOOKED = "ရက်ချိန်း ယူပြီးပါပြီ";
    private static final String DAY_CLOSED = "ရွေးချယ်ထားသောနေ့တွင် ရက်ချိန်း မရနိုင်ပါ";
    private static final String ALREADY_BOOKED = "ဤလိုင်စင်ဖြင့် ရက်ချိန်းယူပြီး ဖြစ်ပါသည်";
    public static final String NO_BOOKING = "ရက်ချိန်း မတွေ့ပါ";
    private static final String RENEWED = "ပုံစံ ပြန်လည်ရယူနိုင်ပါပြီ";
    public static final String CANCELLED = "ရက်ချိန်း ဖျက်ပြီးပါပြီ";
    private static final String BAD_DATE = "ရက်စွဲ မှားနေပါသည်";

    private final Gson gson = new Gson();
    private final JsonObject register;
    private final Path folder;
    private final List<Map<String, String>> bookings = new ArrayList<>();
    private final HttpServer http;
    private int appforms;

    private RtadServer(Path dataFile, int port) throws IOException {
        register = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        folder = dataFile.toAbsolutePath().getParent();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1; port 0 takes a free port. */
    public static RtadServer start(Path dataFile, int port) throws IOException {
        return new RtadServer(dataFile, port);
    }

    /** The base URL to give GetRetrofit, with its trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The bookings held now, each with the form fields it was made with. */
    public synchronized List<Map<String, String>> bookings() {
        return new ArrayList<>(bookings);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String service = service(path);
        Object answer;
        if (path.startsWith("/wp-content/uploads/")) {
            // Only the last path segment is looked up, in the data file's folder, and each hit is
            // sent as image/png; a real WordPress site serves an upload at its full path with the
            // file's own content type.
            Path image = folder.resolve(path.substring(path.lastIndexOf('/') + 1));
            if (Files.isRegularFile(image)) {
                send(exchange, 200, "image/png", Files.readAllBytes(image));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
            return;
        } else if (path.equals("/") && "/wp/v2/posts".equals(query.get("rest_route"))) {
            answer = posts(query);
        } else if (path.equals("/appointment/apiresrtad/requesttrainingschool.php")) {
            answer = schools();
        } else if (path.equals("/appointment/apiresrtad/checklicence.php")) {
            answer = checkDrivingLicence(form);
        } else if (path.equals("/appointment/apiresrtad/calendar.php")) {
            answer = closedDays(form.get("office"), "driving", "rule");
        } else if (path.equals("/rtadcar/appointment/apiresrtad/checklicencecar.php")
                || path.equals("/rtadupdate/carcheck/appointment/apiresrtad/checklicencecar.php")) {
            answer = checkCarLicence(form);
        } else if (path.equals("/rtadcar/appointment/apiresrtad/calendar.php")) {
            answer = closedDays(form.get("office"), "car");
        } else if (path.equals("/rtadupdate/carcheck/appointment/apiresrtad/calendar.php")) {
            answer = closedDays(form.get("office"), "check");
        } else if (path.endsWith(".php") && service != null) {
            String action = path.substring(path.lastIndexOf('/') + 1);
            if (action.startsWith("requestbook")) {
                answer = book(service, form);
            } else if (action.equals("renew.php")) {
                answer = renew(service, form);
            } else if (action.equals("cancel.php")) {
                answer = cancel(service, form);
            } else {
                answer = null;
            }
        } else {
            answer = null;
        }
        if (answer == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json; charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String service(String path) {
        if (path.startsWith("/appointment/")) return "driving";
        if (path.startsWith("/rtadrule/")) return "rule";
        if (path.startsWith("/rtadcar/")) return "car";
        if (path.startsWith("/rtadupdate/carcheck/")) return "check";
        return null;
    }

    /** The posts of the category, newest first, one page of per_page; past the last page none. */
    private JsonArray posts(Map<String, String> query) {
        // Unlike the WordPress REST API, which answers 400 past the last page and sends X-WP-Total
        // and X-WP-TotalPages headers, this stub answers 200 with an empty array and no such
        // headers, and each post carries only date, title.rendered and content.rendered.
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement post : register.getAsJsonArray("posts")) {
            JsonObject p = post.getAsJsonObject();
            // Matches only a single category id, while WordPress takes a comma-separated list of
            // ids.
            if (query.get("categories") == null || p.getAsJsonArray("categories").contains(JsonParser.parseString(query.get("categories")))) {
                posts.add(p);
            }
        }
        posts.sort(Comparator.comparing((JsonObject p) -> p.get("date").getAsString()).reversed());
        // per_page is taken as given here, while WordPress refuses values above 100 or below 1
        // with a 400; a non-number makes parseInt throw here.
        int perPage = Integer.parseInt(query.getOrDefault("per_page", "10"));
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        JsonArray answer = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(posts.size(), page * perPage); i++) {
            JsonObject p = posts.get(i);
            JsonObject out = new JsonObject();
            out.addProperty("date", p.get("date").getAsString());
            out.add("title", rendered(p.get("title").getAsString()));
            out.add("content", rendered(p.get("content").getAsString().replace("src=\"/", "src=\"" + url())));
            answer.add(out);
        }
        return answer;
    }

    private static JsonObject rendered(String html) {
        JsonObject o = new JsonObject();
        o.addProperty("rendered", html);
        return o;
    }

    private List<Map<String, String>> schools() {
        List<Map<String, String>> answer = new ArrayList<>();
        for (JsonElement school : register.getAsJsonArray("schools")) {
            answer.add(Map.of("schoolName", school.getAsString()));
        }
        return answer;
    }

    private JsonObject drivingLicence(String number, String office) {
        for (JsonElement e : register.getAsJsonArray("drivingLicences")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("number").getAsString().equalsIgnoreCase(number) && l.get("office").getAsString().equals(office)) {
                return l;
            }
        }
        return null;
    }

    private JsonObject carLicence(String number) {
        for (JsonElement e : register.getAsJsonArray("carLicences")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("number").getAsString().equalsIgnoreCase(number)) {
                return l;
            }
        }
        return null;
    }

    private Map<String, Object> checkDrivingLicence(Map<String, String> form) {
        JsonObject licence = drivingLicence(form.get("tlicenceNo"), form.get("tlicenceIssue"));
        if (licence == null) {
            return reply(REFUSED, UNKNOWN_LICENCE);
        }
        Map<String, Object> answer = reply(FOUND, LICENCE_FOUND);
        for (String field : new String[]{"NameEng", "NRC_no", "F_name", "DOB", "Address"}) {
            answer.put(field, licence.get(field).getAsString());
        }
        return answer;
    }

    private Map<String, Object> checkCarLicence(Map<String, String> form) {
        JsonObject car = carLicence(form.get("licenceNo"));
        if (car == null) {
            return reply(REFUSED, UNKNOWN_LICENCE);
        }
        Map<String, Object> answer = reply(FOUND, LICENCE_FOUND);
        for (String field : new String[]{"MAKE_MODEL", "TYPE", "D_E"}) {
            answer.put(field, car.get(field).getAsString());
        }
        return answer;
    }

    private static String licenceOf(Map<String, String> form) {
        return form.containsKey("tlicenceNo") ? form.get("tlicenceNo") : form.get("licenceNo");
    }

    private Map<String, Object> book(String service, Map<String, String> form) {
        String licence = licenceOf(form);
        boolean known = service.equals("driving") || service.equals("rule")
                ? drivingLicence(licence, form.get("tlicenceIssue")) != null
                : carLicence(licence) != null;
        if (!known) {
            return reply(REFUSED, UNKNOWN_LICENCE);
        }
        LocalDate day = date(form.get("date"));
        if (day == null) {
            return reply(REFUSED, BAD_DATE);
        }
        for (Map<String, String> b : bookings) {
            if (b.get("service").equals(service) && b.get("licence").equalsIgnoreCase(licence)) {
                return reply(REFUSED, ALREADY_BOOKED);
            }
        }
        String[] sharing = service.equals("driving") || service.equals("rule") ? new String[]{"driving", "rule"} : new String[]{service};
        if (closed(form.get("office"), day, sharing)) {
            return reply(REFUSED, DAY_CLOSED);
        }
        Map<String, String> booking = new HashMap<>(form);
        booking.put("service", service);
        booking.put("licence", licence);
        booking.put("day", day.toString());
        booking.put("appform", String.format("%s-%04d", service.toUpperCase(), ++appforms));
        bookings.add(booking);
        Map<String, Object> answer = reply(FOUND, BOOKED);
        answer.put("appform", booking.get("appform"));
        return answer;
    }

    /** The booking of this service, licence and day (and issuing office, where one is sent). */
    private Map<String, String> booking(String service, Map<String, String> form) {
        LocalDate day = date(form.get("date"));
        for (Map<String, String> b : bookings) {
            if (b.get("service").equals(service) && b.get("licence").equalsIgnoreCase(licenceOf(form))
                    && day != null && b.get("day").equals(day.toString())
                    && (form.get("tlicenceIssue") == null || form.get("tlicenceIssue").equals(b.get("tlicenceIssue")))) {
                return b;
            }
        }
        return null;
    }

    private Map<String, Object> renew(String service, Map<String, String> form) {
        Map<String, String> booking = booking(service, form);
        if (booking == null) {
            return reply(REFUSED, NO_BOOKING);
        }
        Map<String, Object> answer = reply(FOUND, RENEWED);
        answer.put("appform", booking.get("appform"));
        return answer;
    }

    private Map<String, Object> cancel(String service, Map<String, String> form) {
        Map<String, String> booking = booking(service, form);
        if (booking == null) {
            return reply(REFUSED, NO_BOOKING);
        }
        bookings.remove(booking);
        return reply(FOUND, CANCELLED);
    }

    /** Sundays, holidays and full days at the office from today to a month ahead. */
    private Map<String, String> closedDays(String office, String... services) {
        Map<String, String> answer = new LinkedHashMap<>();
        LocalDate today = LocalDate.now();
        for (LocalDate day = today; !day.isAfter(today.plusMonths(1)); day = day.plusDays(1)) {
            if (closed(office, day, services)) {
                answer.put(String.valueOf(answer.size()), day.toString());
            }
        }
        return answer;
    }

    private boolean closed(String office, LocalDate day, String... services) {
        if (day.getDayOfWeek() == DayOfWeek.SUNDAY || register.getAsJsonArray("holidays").contains(JsonParser.parseString(day.toString()))) {
            return true;
        }
        int booked = 0;
        for (Map<String, String> b : bookings) {
            if (List.of(services).contains(b.get("service")) && b.get("day").equals(day.toString()) && b.get("office").equals(office)) {
                booked++;
            }
        }
        JsonObject capacity = register.getAsJsonObject("dailyCapacity");
        return booked >= capacity.get(capacity.has(office) ? office : "default").getAsInt();
    }

    /** MM/dd/yyyy from the driving, rule and driving request screens; dd-MM-yyyy from the others. */
    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text, DateTimeFormatter.ofPattern(text.contains("/") ? "MM/dd/yyyy" : "dd-MM-yyyy"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, Object> reply(String code, String text) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", code);
        answer.put("responseCode", code);
        answer.put("error", text);
        return answer;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
