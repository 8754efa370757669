/*
 * Skips a run of space characters, pushes no token and always continues with the next step at the
 * first non-space offset. Only ' ' is skipped, so tabs and newlines reach later steps.
 */
package com.bytedance.adsdk.expr.parse.chain;

import com.bytedance.adsdk.function.parser.node.ExpressionNode;
import com.bytedance.adsdk.expr.parse.ParseStep;

import java.util.LinkedList;

public class WhitespaceParser extends BaseParser {

    @Override
    public final int parse(String expression, int offset, LinkedList<ExpressionNode> tokens, ParseStep parseStep) {
        int realOffset = offset;
        for (; ; ) {
            char token = charAt(realOffset, expression);
            if (' ' == token) {
                ++realOffset;
                continue;
            }

            break;
        }

        return parseStep.parseNext(expression, realOffset, tokens);
    }
}
