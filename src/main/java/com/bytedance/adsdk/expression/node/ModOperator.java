/*
 * Evaluates a '%' node: a null from either operand yields null, and the right side is evaluated
 * only when the left is non-null. Both values must be Numbers, combined with Java's binary numeric
 * promotion across Integer/Short/Byte, Long, Float and Double; other Number types throw
 * UnsupportedOperationException.
 */
package com.bytedance.adsdk.expression.node;

import androidx.fragment.app.a_2;

import com.bytedance.adsdk.expr.token.Operator;

import java.util.Map;

/**
 * '%' 取余操作节点
 */
public class ModOperator extends BinaryOperator {

    public ModOperator() {
        super(Operator.MOD);
    }

    @Override
    public final Object evaluate(Map params) {
        Object l = left.evaluate(params);
        if (l == null) return null;
        Object r = right.evaluate(params);
        if (r == null) return null;
        // Non-Number operands, Strings included, fail here with ClassCastException.
        Number left = (Number) l;
        Number right = (Number) r;
        if (left instanceof Integer || left instanceof Short || left instanceof Byte) {
            int i = left.intValue();
            if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
                // The sign follows the dividend: -7 % 3 gives -1 and 7 % -3 gives 1; a zero
                // divisor throws ArithmeticException.
                return i % right.intValue();
            }
            if (right instanceof Long) {
                return i % right.longValue();
            }
            if (right instanceof Float) {
                // Floating remainder keeps the fraction: 7 % 2.5f gives 2.0, and a zero divisor
                // gives NaN instead of throwing.
                return i % right.floatValue();
            }
            if (right instanceof Double) {
                return i % right.doubleValue();
            }
        } else if (left instanceof Long) {
            long i = left.longValue();
            if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
                return i % right.intValue();
            }
            if (right instanceof Long) {
                return i % right.longValue();
            }
            if (right instanceof Float) {
                return i % right.floatValue();
            }
            if (right instanceof Double) {
                return i % right.doubleValue();
            }
        } else if (left instanceof Float) {
            float i = left.floatValue();
            if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
                return i % right.intValue();
            }
            if (right instanceof Long) {
                return i % right.longValue();
            }
            if (right instanceof Float) {
                return i % right.floatValue();
            }
            if (right instanceof Double) {
                return i % right.doubleValue();
            }
        } else if (left instanceof Double) {
            double i = left.doubleValue();
            if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
                return i % right.intValue();
            }
            if (right instanceof Long) {
                return i % right.longValue();
            }
            if (right instanceof Float) {
                return i % right.floatValue();
            }
            if (right instanceof Double) {
                return i % right.doubleValue();
            }
        } else {
            // Reached for a left Number outside the four families, such as a BigDecimal.
            throw new UnsupportedOperationException(a_2.l(left, "This type of addition operation is not supported"));
        }
        // Reached when the left is supported but the right is not in any of the four families.
        throw new UnsupportedOperationException(a_2.l(right, "This type of addition operation is not supported"));
    }
}
