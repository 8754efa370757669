/*
 * Evaluates logical or on the truthiness of both operands and returns a Boolean.
 */
package com.bytedance.adsdk.expression.node;

import com.bytedance.adsdk.expr.token.Operator;
import com.bytedance.adsdk.expression.parser.util.ValueUtils;

import java.util.Map;

/**
 * 或节点
 */
public class OrNode extends BinaryOperator {

    public OrNode() {
        super(Operator.DOUBLE_BAR);
    }

    @Override
    public final Object evaluate(Map ctx) {
        // Java's || short-circuits, so the right operand is evaluated only when the left is not
        // truthy.
        return ValueUtils.isTruthy(this.left.evaluate(ctx)) || ValueUtils.isTruthy(right.evaluate(ctx));
    }

    @Override
    public final String toString() {
        return this.toExpressionString();
    }

}
