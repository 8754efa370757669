/*
 * Tokenizes names that start with a letter and go on with letters, digits, '.', '[', ']', '_' or
 * '-', so a path such as a.b[0] stays one token. The text becomes a KeywordNode when
 * LiteralKeyword recognizes it, otherwise a VariableNode.
 */
package com.bytedance.adsdk.expr.parse.chain;

import com.bytedance.adsdk.function.parser.node.ExpressionNode;
import com.bytedance.adsdk.expression.node.KeywordNode;
import com.bytedance.adsdk.expression.node.VariableNode;
import com.bytedance.adsdk.expr.parse.ParseStep;
import com.bytedance.adsdk.expr.token.LiteralKeyword;
import com.bytedance.adsdk.expr.parse2.CharClass;

import java.util.LinkedList;

/**
 * 解析变量和关键字。
 */
public class IdentifierParser extends BaseParser {

    @Override
    public final int parse(String expression, int offset, LinkedList<ExpressionNode> tokens, ParseStep parseStep) {
        // The first character must be a letter; digits and the other name characters may only
        // follow it.
        if (!CharClass.isLetter(charAt(offset, expression))) {
            return parseStep.parseNext(expression, offset, tokens);
        }

        int realOffset = 0;

        for (; ; ) {
            char token = charAt(offset + realOffset, expression);

            // Because '-' is accepted, "a-b" with no spaces is read as one variable named "a-b",
            // not a subtraction.
            if (CharClass.isLetter(token)
                    || CharClass.isDigit(token)
                    || '.' == token
                    || '[' == token
                    || ']' == token
                    || '_' == token
                    || '-' == token) {
                // 如果当前是字母、数字或 '.' '[' ']' '_' '-' 中的其中一个，就继续遍历。
                realOffset++;
                continue;
            }

            String result = expression.substring(offset, offset + realOffset);
            if (LiteralKeyword.fromName(result) != null) {
                tokens.push(new KeywordNode(result));
            } else {
                tokens.push(new VariableNode(result));
            }

            // Returns the offset of the first character outside the name, e.g. 4 for "x.y1 + 2" at
            // offset 0.
            return offset + realOffset;
        }
    }
}
