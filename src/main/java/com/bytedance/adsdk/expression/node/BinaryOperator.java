/*
 * Shared base for two-operand nodes: subclasses supply evaluate, while the printed form and the
 * result type OPERATOR_RESULT come from here.
 */
package com.bytedance.adsdk.expression.node;

import com.bytedance.adsdk.function.parser.node.ExpressionNode;
import com.bytedance.adsdk.expr.token.NodeType;
import com.bytedance.adsdk.expr.token.Operator;
import com.bytedance.adsdk.expr.token.ValueKind;

/**
 * 二元操作符节点
 */
public abstract class BinaryOperator implements ExpressionNode {

    /**
     * Operands are public and set after construction; both must be non-null before evaluate or
     * toExpressionString runs.
     */
    public ExpressionNode left;
    public ExpressionNode right;
    public final Operator operator;//具体的操作符，比如+

    public BinaryOperator(Operator operator) {
        this.operator = operator;
    }

    @Override
    public final String toExpressionString() {
        // Joins with no spaces or parentheses, so nesting is not shown in the text.
        return left.toExpressionString() + operator.getText() + right.toExpressionString();
    }

    @Override
    public final NodeType getResultType() {
        return ValueKind.OPERATOR_RESULT;
    }

    @Override
    public String toString() {
        return toExpressionString();
    }

}
