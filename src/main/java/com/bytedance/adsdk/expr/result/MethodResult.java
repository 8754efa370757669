/*
 * Holds a method name with its argument values; toString prints the name quoted and the arguments
 * through Arrays.toString.
 */
package com.bytedance.adsdk.expr.result;

import java.util.Arrays;

public class MethodResult {
    public String methodName;
    public Object[] args;

    @Override
    public final String toString() {
        return "MethodResult{" +
                "methodName='" + methodName + '\'' +
                ", args=" + Arrays.toString(args) +
                '}';
    }
}
