/*
 * Base for a chain of tokenizers over an expression string. A parser either consumes text at
 * offset, pushes a token onto the front of the list and returns the offset after it, or passes a
 * position on through the ParseStep. Subclasses share charAt for bounds-free reads.
 */
package com.bytedance.adsdk.expr.parse.chain;

import com.bytedance.adsdk.function.parser.node.ExpressionNode;
import com.bytedance.adsdk.expr.parse.ParseStep;
import com.bytedance.adsdk.expr.parse2.CharClass;

import java.util.LinkedList;

public abstract class BaseParser {

    public abstract int parse(String expression, int offset, LinkedList<ExpressionNode> tokens, ParseStep parseStep);

    /**
     * Returns the offset just past the run of letters and digits that starts at offset; e.g.
     * offset 0 in "ab1+c" returns 3.
     */
    public int getIdentifier(int offset, String expression) {
        int realOffset = 0;
        for (; ; ) {
            char token = charAt(offset + realOffset, expression);

            if (CharClass.isLetter(token) || CharClass.isDigit(token)) {

                // 如果当前是字母或数字，就一直遍历到非字母或非数字类型为止。

                realOffset++;
                continue;
            }

            // 如果是非字母或是数字的其他类型，就读到此为止。
            break;
        }

        // 这里传过来的是偏移量，所以这里的偏移量实际上是语法解析时真实的偏移量了。
        return offset + realOffset;
    }

    // 越界时返回 0x1a 作为结束标记
    public static char charAt(int offset, String expression) {
        return offset >= expression.length() ? 0x1a : expression.charAt(offset);
    }
}
