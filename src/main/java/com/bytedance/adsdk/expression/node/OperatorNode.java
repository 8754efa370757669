/*
 * Wraps an Operator token as a tree node that prints as the operator's text and reports the
 * operator itself as its result type.
 */
package com.bytedance.adsdk.expression.node;

import com.bytedance.adsdk.function.parser.node.ExpressionNode;
import com.bytedance.adsdk.expr.token.NodeType;
import com.bytedance.adsdk.expr.token.Operator;

import java.util.Map;

/**
 * 简单包装下操作符节点
 */
public class OperatorNode implements ExpressionNode {

    public final Operator operator;//具体的操作符

    public OperatorNode(Operator operator) {
        this.operator = operator;
    }

    @Override
    public final String toExpressionString() {
        return operator.getText();
    }

    @Override
    public final Object evaluate(Map params) {
        // Always throws, so a tree still holding this node cannot be evaluated.
        throw new UnsupportedOperationException();
    }


    @Override
    public final String toString() {
        return operator.getText();
    }

    @Override
    public final NodeType getResultType() {
        return operator;
    }
}
