/*
 * Reads a single-quoted string literal with no escape handling: the text up to the next quote
 * becomes a StringNode, and the returned offset lies just past the closing quote.
 */
package com.bytedance.adsdk.expr.parse.chain;

import com.bytedance.adsdk.function.parser.node.ExpressionNode;
import com.bytedance.adsdk.expression.node.StringNode;
import com.bytedance.adsdk.expr.parse.ParseStep;
import com.bytedance.adsdk.expr.error.ExpressionException;

import java.util.LinkedList;

public class StringParser extends BaseParser {

    @Override
    public final int parse(String expression, int offset, LinkedList<ExpressionNode> tokens, ParseStep parseStep) {
        if ('\'' != charAt(offset, expression)) {
            return parseStep.parseNext(expression, offset, tokens);
        }

        // 偏移到下一个字符
        ++offset;
        int end = expression.length();
        int start = offset;
        // The loop stops on the closing quote or at the end of input, where charAt yields 0x1a
        // rather than a quote.
        for (; offset < end; offset++) {
            if (charAt(offset, expression) == '\'') {
                break;
            }
        }

        // An unterminated literal such as 'abc throws, reporting the input from the opening quote
        // on.
        if (charAt(offset, expression) != '\'') {
            throw new ExpressionException("String expression not surrounded by '", expression.substring(start - 1));
        }

        // E.g. 'ab' at offset 0 gives "ab", and the method returns 4.
        String result = expression.substring(start, offset);
        tokens.push(new StringNode(result));
        // 偏移到下一个字符
        offset = offset + 1;
        return offset;
    }
}
