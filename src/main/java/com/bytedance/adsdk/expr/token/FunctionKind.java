/*
 * Declares a node type with a single constant, METHOD.
 */
package com.bytedance.adsdk.expr.token;

public enum FunctionKind implements NodeType {
    METHOD
}
