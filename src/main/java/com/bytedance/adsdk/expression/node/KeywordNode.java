/*
 * Holds a literal true, false or null keyword parsed from text and returns it unchanged on every
 * evaluation.
 */
package com.bytedance.adsdk.expression.node;

import com.bytedance.adsdk.function.parser.node.ExpressionNode;
import com.bytedance.adsdk.expr.token.NodeType;
import com.bytedance.adsdk.expr.token.ValueKind;

import java.util.Map;

/**
 * 关键字节点
 */
public class KeywordNode implements ExpressionNode {

    public final Boolean value;

    /**
     * Matching ignores case, so "TRUE" and "True" both give Boolean.TRUE; any other word throws
     * IllegalArgumentException, and a null argument throws NullPointerException.
     */
    public KeywordNode(String val) {
        if (val.equalsIgnoreCase("true")) {
            this.value = Boolean.TRUE;
        } else if (val.equalsIgnoreCase("false")) {
            this.value = Boolean.FALSE;
        } else if (val.equalsIgnoreCase("null")) {
            this.value = null;
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public final String toExpressionString() {
        // A null keyword renders as "NULL" while booleans render in lowercase, so the inputs
        // "Null" and "FALSE" come back as "NULL" and "false".
        return value != null ? this.value.toString() : "NULL";
    }

    @Override
    public final Object evaluate(Map ctx) {
        return this.value;
    }

    @Override
    public final String toString() {
        final StringBuilder buf = new StringBuilder();
        buf.append("KeywordNode [keywordValue=")
                .append(this.value)
                .append("]");
        return buf.toString();
    }

    @Override
    public final NodeType getResultType() {
        return ValueKind.CONSTANT;
    }

}
