/*
 * Sends one JSON request per call. The alternating name and value arguments become the parameters
 * object, the request is written as a UTF-8 POST body, and the whole reply body is parsed as one
 * JSON object. Each public method fixes the method name and the argument order. Nothing is shared
 * between calls, so each call opens and closes its own connection.
 */
package ixtavan.inc.khushi.webservice;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Client of the shop's web service. Every method posts one JSON request, {"method": its own name,
 * "parameters": {its arguments by name}}, and returns the reply, whose "Value" array JSONParser
 * reads. The address is the system property "restapi.url", this machine by default. Any failure
 * throws, and the callers' background tasks catch it.
 */
public class RestAPI {

    /**
     * Read once, when the instance is constructed, so setting the property later only affects
     * RestAPI objects created afterwards.
     */
    private final String urlString = System.getProperty("restapi.url", "http://localhost:8080/");

    public RestAPI() {
    }

    /**
     * Arguments alternate name, value, name, value; an odd count leaves the last name without a
     * value and throws at namesAndValues[i + 1]. Example: call("getnotify", "token", "t",
     * "userid", "135") builds {"method":"getnotify","parameters":{"token":"t","userid":"135"}}.
     * With Android's JSONObject a null value removes its key, so a null argument is simply left
     * out, and a repeated name keeps its last value.
     */
    private JSONObject call(String method, String... namesAndValues) throws Exception {
        JSONObject parameters = new JSONObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            parameters.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        JSONObject request = new JSONObject();
        request.put("method", method);
        request.put("parameters", parameters);

        // The finally block disconnects this connection even when writing, reading or parsing
        // throws.
        HttpURLConnection connection = (HttpURLConnection) new URL(urlString).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            // Encoded as UTF-8 to match the charset named in the Content-Type header.
            out.write(request.toString().getBytes("UTF-8"));
            out.close();

            // For HTTP error statuses (400 and above) getInputStream throws an IOException, so
            // error replies reach the caller as exceptions, not as JSON.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder reply = new StringBuilder();
            String line;
            // readLine drops line breaks, which only removes whitespace between JSON tokens.
            while ((line = reader.readLine()) != null) {
                reply.append(line);
            }
            reader.close();
            // A body that is not a JSON object, such as an empty reply or a bare array, throws
            // JSONException here.
            return new JSONObject(reply.toString());
        } finally {
            connection.disconnect();
        }
    }

    public JSONObject setuser(String userid) throws Exception {
        return call("setuser", "userid", userid);
    }

    public JSONObject getnotify(String token, String userid) throws Exception {
        return call("getnotify", "token", token, "userid", userid);
    }

    public JSONObject Getuserinfo(String username, String password) throws Exception {
        return call("Getuserinfo", "username", username, "password", password);
    }

    public JSONObject setregisterinfo(String name, String email, String mobile) throws Exception {
        return call("setregisterinfo", "name", name, "email", email, "mobile", mobile);
    }

    public JSONObject setcat(String userpermission) throws Exception {
        return call("setcat", "userpermission", userpermission);
    }

    public JSONObject setsubcat(String userid, String catid) throws Exception {
        return call("setsubcat", "userid", userid, "catid", catid);
    }

    public JSONObject setbacktrack(String catid) throws Exception {
        return call("setbacktrack", "catid", catid);
    }

    public JSONObject getproduct(String catid) throws Exception {
        return call("getproduct", "catid", catid);
    }

    public JSONObject Getcatemail(String catid) throws Exception {
        return call("Getcatemail", "catid", catid);
    }

    /**
     * Six parameters, sent in this order; the caller's argument order must match the names paired
     * with them.
     */
    public JSONObject Getcatemail1(String userid, String catid, String name, String email, String subject,
                                   String message) throws Exception {
        return call("Getcatemail1", "userid", userid, "catid", catid, "name", name, "email", email,
                "subject", subject, "message", message);
    }

    public JSONObject getsliders(String userid) throws Exception {
        return call("getsliders", "userid", userid);
    }

    public JSONObject getadvertice(String userid) throws Exception {
        return call("getadvertice", "userid", userid);
    }

    public JSONObject getofferdone(String userid) throws Exception {
        return call("getofferdone", "userid", userid);
    }

    public JSONObject getofferlock(String userid, String offerid, String clientid) throws Exception {
        return call("getofferlock", "userid", userid, "offerid", offerid, "clientid", clientid);
    }

    public JSONObject getvideo(String userid) throws Exception {
        return call("getvideo", "userid", userid);
    }

    public JSONObject setcontactus(String userid) throws Exception {
        return call("setcontactus", "userid", userid);
    }

    public JSONObject addvisitorinquiry(String userid, String name, String email, String title, String query)
            throws Exception {
        return call("addvisitorinquiry", "userid", userid, "name", name, "email", email, "title", title,
                "query", query);
    }
}
