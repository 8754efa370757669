/*
 * Looks up templateData.i18n[lang][key], with arguments ordered key, language, fallback, and
 * returns the fallback's string form whenever a step is missing or the entry is empty; without
 * exactly three arguments it returns null. With i18n {"en":{"ok":"OK"}}, arguments ok, en, D give
 * OK, while ok, fr, D give D.
 */
package com.bytedance.adsdk.function;

import android.text.TextUtils;

import org.json.JSONObject;

public class TranslateFunction implements Function {

    @Override
    public final Object invoke(JSONObject templateData, Object[] args) {
        if (args == null || args.length != 3) {
            return null;
        }

        String defaultValue = String.valueOf(args[2]);
        String lang = String.valueOf(args[1]);
        String key = String.valueOf(args[0]);

        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        if (templateData == null) {
            return defaultValue;
        }
        JSONObject json = templateData.optJSONObject("i18n");
        if (json == null) {
            return defaultValue;
        }
        JSONObject localeJson = json.optJSONObject(lang);
        if (localeJson == null) {
            return defaultValue;
        }
        String result = localeJson.optString(key);
        if (TextUtils.isEmpty(result)) {
            return defaultValue;
        } else {
            return result;
        }
    }


}
