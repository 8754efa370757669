/*
 * Recognizes a function call head: a run of letters and digits directly followed by '(' becomes a
 * FunctionCallNode named by that run, and the '(' is consumed as well. If the run is followed by
 * anything else, the next step gets the original offset.
 */
package com.bytedance.adsdk.expr.parse.chain;

import com.bytedance.adsdk.function.parser.node.ExpressionNode;
import com.bytedance.adsdk.expression.node.FunctionCallNode;
import com.bytedance.adsdk.expr.parse.ParseStep;
import com.bytedance.adsdk.expr.parse2.CharClass;

import java.util.LinkedList;

/**
 * 函数、方法的解析器。
 */
public class FunctionParser extends BaseParser {

    @Override
    public final int parse(String expression, int offset, LinkedList<ExpressionNode> tokens, ParseStep parseStep) {
        int realOffset = offset;

        for (; ; ) {
            char token = charAt(realOffset, expression);

            if (CharClass.isLetter(token) || CharClass.isDigit(token)) {
                // 如果是字母或数字，就直接跳到下一个字符。
                ++realOffset;
                continue;
            } else if ('(' != token) {
                // 如果下一个字符既不是字母、数字，也不是左括号，就不是函数，交给下一个解析器。
                return parseStep.parseNext(expression, offset, tokens);
            }

            // 如果是左括号的情况，那么就可以正常把 function 的内容存储下了。

            String method = expression.substring(offset, realOffset);
            // The name excludes the parenthesis; e.g. "max(a,b)" at offset 0 gives name "max" and
            // returns 4, the index after '('.
            FunctionCallNode functionNode = new FunctionCallNode();
            functionNode.functionName = method;

            // This node is also the opener that RightParenParser pops back to when it gathers the
            // arguments.
            tokens.push(functionNode);
            return realOffset + 1;
        }
    }
}
