/*
 * Returns the string form of the first argument that is neither empty nor "null", else null; a
 * null argument prints as "null" and is skipped, so null, "" and 5 give "5".
 */
package com.bytedance.adsdk.function;

import android.text.TextUtils;

import org.json.JSONObject;

public class ExistFunction implements Function {

    @Override
    public final Object invoke(JSONObject templateData, Object[] args) {
        if (args == null || args.length <= 0) {
            return null;
        }

        for (int i = 0; i < args.length; i++) {
            String arg = String.valueOf(args[i]);
            if (!TextUtils.isEmpty(arg) && !TextUtils.equals(arg, "null")) {
                return arg;
            }
        }

        return null;
    }

}
