// Stand-in for the ECG vendor's cloud (the service behind "api/v2/..." that the SDK's HttpClients call):
// a small in-process store. An organisation user exists once registered (registerOrgUser), a login
// checks the password and hands out a token, patients registered by a logged-in user are kept per
// organisation, a recorder is found once registered (registerDevice: by its number for a logged-in
// user, or by its MAC).
// The SDK uploads no record data over HTTP (live data goes over the WebSocket), so the cloud holds no
// records: record queries answer an empty list, a record's info "not found". No firmware is offered.
package sdk.internal.net;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class EcgCloud {
    private static final Map<String, String[]> users = new HashMap<>();      // org/userName -> password, userId
    private static final Map<String, String> tokens = new HashMap<>();       // token -> org
    private static final Map<String, JSONObject> devices = new HashMap<>();  // sn -> id, sn, name, mac
    private static final Map<String, JSONObject> patients = new HashMap<>(); // org/patient id -> fields, userId

    private EcgCloud() {
    }

    public static synchronized void registerOrgUser(String orgId, String userName, String password) {
        users.put(orgId + "/" + userName, new String[]{password, "U" + (users.size() + 1)});
    }

    public static synchronized void registerDevice(String sn, String name, String mac) {
        try {
            devices.put(sn, new JSONObject().put("id", "D" + (devices.size() + 1)).put("sn", sn).put("name", name).put("mac", mac));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The JSON envelope {code, message, data} answering a request to url with these parameters. */
    public static synchronized String answer(String url, Map<String, ?> params, String token) {
        String[] p = url.substring(url.indexOf("api/v2/") + 7).split("/");
        try {
            Object data;
            if (p[0].equals("orgs") && p.length == 3 && p[2].equals("login")) {
                String[] user = users.get(p[1] + "/" + params.get("username"));
                if (user == null) return error(404, "user not registered");
                if (!user[0].equals(String.valueOf(params.get("password")))) return error(401, "wrong password");
                String newToken = UUID.randomUUID().toString();
                tokens.put(newToken, p[1]);
                data = new JSONObject().put("token", newToken).put("userId", user[1]);
            } else if (p[0].equals("patients")) {
                String org = token == null ? null : tokens.get(token);
                if (org == null) return error(401, "not logged in");
                JSONObject patient = patients.get(org + "/" + params.get("id"));
                if (patient == null) {
                    patient = new JSONObject().put("userId", // a UUID: the SDK writes it to the recorder
                            UUID.nameUUIDFromBytes((org + "/" + params.get("id")).getBytes()).toString());
                    patients.put(org + "/" + params.get("id"), patient);
                }
                for (String k : new String[]{"name", "phone", "age", "gender", "height", "weight"}) patient.put(k, params.get(k));
                data = patient;
            } else if (p[0].equals("devices") && p.length == 2) {
                if (p[1].equals("lookup") && (token == null || !tokens.containsKey(token))) return error(401, "not logged in");
                data = p[1].equals("lookup") ? devices.get(String.valueOf(params.get("sn"))) : byMac(params.get("device-mac"));
            } else if (p[0].equals("devices") && p[2].equals("records")) {
                data = byId(p[1]) == null ? null : new JSONArray();
            } else if (p[0].equals("devices") && p[2].equals("versions")) {
                if (byId(p[1]) == null) return error(404, "device not registered");
                return "{\"code\":0,\"message\":\"no firmware update\",\"data\":null}";
            } else if (p[0].equals("config") && p[1].equals("heartbeat")) {
                data = devices.containsKey(String.valueOf(params.get("sn"))) ? new JSONObject().put("ws", 0) : null;
            } else {
                data = null;
            }
            return data == null ? error(404, "not found") : new JSONObject().put("code", 0).put("message", "ok").put("data", data).toString();
        } catch (JSONException e) {
            return error(500, e.getMessage());
        }
    }

    private static JSONObject byMac(Object mac) {
        for (JSONObject d : devices.values()) if (d.optString("mac").equalsIgnoreCase(String.valueOf(mac))) return d;
        return null;
    }

    private static JSONObject byId(String id) {
        for (JSONObject d : devices.values()) if (d.optString("id").equals(id)) return d;
        return null;
    }

    private static String error(int code, String message) {
        return "{\"code\":" + code + ",\"message\":" + JSONObject.quote(message) + ",\"data\":null}";
    }
}
