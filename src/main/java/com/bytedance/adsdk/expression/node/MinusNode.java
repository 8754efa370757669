/*
 * Evaluates subtraction of two numeric operands under Java's promotion rules, so the result takes
 * the wider type of the pair in the order int, long, float, double. Null on either side yields
 * null. Operand classes other than Integer, Short, Byte, Long, Float and Double throw
 * UnsupportedOperationException.
 */
package com.bytedance.adsdk.expression.node;

import androidx.fragment.app.a_2;

import com.bytedance.adsdk.expr.token.Operator;

import java.util.Map;

/**
 * 减法节点
 */
public class MinusNode extends BinaryOperator {

    public MinusNode() {
        super(Operator.MINUS);
    }

    @Override
    public final Object evaluate(Map ctx) {
        final var lv = this.left.evaluate(ctx);
        if (lv == null) {
            return null;
        }
        // Evaluated only when the left value is non-null, so a null left skips all work on the
        // right side.
        final var rv = this.right.evaluate(ctx);
        if (rv == null) {
            return null;
        }
        // Both casts throw ClassCastException for a non-numeric value, such as a string from a
        // StringNode, before any type dispatch happens.
        final Number n_lv = (Number) lv;
        final Number n_rv = (Number) rv;
        // Short and Byte are widened to int, so Short 7 minus Byte 2 returns Integer 5.
        if (n_lv instanceof Integer || n_lv instanceof Short || n_lv instanceof Byte) {
            final var iv = n_lv.intValue();
            if (n_rv instanceof Integer || n_rv instanceof Short || n_rv instanceof Byte) {
                // int subtraction wraps on overflow, so Integer.MAX_VALUE minus -1 returns
                // Integer.MIN_VALUE instead of switching to long.
                return iv - n_rv.intValue();
            } else if (n_rv instanceof Long) {
                // Promoted to long, so Integer 5 minus Long 2 returns Long 3.
                return iv - n_rv.longValue();
            } else if (n_rv instanceof Float) {
                return iv - n_rv.floatValue();
            } else if (n_rv instanceof Double) {
                // Integer 5 minus Double 1.5 yields the double 3.5, boxed as a Double.
                return iv - n_rv.doubleValue();
            } else {
                throw new UnsupportedOperationException(a_2.l(n_rv, "This type of addition operation is not supported"));
            }
        } else if (n_lv instanceof Long) {
            final var lv2 = n_lv.longValue();
            if (n_rv instanceof Integer || n_rv instanceof Short || n_rv instanceof Byte) {
                return lv2 - n_rv.intValue();
            } else if (n_rv instanceof Long) {
                return lv2 - n_rv.longValue();
            } else if (n_rv instanceof Float) {
                // The long is converted to float here, which can lose precision for large longs
                // because a float has a 24-bit significand.
                return lv2 - n_rv.floatValue();
            } else if (n_rv instanceof Double) {
                return lv2 - n_rv.doubleValue();
            } else {
                throw new UnsupportedOperationException(a_2.l(n_rv, "This type of addition operation is not supported"));
            }
        } else if (n_lv instanceof Float) {
            final var lv2 = n_lv.floatValue();
            if (n_rv instanceof Integer || n_rv instanceof Short || n_rv instanceof Byte) {
                return lv2 - n_rv.intValue();
            } else if (n_rv instanceof Long) {
                return lv2 - n_rv.longValue();
            } else if (n_rv instanceof Float) {
                return lv2 - n_rv.floatValue();
            } else if (n_rv instanceof Double) {
                return lv2 - n_rv.doubleValue();
            } else {
                throw new UnsupportedOperationException(a_2.l(n_rv, "This type of addition operation is not supported"));
            }
        } else if (n_lv instanceof Double) {
            final var lv2 = n_lv.doubleValue();
            if (n_rv instanceof Integer || n_rv instanceof Short || n_rv instanceof Byte) {
                return lv2 - n_rv.intValue();
            } else if (n_rv instanceof Long) {
                return lv2 - n_rv.longValue();
            } else if (n_rv instanceof Float) {
                return lv2 - n_rv.floatValue();
            } else if (n_rv instanceof Double) {
                return lv2 - n_rv.doubleValue();
            } else {
                throw new UnsupportedOperationException(a_2.l(n_rv, "This type of addition operation is not supported"));
            }
        }
        // Reached for a left Number of any other class, such as BigDecimal or AtomicInteger.
        throw new UnsupportedOperationException(a_2.l(n_lv, "This type of addition operation is not supported"));

    }

}
