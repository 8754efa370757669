/*
 * Needs exactly three arguments: JSON object text, a key and a fallback; returns the key's value
 * as a string, or the fallback's string form when the key is absent, so for {"a":1} key a gives
 * "1" and key b with fallback x gives "x".
 */
package com.bytedance.adsdk.function;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FindFunction implements Function {

    @Override
    public final Object invoke(JSONObject templateData, Object[] args) {

        if (args == null || args.length != 3) {
            return null;
        }

        String jobject = String.valueOf(args[0]);
        if (TextUtils.isEmpty(jobject)) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(jobject);
            String key = String.valueOf(args[1]);
            if (!TextUtils.isEmpty(key)) {
                return jsonObject.optString(key, String.valueOf(args[2]));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
}
