/*
 * Stores Java-serializable objects in a private SharedPreferences file. writeObject serializes
 * with ObjectOutputStream, Base64-encodes the bytes and saves the string under the key; readObject
 * reverses these steps. The preferences instance is cached in a static field taken from the
 * application context, so the first call creates it and later calls reuse it. Every method catches
 * exceptions and logs them. A failed write leaves the old value in place, and a failed read
 * returns null, the same as a missing key.
 */
package com.ixrarel.doctor.fui.futils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.norravex.kits.utils.Base64Utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SpObjectUtils {
    /**
     * Set once by getPreference and never reset afterwards.
     */
    private static SharedPreferences sPref = null;

    private static SharedPreferences getPreference(Context context) {
        if (sPref == null) {
            // Taking the application context keeps the static field from holding on to whichever
            // Activity called first.
            sPref = context.getApplicationContext().getSharedPreferences("f_object_sp", Context.MODE_PRIVATE);
        }
        return sPref;
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        return getPreference(context).edit();

    }

    // 保存对象到SP
    public static void writeObject(Context context, String key, Object object) {
        try {
            // 创建字节输出流
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 创建对象输出流，并封装字节流
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            // 将对象写入字节流
            oos.writeObject(object);
            // 将字节流编码成base64的字符串
            String baseLaylist = new String(Base64Utils.encode(baos.toByteArray()));
            SharedPreferences.Editor editor = getEditor(context);
            // commit writes synchronously on the calling thread. A non-Serializable object throws
            // earlier, at writeObject, so nothing is stored for it.
            editor.putString(key, baseLaylist).commit();
        } catch (Exception e) {
            Log.e("test", "saveObject error", e);
        }
    }

    // 从SP中获取对象
    public static Object readObject(Context context, String key) {
        try {
            SharedPreferences sharedPreferences = getPreference(context);
            String baseLaylist = sharedPreferences.getString(key, null);
            // A missing key and an empty string both return null before any decoding.
            if (TextUtils.isEmpty(baseLaylist)) {
                return null;
            }
            byte[] base64 = Base64Utils.decode(baseLaylist);
            ByteArrayInputStream bais = new ByteArrayInputStream(base64);
            ObjectInputStream ois = new ObjectInputStream(bais);
            // The result is a plain Object; the caller must cast it to the type that was stored.
            return ois.readObject();
        } catch (Exception e) {
            Log.e("test", "readObject error", e);
        }
        return null;
    }

    /**
     * SP中移除对象
     *
     * @param context 上下文连接
     * @param key SP中的存储Key
     */
    public static Object removeObject(Context context, String key) {
        // Always returns null, whether or not the removal succeeded.
        try {
            SharedPreferences.Editor editor = getEditor(context);
            editor.remove(key).commit();
        } catch (Exception e) {
            Log.e("test", "readObject error", e);
        }
        return null;
    }

}
