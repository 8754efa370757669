/*
 * Evaluates a '+' node: a null from either operand yields null, and a String on either side makes
 * it a concatenation. Otherwise both values must be Numbers, added with Java's binary numeric
 * promotion so the result takes the wider of the families Integer/Short/Byte, Long, Float and
 * Double.
 */
package com.bytedance.adsdk.expression.node;

import androidx.fragment.app.a_2;

import com.bytedance.adsdk.expr.token.Operator;

import java.util.Map;

/**
 * '+' 加法操作节点
 */
public class AddOperator extends BinaryOperator {

    /**
     * One builder per thread, so evaluations on different threads never share a buffer.
     */
    public static final ThreadLocal<StringBuilder> builders = new ThreadLocal<StringBuilder>() {
        @Override
        public StringBuilder initialValue() {
            return new StringBuilder();
        }
    };

    public AddOperator() {
        super(Operator.PLUS);
    }

    @Override
    public final Object evaluate(Map params) {
        Object l = left.evaluate(params);
        if (l == null) return null;
        Object r = right.evaluate(params);
        if (r == null) return null;
        // Concatenation keeps operand order: "a" + 1 gives "a1", and 1 + "a" gives "1a".
        if (l instanceof String || r instanceof String) {
            StringBuilder builder = builders.get();
            builder.append(l).append(r);
            String result = builder.toString();
            // Clearing after each use keeps the next '+' on this thread from prepending this
            // result.
            builder.setLength(0);
            return result;
        }
        // A non-String operand that is not a Number, such as a Boolean, fails here with
        // ClassCastException.
        Number left = (Number) l;
        Number right = (Number) r;
        if (left instanceof Integer || left instanceof Short || left instanceof Byte) {
            int i = left.intValue();
            if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
                // Short and Byte widen to int, and the sum wraps on overflow: Integer.MAX_VALUE +
                // 1 gives Integer.MIN_VALUE.
                return i + right.intValue();
            }
            if (right instanceof Long) {
                return i + right.longValue();
            }
            if (right instanceof Float) {
                return i + right.floatValue();
            }
            if (right instanceof Double) {
                // The wider type wins: Integer 2 + Double 0.5 gives Double 2.5.
                return i + right.doubleValue();
            }
        } else if (left instanceof Long) {
            long i = left.longValue();
            if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
                return i + right.intValue();
            }
            if (right instanceof Long) {
                return i + right.longValue();
            }
            if (right instanceof Float) {
                return i + right.floatValue();
            }
            if (right instanceof Double) {
                return i + right.doubleValue();
            }
        } else if (left instanceof Float) {
            float i = left.floatValue();
            if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
                return i + right.intValue();
            }
            if (right instanceof Long) {
                return i + right.longValue();
            }
            if (right instanceof Float) {
                return i + right.floatValue();
            }
            if (right instanceof Double) {
                return i + right.doubleValue();
            }
        } else if (left instanceof Double) {
            double i = left.doubleValue();
            if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
                return i + right.intValue();
            }
            if (right instanceof Long) {
                return i + right.longValue();
            }
            if (right instanceof Float) {
                return i + right.floatValue();
            }
            if (right instanceof Double) {
                return i + right.doubleValue();
            }
        } else {
            // Reached when the left Number is outside the four families, such as a BigDecimal.
            throw new UnsupportedOperationException(a_2.l(left, "This type of addition operation is not supported"));
        }
        // Reached when the left is supported but the right Number is not in any of the four
        // families.
        throw new UnsupportedOperationException(a_2.l(right, "This type of addition operation is not supported"));
    }
}
