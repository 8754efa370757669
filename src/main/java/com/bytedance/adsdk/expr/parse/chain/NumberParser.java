/*
 * Tokenizes integer and decimal literals, taking a leading minus only where it must be a sign.
 * Digits with at most one '.' are scanned; text with a point becomes a Float, or a Double if Float
 * overflows, and other text becomes an Integer, falling back to Long.
 */
package com.bytedance.adsdk.expr.parse.chain;

import com.bytedance.adsdk.function.parser.node.ExpressionNode;
import com.bytedance.adsdk.expression.node.NumberNode;
import com.bytedance.adsdk.expr.parse.ParseStep;
import com.bytedance.adsdk.expr.token.Operator;
import com.bytedance.adsdk.expr.parse2.CharClass;

import java.util.LinkedList;

public class NumberParser extends BaseParser {

    @Override
    public final int parse(String expression, int offset, LinkedList<ExpressionNode> tokens, ParseStep parseStep) {
        char c = charAt(offset, expression);
        boolean sign = false;
        // A '-' is a sign only when no token precedes it or the latest token has an operator type;
        // after a value, sign stays false and the minus is passed on.
        if ('-' == c) {
            if (tokens.peek() == null
                    || Operator.isOperatorType(tokens.peek().getResultType())) {
                // In sign position the minus must be followed directly by a digit, so "-x" or "-
                // 1" at the start throws.
                if (CharClass.isDigit(charAt(offset + 1, expression))) {
                    sign = true;
                } else {
                    throw new IllegalArgumentException("Unrecognized - symbol, not a negative number or operator, problem range:" + expression.substring(0, offset));
                }
            }
        } else {
            sign = CharClass.isDigit(charAt(offset, expression));
        }

        if (!sign) {
            return parseStep.parseNext(expression, offset, tokens);
        }

        int realOffset = offset;

        // 如果是负数，就跳过第一个字符。
        if (charAt(offset, expression) == '-') {
            realOffset++;
        }

        boolean decimals = false;
        for (; ; ) {
            char token = charAt(realOffset, expression);
            // Only the first '.' is consumed; e.g. "3.14" sets decimals at index 1 and stops at
            // the end with realOffset 4.
            if (CharClass.isDigit(token) || (!decimals && token == '.')) {
                realOffset++;
                if (token == '.') {
                    decimals = true;
                }
                continue;
            }

            // A second point, as in "1.2.3", throws instead of ending the number.
            if (token == '.') {
                throw new IllegalArgumentException("Illegal negative number format, problem interval:" + expression.substring(offset, realOffset));
            }

            break;
        }

        String result = expression.substring(offset, realOffset);
        NumberNode numberNode = new NumberNode();

        if (result.indexOf('.') >= 0) {
            numberNode.value = Float.valueOf(result);
            // A decimal above Float's range, about 3.4e38, parses to infinity and is reread as
            // Double to keep its value.
            if (Float.isInfinite((Float) numberNode.value)) {
                numberNode.value = Double.valueOf(result);
            }
        } else {
            try {
                numberNode.value = Integer.valueOf(result);
            } catch (NumberFormatException e) {
                // Text outside int range, e.g. 3000000000, becomes a Long; Long.valueOf still
                // throws past the long range.
                numberNode.value = Long.valueOf(result);
            }
        }

        tokens.push(numberNode);
        // Returns the offset of the first character after the literal.
        return realOffset;
    }
}
