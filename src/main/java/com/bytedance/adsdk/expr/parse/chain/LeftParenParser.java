/*
 * Handles a bare '(' that opens a group: it pushes a LEFT_PAREN marker and moves past it,
 * otherwise it defers at the same offset.
 */
package com.bytedance.adsdk.expr.parse.chain;

import com.bytedance.adsdk.function.parser.node.ExpressionNode;
import com.bytedance.adsdk.expression.node.ConstantNode;
import com.bytedance.adsdk.expr.parse.ParseStep;
import com.bytedance.adsdk.expr.token.Punctuation;

import java.util.LinkedList;

/**
 * 左括号解析器。
 * 这里不用添加任何处理逻辑，只需要把左括号作为一个非函数的 token 压入栈中即可。
 */
public class LeftParenParser extends BaseParser {

    @Override
    public final int parse(String expression, int offset, LinkedList<ExpressionNode> tokens, ParseStep parseStep) {
        if ('(' != charAt(offset, expression)) {
            return parseStep.parseNext(expression, offset, tokens);
        }

        // RightParenParser pops tokens back to this marker and replaces the whole group with one
        // built tree.
        tokens.push(new ConstantNode(Punctuation.LEFT_PAREN));

        // 偏移到下一个字符
        ++offset;
        return offset;
    }
}
