/*
 * Tests two boxed numbers for equality when their concrete types are only known at run time.
 * numericEquals unboxes valueA by its class into int, long, float or double, then unboxes value2
 * by its class and compares the two with ==. Java's binary numeric promotion therefore decides the
 * common type. Strings, Booleans and other Number subclasses on either side raise
 * UnsupportedOperationException, and nothing is stored between calls.
 */
package com.bytedance.adsdk.expr.parse.op;

import androidx.fragment.app.a_2;

/**
 * 数值判等 只有当两个数内容完全一致时才能为true
 * 整型:
 * <p>
 * 1. 1和1相等
 * <p>
 * 2. 1和0不相等
 * <p>
 * 3. 1和0.1不相等
 * <p>
 * 4. 1和1.0相等
 * <p>
 * 小数：
 * <p>
 * 1. 1.0和2.0不相等
 * <p>
 * 2. 1.0和1.0相等
 */
public class NumericEqualsOperator {
    //  必须严格相等。
    public static boolean numericEquals(Number valueA, Number value2) {

        // Integer, Short and Byte lefts become int. Integer 1 against Double 1.0 promotes 1 to 1.0
        // and is true, while against Float 0.1f it compares 1.0f == 0.1f and is false.
        if (valueA instanceof Integer) {
            int left = (int) valueA;

            if (value2 instanceof Integer) {
                return left == (int) value2;
            } else if (value2 instanceof Short) {
                return left == (short) value2;
            } else if (value2 instanceof Byte) {
                return left == (byte) value2;
            } else if (value2 instanceof Long) {
                return left == (long) value2;
            } else if (value2 instanceof Float) {
                return left == (float) value2;
            } else if (value2 instanceof Double) {
                return left == (double) value2;
            } else {
                // A right operand outside the six boxed types, such as AtomicLong, ends here even
                // when the left side is valid.
                throw new UnsupportedOperationException(a_2.l(value2, "This type of addition operation is not supported"));
            }
        } else if (valueA instanceof Short) {
            // A Short left is widened to int, so Short 7 equals Byte 7.
            int left = (short) valueA;

            if (value2 instanceof Integer) {
                return left == (int) value2;
            } else if (value2 instanceof Short) {
                return left == (short) value2;
            } else if (value2 instanceof Byte) {
                return left == (byte) value2;
            } else if (value2 instanceof Long) {
                return left == (long) value2;
            } else if (value2 instanceof Float) {
                return left == (float) value2;
            } else if (value2 instanceof Double) {
                return left == (double) value2;
            } else {
                throw new UnsupportedOperationException(a_2.l(value2, "This type of addition operation is not supported"));
            }
        } else if (valueA instanceof Byte) {
            int left = (byte) valueA;

            if (value2 instanceof Integer) {
                return left == (int) value2;
            } else if (value2 instanceof Short) {
                return left == (short) value2;
            } else if (value2 instanceof Byte) {
                return left == (byte) value2;
            } else if (value2 instanceof Long) {
                return left == (long) value2;
            } else if (value2 instanceof Float) {
                return left == (float) value2;
            } else if (value2 instanceof Double) {
                return left == (double) value2;
            } else {
                throw new UnsupportedOperationException(a_2.l(value2, "This type of addition operation is not supported"));
            }
        } else if (valueA instanceof Long) {
            long left = (long) valueA;

            if (value2 instanceof Integer) {
                return left == (int) value2;
            } else if (value2 instanceof Short) {
                return left == (short) value2;
            } else if (value2 instanceof Byte) {
                return left == (byte) value2;
            } else if (value2 instanceof Long) {
                return left == (long) value2;
            } else if (value2 instanceof Float) {
                // Comparing long with float converts the long to float, so Long 16777217 equals
                // Float 16777216f after rounding.
                return left == (float) value2;
            } else if (value2 instanceof Double) {
                return left == (double) value2;
            } else {
                throw new UnsupportedOperationException(a_2.l(value2, "This type of addition operation is not supported"));
            }
        } else if (valueA instanceof Float) {
            // A Float left keeps float precision except against a Double, where it widens. Float
            // 0.1f against Double 0.1 compares 0.10000000149011612 with 0.1 and returns false.
            float left = (float) valueA;

            if (value2 instanceof Integer) {
                return left == (int) value2;
            } else if (value2 instanceof Short) {
                return left == (short) value2;
            } else if (value2 instanceof Byte) {
                return left == (byte) value2;
            } else if (value2 instanceof Long) {
                return left == (long) value2;
            } else if (value2 instanceof Float) {
                // Float against Float follows IEEE rules: NaN never equals itself, while 0.0f
                // equals -0.0f.
                return left == (float) value2;
            } else if (value2 instanceof Double) {
                return left == (double) value2;
            } else {
                throw new UnsupportedOperationException(a_2.l(value2, "This type of addition operation is not supported"));
            }
        } else if (valueA instanceof Double) {
            double left = (double) valueA;

            if (value2 instanceof Integer) {
                return left == (int) value2;
            } else if (value2 instanceof Short) {
                return left == (short) value2;
            } else if (value2 instanceof Byte) {
                return left == (byte) value2;
            } else if (value2 instanceof Long) {
                return left == (long) value2;
            } else if (value2 instanceof Float) {
                return left == (float) value2;
            } else if (value2 instanceof Double) {
                // Double NaN against Double NaN is false here too, because == works on the unboxed
                // primitives rather than calling Double.equals.
                return left == (double) value2;
            } else {
                throw new UnsupportedOperationException(a_2.l(value2, "This type of addition operation is not supported"));
            }
        } else {
            // Reached for any valueA that is not one of the six boxed types, including BigDecimal;
            // a String left is never parsed here.
            throw new UnsupportedOperationException(a_2.l(valueA, "This type of addition operation is not supported"));
        }
    }
}
