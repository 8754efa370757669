/*
 * Turns a flat list of parsed expression nodes into one tree, and separately decides whether an
 * evaluated value counts as true. buildTree rejects punctuation, then runs five passes from
 * priority 5 down to 1. Each pass folds the operators of that priority with their neighbours into
 * BinaryOperator nodes, so higher priority numbers bind tighter. A final right-to-left pass folds
 * ? and : sequences into ConditionalOperator nodes, and exactly one node must remain as the root.
 */
package com.bytedance.adsdk.expr.parse2;

import com.bytedance.adsdk.function.parser.node.ExpressionNode;
import com.bytedance.adsdk.expression.node.AddOperator;
import com.bytedance.adsdk.expression.node.AndOperator;
import com.bytedance.adsdk.expression.node.DivideOperator;
import com.bytedance.adsdk.expression.node.BinaryOperator;
import com.bytedance.adsdk.expression.node.ConditionalOperator;
import com.bytedance.adsdk.expression.node.EqualNode;
import com.bytedance.adsdk.expression.node.LessEqualOperator;
import com.bytedance.adsdk.expression.node.ModOperator;
import com.bytedance.adsdk.expression.node.GreaterThanNode;
import com.bytedance.adsdk.expression.node.LessThanNode;
import com.bytedance.adsdk.expression.node.MultiplyNode;
import com.bytedance.adsdk.expression.node.MinusNode;
import com.bytedance.adsdk.expression.node.NotEqualNode;
import com.bytedance.adsdk.expression.node.GreaterEqualNode;
import com.bytedance.adsdk.expression.node.OrNode;
import com.bytedance.adsdk.expr.token.Operator;
import com.bytedance.adsdk.expr.token.Punctuation;

import java.util.AbstractList;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 构建树
 */
public class ExpressionBuilder {

    /**
     * expr and pos serve only the IllegalArgumentException message, which is the text of expr
     * before pos. The list is only read, since every pass works on its own LinkedList.
     */
    public static ExpressionNode buildTree(AbstractList<ExpressionNode> list, String expr, int pos) {
        for (ExpressionNode item : list) {
            // 括号不在构建树的范围内
            if (Punctuation.isPunctuation(item.getResultType())) {
                throw new IllegalArgumentException(expr.substring(0, pos));
            }
        }

        // 第一遍处理运算符
        Deque<ExpressionNode> toProcess = new LinkedList<>(list);
        // Pass i folds only operators whose getPriority() equals i; an operator with any other
        // priority passes through unchanged to the ternary pass.
        for (int i = 5; i > 0; i--) {
            Deque<ExpressionNode> newToProcess = new LinkedList<>();
            for (ExpressionNode node : toProcess) {
                // A fold fires when a node arrives while an operator of this priority is on top of
                // newToProcess, with its left operand just below it. The result is pushed back
                // before the next token, so within one pass same-priority operators fold from the
                // left. For example, a - b - c becomes (a - b) - c, provided the folded node does
                // not report an Operator type.
                if (!newToProcess.isEmpty() && Operator.isOperator(newToProcess.peekLast().getResultType()) && ((Operator) newToProcess.peekLast().getResultType()).getPriority() == i) {
                    ExpressionNode op = newToProcess.pollLast();
                    // If the operator opens the list there is no left operand: pollLast returns
                    // null and the next line throws NullPointerException.
                    ExpressionNode left = newToProcess.pollLast();
                    // Rejects adjacent operators such as a + * b, where the left operand or the
                    // arriving right operand is itself an operator.
                    if (Operator.isOperator(left.getResultType()) || Operator.isOperator(node.getResultType())) {
                        throw new IllegalArgumentException(expr.substring(0, pos));
                    }
                    BinaryOperator operator;
                    switch ((Operator) op.getResultType()) {
                        case MINUS:
                            operator = new MinusNode();
                            break;
                        case PLUS:
                            operator = new AddOperator();
                            break;
                        case DIVISION:
                            operator = new DivideOperator();
                            break;
                        case MULTI:
                            operator = new MultiplyNode();
                            break;
                        case MOD:
                            operator = new ModOperator();
                            break;
                        case EQ:
                            operator = new EqualNode();
                            break;
                        case NOT_EQ:
                            operator = new NotEqualNode();
                            break;
                        case GT:
                            operator = new GreaterThanNode();
                            break;
                        case LT:
                            operator = new LessThanNode();
                            break;
                        case GT_EQ:
                            operator = new GreaterEqualNode();
                            break;
                        case LT_EQ:
                            operator = new LessEqualOperator();
                            break;
                        case DOUBLE_AMP:
                            operator = new AndOperator();
                            break;
                        case DOUBLE_BAR:
                            operator = new OrNode();
                            break;
                        default:
                            throw new UnsupportedOperationException(op.getResultType().toString());
                    }
                    operator.left = left;
                    operator.right = node;
                    newToProcess.addLast(operator);
                } else {
                    newToProcess.addLast(node);
                }
            }
            // A trailing operator, as in a +, is never followed by an operand, so it survives
            // every pass and fails the final size check.
            toProcess = newToProcess;
        }

        // 第二遍处理问号和冒号
        Deque<ExpressionNode> newToProcess = new LinkedList<>();
        // Handles a ? b : c once all binary operators are folded, so a condition like x > 1 is
        // already one node. Walked from the end, so a ? b : c ? d : e is a ? b : (c ? d : e).
        Iterator<ExpressionNode> it = toProcess.descendingIterator();
        // Each node is added at the front while walking backwards, so newToProcess keeps the
        // original order.
        while (it.hasNext()) {
            ExpressionNode node = it.next();
            // Triggered by the node before the question mark, which becomes the condition.
            if (!newToProcess.isEmpty() && newToProcess.peekFirst().getResultType() == Operator.QUESTION) {
                // 丢弃问号
                newToProcess.pollFirst();
                ExpressionNode rightValueNode = newToProcess.pollFirst();
                // Expects exactly ?, trueValue, :, falseValue after the condition; anything else
                // throws IllegalStateException or, if too short, NullPointerException.
                ExpressionNode leftValueNode = newToProcess.pollFirst();
                if (leftValueNode.getResultType() != Operator.COLON) {
                    throw new IllegalStateException();
                }
                // If nothing follows the colon, pollFirst returns null and the conditional is
                // built with a null falseValue instead of throwing. For example, [a, ?, b, :]
                // returns such a node.
                leftValueNode = newToProcess.pollFirst();
                ConditionalOperator operator = new ConditionalOperator();
                operator.condition = node;
                operator.trueValue = rightValueNode;
                operator.falseValue = leftValueNode;
                newToProcess.addFirst(operator);
            } else {
                newToProcess.addFirst(node);
            }
        }

        // An empty list, two operands with no operator between them, or a leftover operator or ?
        // all leave a size other than 1.
        if (newToProcess.size() != 1) {
            throw new IllegalStateException();
        }
        return newToProcess.getFirst();
    }

    /**
     * Returns false only for null, Boolean false and a Number whose floatValue() is below zero; 0,
     * NaN, strings and every other object count as true. Example: Double -0.5 is false and Integer
     * 0 is true. Double -1e-50 becomes -0.0f, which is not below zero, so it is true.
     */
    public static boolean isTruthy(Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean && !((Boolean) value)) {
            return false;
        }
        if (value instanceof Number) {
            if (((Number) value).floatValue() < 0) {
                return false;
            }
        }
        return true;
    }

}
