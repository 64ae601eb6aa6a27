// Part of the stand-in for the app's REST server: its in-memory data, collections of JSON records keyed
// by kind, loaded from the seed file, with the lookups, filters and paging the routes share.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

class Store {

    static final long DAY = 24L * 3600 * 1000;

    private final Map<String, List<JsonObject>> kinds = new LinkedHashMap<>();

    /**
     * The seed is one JSON object: each member a kind with its list of records, except "files" (path ->
     * base64 content, served under base URL + "file/"). In its text, ${base} stands for the base URL and
     * ${day:N} for the time N days from now, in milliseconds.
     */
    void load(File seed, String baseUrl, Map<String, byte[]> files) throws IOException {
        String text = new String(Files.readAllBytes(seed.toPath()), "UTF-8").replace("${base}", baseUrl);
        Matcher m = Pattern.compile("\\$\\{day:([+-]?\\d+)}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, String.valueOf(System.currentTimeMillis() + Long.parseLong(m.group(1)) * DAY));
        }
        m.appendTail(sb);
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(sb.toString()).getAsJsonObject().entrySet()) {
            if (e.getKey().equals("files")) {
                for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                    files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
                }
            } else {
                for (JsonElement record : e.getValue().getAsJsonArray()) {
                    all(e.getKey()).add(record.getAsJsonObject());
                }
            }
        }
    }

    List<JsonObject> all(String kind) {
        return kinds.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    List<JsonObject> where(String kind, Predicate<JsonObject> test) {
        return all(kind).stream().filter(test).collect(Collectors.toList());
    }

    JsonObject first(String kind, String field, String value) {
        for (JsonObject o : all(kind)) {
            if (str(o, field).equals(value)) {
                return o;
            }
        }
        return null;
    }

    JsonObject byId(String kind, long id) {
        return first(kind, "id", String.valueOf(id));
    }

    /** A doctor as others see one: without secrets, with hospital, department and title joined in. */
    JsonObject doctorView(long id) {
        JsonObject doctor = byId("doctor", id);
        if (doctor == null) {
            return null;
        }
        JsonObject view = doctor.deepCopy();
        for (String secret : new String[]{"token", "password", "passwordPlain", "withdrawPassword"}) {
            view.remove(secret);
        }
        JsonObject hospital = byId("hospital", num(doctor, "hospitalId", 0));
        JsonObject department = byId("department", num(doctor, "departmentId", 0));
        JsonObject title = byId("doctorTitle", num(doctor, "doctorTitleId", 0));
        view.add("hospitalDto", hospital);
        view.add("departmentDto", department);
        view.add("doctorTitleDto", title);
        view.addProperty("hospitalName", hospital == null ? "" : str(hospital, "name"));
        view.addProperty("departmentName", department == null ? str(doctor, "departmentName") : str(department, "name"));
        view.addProperty("positionName", title == null ? str(doctor, "positionName") : str(title, "name"));
        return view;
    }

    /** Adds a record, giving it the next free id when it has none. */
    JsonObject insert(String kind, JsonObject o) {
        if (!o.has("id")) {
            o.addProperty("id", all(kind).stream().mapToLong(r -> num(r, "id", 0)).max().orElse(0) + 1);
        }
        all(kind).add(o);
        return o;
    }

    boolean delete(String kind, long id) {
        return all(kind).removeIf(o -> num(o, "id", 0) == id);
    }

    /** Sorted by a numeric field, ascending. */
    static List<JsonObject> sorted(List<JsonObject> list, String field) {
        list.sort(Comparator.comparingLong(o -> num(o, field, 0)));
        return list;
    }

    /** The request's page (pageIndex from 0, pageSize; no pageSize: all). */
    static StandInServer.Page page(List<JsonObject> list, StandInServer.Req r) {
        return page(list, r, 0);
    }

    /** The request's page, for a route whose callers count pageIndex from first (0 or 1). */
    static StandInServer.Page page(List<JsonObject> list, StandInServer.Req r, int first) {
        long size = r.num("pageSize", 0);
        long from = size > 0 ? Math.min(Math.max(r.num("pageIndex", first) - first, 0) * size, list.size()) : 0;
        long to = size > 0 ? Math.min(from + size, list.size()) : list.size();
        return new StandInServer.Page(new ArrayList<>(list.subList((int) from, (int) to)), list.size());
    }

    /** A field as text ("" when absent or null). */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field as a number, whether sent as a number or as text; def when absent or not a number. */
    static long num(JsonObject o, String key, long def) {
        try {
            String s = str(o, key);
            return s.isEmpty() ? def : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
