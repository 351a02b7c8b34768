/*
 * Stand-in for the shop's web service, which can't be had here. It answers the app's RestAPI on
 * this machine: one JSON request per HTTP POST, {"method": ..., "parameters": {...}}, answered with
 * {"Value": [rows]} worked out from the data in shop.json beside it. What the app adds
 * (registrations, offers taken) is kept in memory; mail the service would send is recorded and
 * printed, not sent. It stands for the shop's picture hosts too: with the JVM's http.proxyHost and
 * http.proxyPort pointed at it, a GET for a picture that shop.json names is answered with the
 * placeholder of its kind from photos/ beside it, one plain colour a kind; other names get 404.
 * Started in-process by the tests and the start, or on its own with main().
 */
package shopservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopService implements HttpHandler {

    public static final String DATA = "stubs/shopservice/shop.json";

    /** The fields of each kind of row, as the app's JSONParser reads them. */
    static final String USER = "userid username password emailid phoneno approved usertype userpermission isactive"
            + " createrid loginonoff advertiseonoff slideronoff videoonoff phoneonoff offeronoff";
    static final String CATEGORY = "catid catname imagename parcatid isactive description price parc peraname hasproduct";
    static final String PRODUCT = "imagid imagepath discription catname description imagename catid";
    static final String ADVERT = "adverticeid adverticeimage adverticelink userid isactive";
    static final String ABOUT = "aboutusid aboutus latid lonid userid address emailid contactno1 contactno2";
    /** Each kind of picture: the table and field that name it, and its placeholder in photos/. */
    static final String[][] PICTURES = {{"categories", "imagename", "category"}, {"products", "imagepath", "product"},
            {"sliders", "imagename", "slider"}, {"adverts", "adverticeimage", "advert"}, {"offers", "offerimage", "offer"},
            {"videos", "videopath", "video"}};

    public final JSONObject data;
    public final List<String> requests = new ArrayList<>();
    public final List<String> mails = new ArrayList<>();
    private final Map<String, LocalDate> offerTakenOn = new HashMap<>();
    private final HttpServer server;
    private final Path photos;

    public ShopService(String dataFile, int port) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        photos = Paths.get(dataFile).resolveSibling("photos");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    public static void main(String[] args) throws Exception {
        ShopService service = new ShopService(DATA, args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("shop service stand-in at " + service.url());
    }

    public String url() {
        return "http://localhost:" + port() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        try {
            if (exchange.getRequestMethod().equals("GET")) {
                body = picture(exchange.getRequestURI().getPath());
                status = body == null ? 404 : 200;
            } else {
                JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String method = request.getString("method");
                JSONObject parameters = request.getJSONObject("parameters");
                requests.add(method + " " + parameters);
                System.out.println("[shop service] " + method + " " + parameters);
                body = new JSONObject().put("Value", answer(method, parameters)).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (JSONException e) {
            status = 400;
            body = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    /** The placeholder for the picture a path names, or null when shop.json doesn't hold it. */
    private byte[] picture(String path) throws IOException, JSONException {
        String[] parts = path.split("/");
        // A video's thumbnail is /vi/<videopath>/0.jpg; the other paths end with the picture's name.
        String name = parts.length > 2 && parts[1].equals("vi") ? parts[2] : parts[parts.length - 1];
        for (String[] kind : PICTURES) {
            if (find(kind[0], kind[1], name) != null) {
                return Files.readAllBytes(photos.resolve(kind[2] + ".png"));
            }
        }
        return null;
    }

    private JSONArray answer(String method, JSONObject p) throws JSONException {
        switch (method) {
            case "setuser":
                return rowOr(find("users", "userid", p.getString("userid")), USER);
            case "Getuserinfo": {
                JSONObject user = find("users", "username", p.getString("username"));
                boolean match = user != null && user.getString("password").equals(p.getString("password"));
                return rowOr(match ? user : null, USER);
            }
            case "setregisterinfo":
                return register(p.getString("name"), p.getString("email"), p.getString("mobile"));
            case "setcat":
                return children(p.getString("userpermission"));
            case "setsubcat": {
                JSONObject category = find("categories", "catid", p.getString("catid"));
                JSONArray rows = category != null && !products(category).isEmpty()
                        ? new JSONArray().put(category(category)) : children(p.getString("catid"));
                return rows.length() > 0 ? rows : rowOr(null, CATEGORY);
            }
            case "setbacktrack": {
                // The level above the one shown: the children of the row's grandparent, unless that
                // is a top category (its parent is no category) or no category at all.
                JSONObject row = find("categories", "catid", p.getString("catid"));
                JSONObject parent = row == null ? null : find("categories", "catid", row.getString("parcatid"));
                JSONObject grandparent = parent == null ? null : find("categories", "catid", parent.getString("parcatid"));
                boolean above = grandparent != null && find("categories", "catid", grandparent.getString("parcatid")) != null;
                return above ? children(grandparent.getString("catid")) : rowOr(null, CATEGORY, "android1");
            }
            case "getproduct": {
                JSONObject category = find("categories", "catid", p.getString("catid"));
                JSONArray rows = new JSONArray();
                for (JSONObject product : category == null ? new ArrayList<JSONObject>() : products(category)) {
                    rows.put(new JSONObject(product.toString())
                            .put("catname", category.getString("catname"))
                            .put("description", category.getString("description"))
                            .put("imagename", category.getString("imagename")));
                }
                return rows.length() > 0 ? rows : rowOr(null, PRODUCT);
            }
            case "Getcatemail": {
                JSONObject category = find("categories", "catid", p.getString("catid"));
                return rowOr(category == null ? null : category(category), CATEGORY);
            }
            case "Getcatemail1": {
                JSONObject category = find("categories", "catid", p.getString("catid"));
                if (category == null) {
                    return returnvalue("android");
                }
                mail(shopEmail(p.getString("userid")), p.getString("subject"), "Inquiry about " + category.getString("catname")
                        + " from " + p.getString("name") + " <" + p.getString("email") + ">: " + p.getString("message"));
                return returnvalue("done");
            }
            case "getsliders":
                return select("sliders", p.getString("userid"), false);
            case "getadvertice": {
                JSONArray rows = select("adverts", p.getString("userid"), true);
                return rows.length() > 0 ? rows : rowOr(null, ADVERT);
            }
            case "getofferdone":
                return select("offers", p.getString("userid"), true);
            case "getofferlock":
                return lockOffer(p.getString("userid"), p.getString("offerid"), p.getString("clientid"));
            case "getvideo":
                return select("videos", p.getString("userid"), false);
            case "setcontactus":
                return rowOr(find("aboutus", "userid", p.getString("userid")), ABOUT);
            case "addvisitorinquiry": {
                if (find("users", "userid", p.getString("userid")) == null) {
                    return returnvalue("android");
                }
                mail(shopEmail(p.getString("userid")), p.getString("title"), "Visitor inquiry from " + p.getString("name")
                        + " <" + p.getString("email") + ">: " + p.getString("query"));
                return returnvalue("done");
            }
            default:
                throw new JSONException("no such method: " + method);
        }
    }

    private JSONArray register(String name, String email, String mobile) throws JSONException {
        JSONArray users = data.getJSONArray("users");
        int last = 0;
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("emailid").equalsIgnoreCase(email)) {
                return returnvalue("android");
            }
            last = Math.max(last, Integer.parseInt(users.getJSONObject(i).getString("userid")));
        }
        JSONObject user = new JSONObject();
        for (String field : USER.split(" ")) {
            user.put(field, "False");
        }
        String userid = String.valueOf(last + 1);
        user.put("userid", userid).put("username", name).put("password", "").put("emailid", email)
                .put("phoneno", mobile).put("usertype", "customer").put("userpermission", "").put("createrid", "");
        users.put(user);
        return returnvalue(userid);
    }

    private JSONArray lockOffer(String userid, String offerid, String clientid) throws JSONException {
        JSONObject offer = find("offers", "offerid", offerid);
        if (offer == null || !offer.getString("userid").equals(userid) || !offer.getString("isactive").equals("True")) {
            return returnvalue("android");
        }
        LocalDate today = LocalDate.now();
        if (today.equals(offerTakenOn.get(clientid))) {
            return returnvalue("android1");
        }
        offerTakenOn.put(clientid, today);
        JSONObject client = find("users", "userid", clientid);
        mail(client == null ? clientid : client.getString("emailid"), "Your offer for today",
                offer.getString("offertitle") + ": " + offer.getString("offerdesc"));
        return returnvalue("done");
    }

    /** The active categories under a parent, each with its worked-out fields. */
    private JSONArray children(String parcatid) throws JSONException {
        JSONArray categories = data.getJSONArray("categories");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            if (category.getString("parcatid").equals(parcatid) && category.getString("isactive").equals("True")) {
                rows.put(category(category));
            }
        }
        return rows;
    }

    /** A category row with hasproduct, parc (its number of active children) and peraname (its parent's name). */
    private JSONObject category(JSONObject category) throws JSONException {
        JSONObject parent = find("categories", "catid", category.getString("parcatid"));
        return new JSONObject(category.toString())
                .put("hasproduct", products(category).isEmpty() ? "False" : "True")
                .put("parc", String.valueOf(children(category.getString("catid")).length()))
                .put("peraname", parent == null ? "" : parent.getString("catname"));
    }

    private List<JSONObject> products(JSONObject category) throws JSONException {
        JSONArray products = data.getJSONArray("products");
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < products.length(); i++) {
            if (products.getJSONObject(i).getString("catid").equals(category.getString("catid"))) {
                rows.add(products.getJSONObject(i));
            }
        }
        return rows;
    }

    private JSONArray select(String table, String userid, boolean activeOnly) throws JSONException {
        JSONArray all = data.getJSONArray(table);
        JSONArray rows = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject row = all.getJSONObject(i);
            if (row.getString("userid").equals(userid) && (!activeOnly || row.getString("isactive").equals("True"))) {
                rows.put(row);
            }
        }
        return rows;
    }

    private JSONObject find(String table, String key, String value) throws JSONException {
        JSONArray all = data.getJSONArray(table);
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString(key).equals(value)) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    /** The row, or the service's "nothing" answer: one row whose every field is "android" (or the given value). */
    private static JSONArray rowOr(JSONObject row, String fields) throws JSONException {
        return rowOr(row, fields, "android");
    }

    private static JSONArray rowOr(JSONObject row, String fields, String nothing) throws JSONException {
        if (row == null) {
            row = new JSONObject();
            for (String field : fields.split(" ")) {
                row.put(field, nothing);
            }
        }
        return new JSONArray().put(row);
    }

    private static JSONArray returnvalue(String value) throws JSONException {
        return new JSONArray().put(new JSONObject().put("returnvalue", value));
    }

    private String shopEmail(String userid) throws JSONException {
        JSONObject shop = find("users", "userid", userid);
        return shop == null ? userid : shop.getString("emailid");
    }

    private void mail(String to, String subject, String text) {
        String mail = "To: " + to + " | Subject: " + subject + " | " + text;
        mails.add(mail);
        System.out.println("[shop service] mail " + mail);
    }
}
