/*
 * Names the five punctuation tokens, each holding its symbol text, and indexes them by that text,
 * so "(" maps to LEFT_PAREN.
 */
package com.bytedance.adsdk.expr.token;

import java.util.HashMap;

public enum Punctuation implements NodeType {

    LEFT_PAREN("("), // 左小括号
    RIGHT_PAREN(")"), // 右小括号
    LEFT_BRACKET("["), // 左中括号
    RIGHT_BRACKET("]"), // 右中括号
    COMMA(","); // 逗号

    public static final HashMap byText = new HashMap(128);

    static {
        for (Punctuation punct : values()) {
            byText.put(punct.getText(), punct);
        }
    }

    /**
     * True only for Punctuation constants; a null type gives false.
     */
    public static boolean isPunctuation(NodeType type) {
        return type instanceof Punctuation;
    }

    private final String text;

    Punctuation(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
