/*
 * On ')' pops tokens from the front of the list up to the nearest METHOD node or LEFT_PAREN
 * marker, putting them back in source order. For a function call the gathered tokens are split at
 * commas, each part is built into a tree with ExpressionBuilder, and the parts become the call's
 * arguments. For a plain group the whole part becomes one tree. Either result goes back onto the
 * list as a single token.
 */
package com.bytedance.adsdk.expr.parse.chain;

import com.bytedance.adsdk.function.parser.node.ExpressionNode;
import com.bytedance.adsdk.expression.node.FunctionCallNode;
import com.bytedance.adsdk.expr.parse.ParseStep;
import com.bytedance.adsdk.expr.token.FunctionKind;
import com.bytedance.adsdk.expr.token.Punctuation;
import com.bytedance.adsdk.expr.parse2.ExpressionBuilder;

import java.util.LinkedList;

public class RightParenParser extends BaseParser {

    @Override
    public final int parse(String expression, int offset, LinkedList<ExpressionNode> tokens, ParseStep parseStep) {
        if (')' != charAt(offset, expression)) {
            return parseStep.parseNext(expression, offset, tokens);
        }

        // 上一个步骤的入栈元素，是左括号的情况；
        // 把这个括号之内的内容全部读出来并且建树，然后再把树以非括号的形式入栈。

        LinkedList<ExpressionNode> node = new LinkedList<>();
        ExpressionNode token;
        // pollFirst takes the most recently pushed token and addFirst undoes that reversal, so
        // node holds the group left to right.
        while ((token = tokens.pollFirst()) != null) {
            if (token.getResultType() == FunctionKind.METHOD) {
                break;
            }

            if (token.getResultType() == Punctuation.LEFT_PAREN) {
                break;
            }

            node.addFirst(token);
        }

        // Running out of tokens means there is no matching opener, e.g. "a)" throws with the text
        // before the ')'.
        if (token == null) {
            throw new IllegalArgumentException(expression.substring(0, offset));
        }

        // E.g. "f(1,x)": node is [1, ',', x], and the arguments are the trees of [1] and [x].
        if (token.getResultType() == FunctionKind.METHOD) {
            FunctionCallNode method = (FunctionCallNode) token;
            LinkedList<ExpressionNode> t = new LinkedList<>();
            LinkedList<ExpressionNode> arrayEle = new LinkedList<>();
            for (ExpressionNode expressionNode : node) {
                if (expressionNode.getResultType() == Punctuation.COMMA) {
                    t.add(ExpressionBuilder.buildTree(arrayEle, expression, offset));
                    arrayEle.clear();
                } else {
                    arrayEle.addLast(expressionNode);
                }
            }
            // The last argument has no trailing comma, so it is flushed here; "f()" leaves zero
            // arguments.
            if (!arrayEle.isEmpty()) {
                t.add(ExpressionBuilder.buildTree(arrayEle, expression, offset));
            }

            method.arguments = t.toArray(new ExpressionNode[t.size()]);
            tokens.push(method);
            offset = offset + 1;
        } else {
            // The LEFT_PAREN marker is dropped; only the built subtree stays on the list.
            tokens.push(ExpressionBuilder.buildTree(node, expression, offset));
            offset = offset + 1;
        }

        return offset;
    }
}
