/*
 * Turns expression text into an evaluator; parse builds an ExpressionParser at once, so syntax
 * errors surface as ExpressionParseException from parse, not from evaluate. Evaluation wraps the
 * JSON params under the key default_key, evaluates the tree and renders the outcome as a string,
 * while a MethodResult is resolved by name through FunctionFactory and its function's return value
 * is rendered instead.
 */
package com.bytedance.adsdk.function;

import com.bytedance.adsdk.function.parser.ExpressionParser;
import com.bytedance.adsdk.expr.result.MethodResult;
import com.bytedance.adsdk.ugeno.expression.ExpressionEngine;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ExpressionProvider implements ExpressionEngine {

    @Override
    public final ExpressionEngine.Expression parse(String expression) {
        ExpressionEvaluator evaluator = new ExpressionEvaluator();
        evaluator.text = expression;
        evaluator.parser = new ExpressionParser(expression, ExpressionParser.DEFAULT_GRAMMAR);
        return evaluator;
    }

    public static class ExpressionEvaluator implements ExpressionEngine.Expression {

        public ExpressionParser parser;
        public String text;

        @Override
        public final String evaluate(JSONObject params) {

            // Only an evaluator whose parser was never set returns the raw text, since parse
            // always sets one.
            if (parser == null) return text;

            Map<String, JSONObject> paramsMap = new HashMap<>();
            paramsMap.put("default_key", params);
            Object result = parser.root.evaluate(paramsMap);
            if (result instanceof String) {
                return (String) result;
            }
            if (result instanceof MethodResult) {
                // An unknown method name makes runFunction return null, which renders as the text
                // "null".
                return String.valueOf(runFunction((MethodResult) result, params));
            }

            // String.valueOf turns a null result into the text "null".
            return String.valueOf(result);
        }

        private Object runFunction(MethodResult result, JSONObject params) {

            if (result == null) return null;

            Function function = FunctionFactory.create(result.methodName);
            if (function != null) {
                // Functions get the params as template data, so translate finds its i18n entries.
                return function.invoke(params, result.args);
            }

            return null;
        }

    }

}
