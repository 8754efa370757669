/*
 * Evaluates a > b when the operands arrive as Object and Number, so their exact boxed types must
 * be found at run time. objectGreaterThan unboxes an Integer, Short or Byte left side to int, a
 * Long to long and a Double to double, then compares it against each supported right type. A Float
 * left or a numeric String goes through greaterThan instead, which compares with a float left
 * side. Every comparison follows Java's binary numeric promotion, and an unsupported type on
 * either side ends in UnsupportedOperationException.
 */
package com.bytedance.adsdk.expr.parse.op;

import androidx.fragment.app.a_2;

/**
 * a > b
 * <p>
 * 布尔值默认不能比较大小
 */
public class GreaterThanOperator {
    /**
     * Unboxes valueB by its runtime class: int, short, byte and long values are converted to
     * float, while a Double widens valueA to double. Example: greaterThan(2.5f, Integer 2)
     * compares 2.5f > 2.0f and returns true. A long can round, so Long 16777217 is compared as
     * 16777216f. A NaN on either side gives false.
     */
    public static Boolean greaterThan(float valueA, Number valueB) {
        // Only the six standard boxed types match; other Number subclasses such as BigDecimal or
        // AtomicInteger reach the exception.
        if (valueB instanceof Integer) {
            return valueA > (int) valueB;
        } else if (valueB instanceof Short) {
            return valueA > (short) valueB;
        } else if (valueB instanceof Byte) {
            return valueA > (byte) valueB;
        } else if (valueB instanceof Long) {
            return valueA > (long) valueB;
        } else if (valueB instanceof Float) {
            return valueA > (float) valueB;
        } else if (valueB instanceof Double) {
            // valueA widens to double exactly, so greaterThan(0.1f, Double 0.1) compares
            // 0.10000000149011612 > 0.1 and returns true.
            return valueA > (double) valueB;
        } else {
            throw new UnsupportedOperationException(a_2.l(valueB, "This type of addition operation is not supported"));
        }
    }

    /**
     * 数值或数值字符串 a 与数值 b 比较 a > b
     */
    public static Boolean objectGreaterThan(Object valueA, Number valueB) {
        // Integer, Short and Byte lefts are held as int. For example, Integer 3 against Double 2.5
        // promotes 3 to 3.0 and returns true, and against a Long the int widens to long.
        if (valueA instanceof Integer) {
            int left = (int) valueA;

            if (valueB instanceof Integer) {
                return left > (int) valueB;
            } else if (valueB instanceof Short) {
                return left > (short) valueB;
            } else if (valueB instanceof Byte) {
                return left > (byte) valueB;
            } else if (valueB instanceof Long) {
                return left > (long) valueB;
            } else if (valueB instanceof Float) {
                return left > (float) valueB;
            } else if (valueB instanceof Double) {
                return left > (double) valueB;
            } else {
                throw new UnsupportedOperationException(a_2.l(valueB, "This type of addition operation is not supported"));
            }
        } else if (valueA instanceof Short) {
            int left = (short) valueA;

            if (valueB instanceof Integer) {
                return left > (int) valueB;
            } else if (valueB instanceof Short) {
                return left > (short) valueB;
            } else if (valueB instanceof Byte) {
                return left > (byte) valueB;
            } else if (valueB instanceof Long) {
                return left > (long) valueB;
            } else if (valueB instanceof Float) {
                return left > (float) valueB;
            } else if (valueB instanceof Double) {
                return left > (double) valueB;
            } else {
                throw new UnsupportedOperationException(a_2.l(valueB, "This type of addition operation is not supported"));
            }
        } else if (valueA instanceof Byte) {
            int left = (byte) valueA;

            if (valueB instanceof Integer) {
                return left > (int) valueB;
            } else if (valueB instanceof Short) {
                return left > (short) valueB;
            } else if (valueB instanceof Byte) {
                return left > (byte) valueB;
            } else if (valueB instanceof Long) {
                return left > (long) valueB;
            } else if (valueB instanceof Float) {
                return left > (float) valueB;
            } else if (valueB instanceof Double) {
                return left > (double) valueB;
            } else {
                throw new UnsupportedOperationException(a_2.l(valueB, "This type of addition operation is not supported"));
            }
        } else if (valueA instanceof Long) {
            long left = (long) valueA;

            if (valueB instanceof Integer) {
                return left > (int) valueB;
            } else if (valueB instanceof Short) {
                return left > (short) valueB;
            } else if (valueB instanceof Byte) {
                return left > (byte) valueB;
            } else if (valueB instanceof Long) {
                return left > (long) valueB;
            } else if (valueB instanceof Float) {
                return left > (float) valueB;
            } else if (valueB instanceof Double) {
                return left > (double) valueB;
            } else {
                throw new UnsupportedOperationException(a_2.l(valueB, "This type of addition operation is not supported"));
            }
        } else if (valueA instanceof Float) {
            // Float lefts reuse greaterThan, so they share its float precision.
            return greaterThan((float) valueA, valueB);
        } else if (valueA instanceof Double) {
            double left = (double) valueA;

            if (valueB instanceof Integer) {
                return left > (int) valueB;
            } else if (valueB instanceof Short) {
                return left > (short) valueB;
            } else if (valueB instanceof Byte) {
                return left > (byte) valueB;
            } else if (valueB instanceof Long) {
                return left > (long) valueB;
            } else if (valueB instanceof Float) {
                return left > (float) valueB;
            } else if (valueB instanceof Double) {
                return left > (double) valueB;
            } else {
                throw new UnsupportedOperationException(a_2.l(valueB, "This type of addition operation is not supported"));
            }
        } else if (valueA instanceof String) {
            try {
                // Float.parseFloat trims surrounding whitespace and accepts forms like "1e3" or
                // "NaN". For example, "3.5" against Integer 2 gives 3.5f > 2.0f, which is true.
                // Digits beyond float precision are lost, so "16777217" parses to 16777216f.
                float left = Float.parseFloat((String) valueA);
                return greaterThan(left, valueB);
            } catch (NumberFormatException e) {
                // Text that does not parse, such as "abc", is reported by the class name
                // java.lang.String, not by its content.
                throw new UnsupportedOperationException(valueA.getClass().getName() + "This type of addition operation is not supported");
            }
        } else {
            // Boolean, Character and any other left type land here; a null valueA makes getClass()
            // throw NullPointerException instead.
            throw new UnsupportedOperationException(valueA.getClass().getName() + "This type of addition operation is not supported");
        }
    }
}
