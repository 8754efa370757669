/*
 * Evaluates greater-than by passing both operand values to GreaterThanOperator, returning null
 * instead of a Boolean when either operand is null.
 */
package com.bytedance.adsdk.expression.node;

import com.bytedance.adsdk.expr.token.Operator;
import com.bytedance.adsdk.expr.parse.op.GreaterThanOperator;

import java.util.Map;

/**
 * GreaterThanNode
 */
public class GreaterThanNode extends BinaryOperator {

    public GreaterThanNode() {
        super(Operator.GT);
    }

    @Override
    public final Object evaluate(Map ctx) {
        final var lv = this.left.evaluate(ctx);
        if (lv == null) {
            return null;
        }
        // Skipped when the left value is null, and a non-Number right value throws
        // ClassCastException.
        final var rv = this.right.evaluate(ctx);
        if (rv == null) {
            return null;
        }
        return GreaterThanOperator.apply(lv, (Number) rv);
    }

}
