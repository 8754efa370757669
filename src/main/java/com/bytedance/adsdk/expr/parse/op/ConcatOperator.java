/*
 * Declares an empty public class in the op package, with no fields or methods.
 */
package com.bytedance.adsdk.expr.parse.op;

public class ConcatOperator {
}
