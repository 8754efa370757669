/*
 * Wraps a numeric literal whose value field is assigned after construction and returned unchanged
 * by evaluate.
 */
package com.bytedance.adsdk.expression.node;

import com.bytedance.adsdk.function.parser.node.ExpressionNode;
import com.bytedance.adsdk.expr.token.NodeType;
import com.bytedance.adsdk.expr.token.ValueKind;

import java.util.Map;

/**
 * 数值节点
 */
public class NumberNode implements ExpressionNode {

    public Number value;

    @Override
    public final String toExpressionString() {
        // value must be set before rendering, because a null value throws NullPointerException
        // here and in toString.
        return this.value.toString();
    }

    @Override
    public final Object evaluate(Map ctx) {
        return this.value;
    }

    @Override
    public final String toString() {
        return this.value.toString();
    }

    @Override
    public final NodeType getResultType() {
        return ValueKind.NUMBER;
    }

}
