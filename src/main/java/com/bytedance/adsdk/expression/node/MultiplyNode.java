/*
 * Evaluates multiplication of two numeric operands with the same type dispatch as MinusNode.
 * Int-like, Long, Float and Double pairs produce a result of the wider type under Java's binary
 * numeric promotion. A null operand yields null, and any other Number class throws
 * UnsupportedOperationException.
 */
package com.bytedance.adsdk.expression.node;

import androidx.fragment.app.a_2;

import com.bytedance.adsdk.expr.token.Operator;

import java.util.Map;

/**
 * 乘法节点
 */
public class MultiplyNode extends BinaryOperator {

    public MultiplyNode() {
        super(Operator.MULTI);
    }

    @Override
    public final Object evaluate(Map ctx) {
        final var lv = this.left.evaluate(ctx);
        if (lv == null) {
            return null;
        }
        // Skipped when the left value is null, so a null left never evaluates the right side.
        final var rv = this.right.evaluate(ctx);
        if (rv == null) {
            return null;
        }
        // Non-numeric operands fail at these casts with ClassCastException.
        final Number n_lv = (Number) lv;
        final Number n_rv = (Number) rv;
        // Integer, Short and Byte all collapse to int through intValue, so Byte 3 times Short 4
        // returns Integer 12.
        if (n_lv instanceof Integer || n_lv instanceof Short || n_lv instanceof Byte) {
            final var iv = n_lv.intValue();
            if (n_rv instanceof Integer || n_rv instanceof Short || n_rv instanceof Byte) {
                // int products wrap on overflow, so 65536 times 65536 returns Integer 0. Several
                // branches swap the operand order, which does not change the result because
                // integer and floating-point multiplication are both commutative.
                return n_rv.intValue() * iv;
            } else if (n_rv instanceof Long) {
                return n_rv.longValue() * iv;
            } else if (n_rv instanceof Float) {
                return n_rv.floatValue() * iv;
            } else if (n_rv instanceof Double) {
                return n_rv.doubleValue() * iv;
            } else {
                throw new UnsupportedOperationException(a_2.l(n_rv, "This type of addition operation is not supported"));
            }
        } else if (n_lv instanceof Long) {
            final var lv2 = n_lv.longValue();
            if (n_rv instanceof Integer || n_rv instanceof Short || n_rv instanceof Byte) {
                return lv2 * n_rv.intValue();
            } else if (n_rv instanceof Long) {
                return n_rv.longValue() * lv2;
            } else if (n_rv instanceof Float) {
                // Long 3 times Float 1.5 promotes to float and returns Float 4.5.
                return n_rv.floatValue() * lv2;
            } else if (n_rv instanceof Double) {
                return n_rv.doubleValue() * lv2;
            } else {
                throw new UnsupportedOperationException(a_2.l(n_rv, "This type of addition operation is not supported"));
            }
        } else if (n_lv instanceof Float) {
            final var lv2 = n_lv.floatValue();
            if (n_rv instanceof Integer || n_rv instanceof Short || n_rv instanceof Byte) {
                return lv2 * n_rv.intValue();
            } else if (n_rv instanceof Long) {
                return n_rv.longValue() * lv2;
            } else if (n_rv instanceof Float) {
                return n_rv.floatValue() * lv2;
            } else if (n_rv instanceof Double) {
                return n_rv.doubleValue() * lv2;
            } else {
                throw new UnsupportedOperationException(a_2.l(n_rv, "This type of addition operation is not supported"));
            }
        } else if (n_lv instanceof Double) {
            final var lv2 = n_lv.doubleValue();
            if (n_rv instanceof Integer || n_rv instanceof Short || n_rv instanceof Byte) {
                // Double 2.5 times Integer 4 returns Double 10.0.
                return lv2 * n_rv.intValue();
            } else if (n_rv instanceof Long) {
                return n_rv.longValue() * lv2;
            } else if (n_rv instanceof Float) {
                return n_rv.floatValue() * lv2;
            } else if (n_rv instanceof Double) {
                return n_rv.doubleValue() * lv2;
            } else {
                throw new UnsupportedOperationException(a_2.l(n_rv, "This type of addition operation is not supported"));
            }
        }
        // Reached when the left Number is none of the six handled classes, for example a
        // BigInteger.
        throw new UnsupportedOperationException(a_2.l(n_lv, "This type of addition operation is not supported"));
    }

}
