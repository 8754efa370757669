/*
 * Tokenizes operators that start with one of + - * / % = > < ! & | ? :. It first tries the
 * two-character text at offset with Operator.fromText, then the single character, and throws
 * IllegalArgumentException when neither is known.
 */
package com.bytedance.adsdk.expr.parse.chain;

import com.bytedance.adsdk.function.parser.node.ExpressionNode;
import com.bytedance.adsdk.expression.node.OperatorNode;
import com.bytedance.adsdk.expr.parse.ParseStep;
import com.bytedance.adsdk.expr.token.Operator;

import java.util.LinkedList;

public class OperatorParser extends BaseParser {

    @Override
    public final int parse(String expression, int offset, LinkedList<ExpressionNode> tokens, ParseStep parseStep) {
        char c = charAt(offset, expression);
        // 运算符类型
        if ('+' != c
                && '-' != c
                && '*' != c
                && '/' != c
                && '%' != c
                && '=' != c
                && '>' != c
                && '<' != c
                && '!' != c
                && '&' != c
                && '|' != c
                && '?' != c
                && ':' != c
        ) {
            return parseStep.parseNext(expression, offset, tokens);
        }

        // The pre-increment moves offset onto the second character, so later code uses offset - 1
        // for the first; past the end the second char is 0x1a.
        String oo = new String(new char[]{charAt(offset, expression), charAt(++offset, expression)});
        if (Operator.fromText(oo) != null) {
            Operator operator = Operator.fromText(oo);
            tokens.push(new OperatorNode(operator));

            // Both characters are consumed, e.g. ">=" at offset 3 returns 5.
            offset = offset + 1;
            return offset;
        }

        oo = String.valueOf(charAt(offset - 1, expression));
        if (Operator.fromText(oo) == null) {
            String errMsg = "Unrecognized:" + oo + "examine:" + expression.substring(0, offset - 1);
            throw new IllegalArgumentException(errMsg);
        }

        Operator operator = Operator.fromText(oo);
        tokens.push(new OperatorNode(operator));
        // Offset already points past the single operator, e.g. '+' at offset 3 returns 4.
        return offset;
    }
}
