/*
 * Holds a string literal: evaluate returns the raw text, while toExpressionString and toString
 * wrap it in single quotes.
 */
package com.bytedance.adsdk.expression.node;

import com.bytedance.adsdk.function.parser.node.ExpressionNode;
import com.bytedance.adsdk.expr.token.NodeType;
import com.bytedance.adsdk.expr.token.ValueKind;

import java.util.Map;

/**
 * 字符串节点
 */
public class StringNode implements ExpressionNode {

    public final String literal;

    public StringNode(String val) {
        this.literal = val;
    }

    @Override
    public final String toExpressionString() {
        // Quotes are added around the text as stored, so a literal abc renders as 'abc' but
        // evaluates to abc.
        return new StringBuilder().append("'").append(this.literal).append("'").toString();
    }

    @Override
    public final Object evaluate(Map ctx) {
        return this.literal;
    }

    @Override
    public final String toString() {
        return this.toExpressionString();
    }

    @Override
    public final NodeType getResultType() {
        return ValueKind.STRING;
    }

}
