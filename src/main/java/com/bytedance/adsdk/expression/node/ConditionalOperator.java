/*
 * Evaluates a ternary node: the condition is evaluated first, and only the branch it selects is
 * evaluated, so the other branch's side effects and errors never occur.
 */
package com.bytedance.adsdk.expression.node;

import com.bytedance.adsdk.function.parser.node.ExpressionNode;
import com.bytedance.adsdk.function.parser.node.Node;
import com.bytedance.adsdk.expr.token.NodeType;
import com.bytedance.adsdk.expr.token.ValueKind;

import java.util.Map;

/**
 * 三元表达式节点
 */
public class ConditionalOperator implements Node {

   public ExpressionNode condition;//条件
   public ExpressionNode trueBranch;//条件成立时的节点
   public ExpressionNode falseBranch;//条件不成立时的节点

   @Override
   public final String toExpressionString() {
      return condition.toExpressionString() + "?" + trueBranch.toExpressionString() + ":" + falseBranch.toExpressionString();
   }

   @Override
   public final Object evaluate(Map params) {
      Object cd = condition.evaluate(params);
      // A null condition makes the whole expression null without touching either branch.
      if (cd == null) return null;
      // The condition must evaluate to a Boolean; any other non-null value throws
      // ClassCastException.
      if ((Boolean) cd) return trueBranch.evaluate(params);
      return falseBranch.evaluate(params);
   }


   @Override
   public final String toString() {
      return toExpressionString();
   }

   @Override
   public final NodeType getResultType() {
      return ValueKind.OPERATOR_RESULT;
   }
}
