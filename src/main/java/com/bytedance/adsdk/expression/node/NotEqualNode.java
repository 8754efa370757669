/*
 * Evaluates inequality as the exact negation of EqualNode's rules and always returns a Boolean.
 */
package com.bytedance.adsdk.expression.node;

import com.bytedance.adsdk.expr.token.Operator;
import com.bytedance.adsdk.expr.parse.op.NumericEqualsOperator;

import java.util.Map;

/**
 * 不等于节点
 */
public class NotEqualNode extends BinaryOperator {

    public NotEqualNode() {
        super(Operator.NOT_EQ);
    }

    @Override
    public final Object evaluate(Map ctx) {
        final var lv = this.left.evaluate(ctx);
        final var rv = this.right.evaluate(ctx);

        // Two nulls are not unequal, while exactly one null makes the operands unequal, so
        // comparing null with 0 gives true.
        if (lv == null && rv == null) {
            return Boolean.FALSE;
        } else if (lv == null && rv != null) {
            return Boolean.TRUE;
        } else if (lv != null && rv == null) {
            return Boolean.TRUE;
        }
        // Numeric pairs bypass equals, which is false across boxed classes such as Integer 1 and
        // Long 1.
        if (lv instanceof Number && rv instanceof Number) {
            return !(NumericEqualsOperator.numericEquals((Number) lv, (Number) rv));
        }
        return !(lv.equals(rv));
    }

}
