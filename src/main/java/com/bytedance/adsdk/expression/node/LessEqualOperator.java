/*
 * Evaluates a '<=' node: a null from either operand yields null, the right value must be a Number,
 * and the result is the negation of GreaterThanOperator.lessOrEqual applied to both values.
 */
package com.bytedance.adsdk.expression.node;

import com.bytedance.adsdk.expr.token.Operator;
import com.bytedance.adsdk.expr.parse.op.GreaterThanOperator;

import java.util.Map;

public class LessEqualOperator extends BinaryOperator {

    public LessEqualOperator() {
        super(Operator.LT_EQ);
    }

    @Override
    public final Object evaluate(Map params) {
        Object l = left.evaluate(params);
        if (l == null) return null;
        Object r = right.evaluate(params);
        if (r == null) return null;
        return !GreaterThanOperator.lessOrEqual(l, (Number) r);
    }
}
