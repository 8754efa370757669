/*
 * Evaluates '&&' by passing each operand's value through ExpressionBuilder.isTruthy; Java's &&
 * short-circuits, so the right operand is evaluated only when the left is truthy, and the result
 * is a Boolean.
 */
package com.bytedance.adsdk.expression.node;

import com.bytedance.adsdk.expr.token.Operator;
import com.bytedance.adsdk.expr.parse2.ExpressionBuilder;

import java.util.Map;

/**
 * '&&' 逻辑与节点
 */
public class AndOperator extends BinaryOperator {

    public AndOperator() {
        super(Operator.DOUBLE_AMP);
    }

    @Override
    public final Object evaluate(Map params) {
        return ExpressionBuilder.isTruthy(left.evaluate(params)) && ExpressionBuilder.isTruthy(right.evaluate(params));
    }

    @Override
    public final String toString() {
        return toExpressionString();
    }
}
