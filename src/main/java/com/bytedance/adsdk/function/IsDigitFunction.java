/*
 * Returns true when the first argument's string form parses as a double, so "3.5", "1e3" and "NaN"
 * pass while "abc" or a null argument give false.
 */
package com.bytedance.adsdk.function;

import org.json.JSONObject;

public class IsDigitFunction implements Function {

    @Override
    public final Object invoke(JSONObject templateData, Object[] args) {

        if (args == null || args.length <= 0) {
            return false;
        }

        try {
            Double.parseDouble(String.valueOf(args[0]));
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

}
