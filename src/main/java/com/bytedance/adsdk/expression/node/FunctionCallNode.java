/*
 * Evaluates a named function call. Each argument node is evaluated against the context map, and
 * the name and values are recorded in a fresh MethodResult. The function obtained from
 * FunctionFactory then runs on the JSON object stored under "default_key".
 */
package com.bytedance.adsdk.expression.node;

import com.bytedance.adsdk.function.FunctionFactory;
import com.bytedance.adsdk.expr.result.MethodResult;
import com.bytedance.adsdk.function.parser.node.ExpressionNode;
import com.bytedance.adsdk.expr.token.FunctionKind;
import com.bytedance.adsdk.expr.token.NodeType;

import java.util.Map;

import org.json.JSONObject;

/**
 * 函数调用
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class FunctionCallNode implements ExpressionNode {

    public String functionName;

    // 函数参数列表
    public ExpressionNode[] arguments;

    public MethodResult context;

    @Override
    public final String toExpressionString() {
        final var buf = new StringBuilder();
        buf.append(this.functionName).append("(");

        if (this.arguments != null && this.arguments.length > 0) {
            for (int i = 0; i < this.arguments.length; i++) {
                buf.append(this.arguments[i].toExpressionString()).append(",");
            }
        }
        buf.append(")");
        return buf.toString();
    }

    @Override
    public final Object evaluate(Map ctx) {
        // A new MethodResult replaces the previous one on each evaluation, so context only holds
        // the latest call's name and arguments.
        this.context = new MethodResult();
        this.context.methodName = this.functionName;

        // arguments must be non-null here, while a null entry inside it just leaves its slot null
        // instead of failing.
        final Object[] arg = new Object[this.arguments.length];
        for (int i = 0; i < this.arguments.length; i++) {
            final var arg_expr = this.arguments[i];
            if (arg_expr != null) {
                arg[i] = arg_expr.evaluate(ctx);
            }
        }

        this.context.args = arg;

        final var fh = FunctionFactory.create(context.methodName);
        // The context map must hold a JSONObject or null under "default_key", otherwise this cast
        // throws ClassCastException.
        return fh.execute((JSONObject) ctx.get("default_key"), arg);
    }

    @Override
    public final NodeType getResultType() {
        return FunctionKind.METHOD;
    }

}
