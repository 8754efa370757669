// Stand-in for Umeng one-click login (com.umeng.umverify, not served): parses a result JSON ({"code":..,"msg":..,"token":..}).
package com.umeng.umverify.model;

import org.json.JSONObject;

public final class UMTokenRet {
    private String code;
    private String msg;
    private String token;

    public static UMTokenRet fromJson(String json) {
        UMTokenRet ret = new UMTokenRet();
        if (json == null) {
            return ret;
        }
        try {
            JSONObject obj = new JSONObject(json);
            ret.code = obj.optString("code", null);
            ret.msg = obj.optString("msg", null);
            ret.token = obj.optString("token", null);
        } catch (Exception ignored) {
            // Not JSON: an empty result.
        }
        return ret;
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
