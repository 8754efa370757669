/*
 * Evaluates less-than through LessThanOperator, the helper GreaterEqualNode negates, and yields
 * null when either operand is null.
 */
package com.bytedance.adsdk.expression.node;

import com.bytedance.adsdk.expr.token.Operator;
import com.bytedance.adsdk.expr.parse.op.LessThanOperator;

import java.util.Map;

/**
 * 小于节点
 */
public class LessThanNode extends BinaryOperator {

    public LessThanNode() {
        super(Operator.LT);
    }

    @Override
    public final Object evaluate(Map ctx) {
        final var lv = this.left.evaluate(ctx);
        if (lv == null) {
            return null;
        }
        final var rv = this.right.evaluate(ctx);
        if (rv == null) {
            return null;
        }
        // A right value that is not a Number throws ClassCastException at this cast.
        return LessThanOperator.apply(lv, (Number) rv);
    }

}
