/*
 * Evaluates equality of the two operand nodes and always returns a Boolean.
 */
package com.bytedance.adsdk.expression.node;

import com.bytedance.adsdk.expr.token.Operator;
import com.bytedance.adsdk.expr.parse.op.NumericEqualsOperator;

import java.util.Map;

/**
 * 等于节点
 */
public class EqualNode extends BinaryOperator {

    public EqualNode() {
        super(Operator.EQ);
    }

    @Override
    public final Object evaluate(Map ctx) {
        final var lv = this.left.evaluate(ctx);
        final var rv = this.right.evaluate(ctx);

        // Null is a valid operand here: two nulls are equal, and exactly one null is unequal.
        if (lv == null && rv == null) {
            return Boolean.TRUE;
        } else if (lv == null && rv != null) {
            return Boolean.FALSE;
        } else if (lv != null && rv == null) {
            return Boolean.FALSE;
        }
        // Boxed numbers of different classes, such as Integer 1 and Long 1, are never equal under
        // equals, so numbers go through NumericEqualsOperator.
        if (lv instanceof Number && rv instanceof Number) {
            return NumericEqualsOperator.numericEquals((Number) lv, (Number) rv);
        }
        return lv.equals(rv);
    }

}
