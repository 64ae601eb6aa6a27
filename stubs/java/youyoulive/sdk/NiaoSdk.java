// Stand-in for the urine analyser SDK's entry: initialisation and the colour data sent for cloud reading.
package youyoulive.sdk;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

public class NiaoSdk {
    private static Context context;
    private static String appKey;

    public static void init(Context appContext, String key) {
        context = appContext;
        appKey = key;
    }

    /** Each pad as a list of [r, g, b] samples. */
    public static JSONArray colorsToJson(List<List<float[]>> colors) {
        JSONArray out = new JSONArray();
        for (List<float[]> pad : colors) {
            JSONArray samples = new JSONArray();
            for (float[] rgb : pad) {
                JSONArray c = new JSONArray();
                for (float v : rgb) {
                    try {
                        c.put((double) v);
                    } catch (JSONException ignored) {
                    }
                }
                samples.put(c);
            }
            out.put(samples);
        }
        return out;
    }
}
