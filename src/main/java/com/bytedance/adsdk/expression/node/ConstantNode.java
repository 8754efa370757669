/*
 * Wraps a Punctuation token as a tree node that prints as the token's text and reports the token
 * itself as its result type.
 */
package com.bytedance.adsdk.expression.node;

import com.bytedance.adsdk.function.parser.node.ExpressionNode;
import com.bytedance.adsdk.expr.token.NodeType;
import com.bytedance.adsdk.expr.token.Punctuation;

import java.util.Map;

/**
 * 简单包装下常量节点
 */
public class ConstantNode implements ExpressionNode {

    public final Punctuation constant;//具体的常量

    public ConstantNode(Punctuation constant) {
        this.constant = constant;
    }

    @Override
    public final String toExpressionString() {
        return constant.getText();
    }

    @Override
    public final Object evaluate(Map params) {
        // Always throws, so a tree still holding this node cannot be evaluated.
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        return constant.getText();
    }

    @Override
    public final NodeType getResultType() {
        return constant;
    }
}
