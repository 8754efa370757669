/*
 * Maps a method name to a fresh Function instance on each call, matching exist, isDigit, find and
 * translate exactly and case-sensitively; a null, empty or unknown name gives null.
 */
package com.bytedance.adsdk.function;

import android.text.TextUtils;

public class FunctionFactory {

    public static Function create(String methodName) {

        if (TextUtils.isEmpty(methodName)) {
            return null;
        }

        switch (methodName) {
            case "exist":
                return new ExistFunction();

            case "isDigit":
                return new IsDigitFunction();

            case "find":
                return new FindFunction();

            case "translate":
                return new TranslateFunction();

            default:
                return null;

        }

    }

}
