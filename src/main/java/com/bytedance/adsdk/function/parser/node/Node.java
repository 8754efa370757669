/*
 * Marker subtype of ExpressionNode with no members; ConditionalOperator implements it.
 */
package com.bytedance.adsdk.function.parser.node;

public interface Node extends ExpressionNode {

}
