/*
 * Parses an expression string eagerly in its constructor: a grammar step is applied repeatedly
 * from the current index, each call returning the index after what it consumed and adding tokens
 * to the shared list. Once the whole string is consumed, the tokens are reversed and handed to
 * ExpressionBuilder.buildTree, whose tree becomes root, and the token list is dropped. Any failure
 * is rethrown as ExpressionParseException carrying the text.
 */
package com.bytedance.adsdk.function.parser;

import com.bytedance.adsdk.function.exception.ExpressionParseException;
import com.bytedance.adsdk.expr.parse.ParseStep;
import com.bytedance.adsdk.expr.parse.chain.BaseParser;
import com.bytedance.adsdk.expr.parse.chain.CommaParser;
import com.bytedance.adsdk.expr.parse.chain.FunctionParser;
import com.bytedance.adsdk.expr.parse.chain.IdentifierParser;
import com.bytedance.adsdk.expr.parse.chain.LeftParenParser;
import com.bytedance.adsdk.expr.parse.chain.NumberParser;
import com.bytedance.adsdk.expr.parse.chain.OperatorParser;
import com.bytedance.adsdk.expr.parse.chain.RightParenParser;
import com.bytedance.adsdk.expr.parse.chain.StringParser;
import com.bytedance.adsdk.expr.parse.chain.WhitespaceParser;
import com.bytedance.adsdk.function.parser.node.ExpressionNode;
import com.bytedance.adsdk.expr.parse2.ExpressionBuilder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 解析器
 * 先依次用各个解析步骤切分出词法单元，再构建表达式树.
 */
public class ExpressionParser {

    public final ParseStep grammar;
    public ExpressionNode root;

    public final String expression;
    public LinkedList tokens = new LinkedList();

    /**
     * 默认的解析顺序
     */
    public static final ParseStep DEFAULT_GRAMMAR;

    static {
        BaseParser[] parsers = new BaseParser[]{
                new WhitespaceParser(),
                new LeftParenParser(),
                new RightParenParser(),
                new StringParser(),
                new FunctionParser(),
                new CommaParser(),
                new NumberParser(),
                new IdentifierParser(),
                new OperatorParser(),
        };
        // 链的末端：不消费任何字符
        ParseStep step = new ParseStep() {
            @Override
            public final int parseNext(String expression, int index, LinkedList tokens) {
                // Returning the index unchanged signals that nothing matched, which parse reports
                // as an error.
                return index;
            }
        };
        // 从后往前把各解析器串成一条链
        for (int i = 8; i >= 0; i--) {
            final BaseParser parser = parsers[i];
            final ParseStep next = step;
            step = new ParseStep() {
                @Override
                public final int parseNext(String expression, int index, LinkedList tokens) {
                    return parser.parse(expression, index, tokens, next);
                }
            };
        }
        DEFAULT_GRAMMAR = step;
    }

    public ExpressionParser(String expression, final ParseStep grammar) {
        this.grammar = grammar;
        this.expression = expression;
        try {
            parse();
        } catch (Exception e) {
            throw new ExpressionParseException(expression, e);
        }
    }

    public final void parse() {
        String expression = this.expression;
        //解析
        int idx = 0;
        int length = expression.length();
        while (idx < length) {
            int p = grammar.parseNext(expression, idx, tokens);
            // No progress means no parser accepted the character at idx, and without this check
            // the loop would never end; the message carries the text before it, e.g. three
            // characters when idx is 3.
            if (p == idx) {
                throw new IllegalArgumentException("Unrecognized expression, unrecognized characters encountered during parsing:" + expression.substring(0, idx));
            }
            idx = p;
        }
        //把词法单元按逆序放入列表
        List tokens = new ArrayList();
        while (true) {
            ExpressionNode token = (ExpressionNode) this.tokens.pollFirst();
            if (token == null) break;
            // Inserting each polled token at index 0 reverses the LinkedList's order.
            tokens.add(0, token);
        }
        root = ExpressionBuilder.buildTree(tokens, expression, idx);
        // tokens is null from here on, so parse must not be called again.
        this.tokens = null;
    }
}
