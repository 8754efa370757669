/*
 * Recognizes one comma, pushing a COMMA punctuation token and moving one character ahead; any
 * other character goes to the next step at the same offset.
 */
package com.bytedance.adsdk.expr.parse.chain;

import com.bytedance.adsdk.function.parser.node.ExpressionNode;
import com.bytedance.adsdk.expression.node.ConstantNode;
import com.bytedance.adsdk.expr.parse.ParseStep;
import com.bytedance.adsdk.expr.token.Punctuation;

import java.util.LinkedList;

public class CommaParser extends BaseParser {

    @Override
    public final int parse(String expression, int offset, LinkedList<ExpressionNode> tokens, ParseStep parseStep) {
        if (',' != charAt(offset, expression)) {
            return parseStep.parseNext(expression, offset, tokens);
        }

        // Commas stay in the token list so RightParenParser can split a call's contents into
        // separate arguments.
        tokens.push(new ConstantNode(Punctuation.COMMA));

        // 偏移到下一个字符
        offset = offset + 1;
        return offset;
    }
}
