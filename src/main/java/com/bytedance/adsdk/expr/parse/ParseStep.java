/*
 * Hands an expression position to the next tokenizing step and returns the offset it reaches.
 */
package com.bytedance.adsdk.expr.parse;

import com.bytedance.adsdk.function.parser.node.ExpressionNode;

import java.util.LinkedList;

public interface ParseStep {

    int parseNext(String expression, int offset, LinkedList<ExpressionNode> tokens);

}
