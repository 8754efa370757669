/*
 * Evaluates greater-or-equal as the negation of LessThanOperator's result, returning null when
 * either operand is null.
 */
package com.bytedance.adsdk.expression.node;

import com.bytedance.adsdk.expr.token.Operator;
import com.bytedance.adsdk.expr.parse.op.LessThanOperator;

import java.util.Map;

/**
 * GreaterEqualNode
 */
public class GreaterEqualNode extends BinaryOperator {

    public GreaterEqualNode() {
        super(Operator.GT_EQ);
    }

    @Override
    public final Object evaluate(Map ctx) {
        final var lv = this.left.evaluate(ctx);
        if (lv == null) {
            return null;
        }
        // Evaluated only once the left value is non-null, and it must be a Number or the cast
        // throws ClassCastException.
        final var rv = this.right.evaluate(ctx);
        if (rv == null) {
            return null;
        }
        return !(LessThanOperator.apply(lv, (Number) rv));
    }

}
