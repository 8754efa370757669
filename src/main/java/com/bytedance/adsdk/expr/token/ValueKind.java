package com.bytedance.adsdk.expr.token;

/**
 * Kinds a value node can carry as its result type, alongside operators and punctuation.
 */
public enum ValueKind implements NodeType {
    // 计算结果
    OPERATOR_RESULT,

    // 小括号
    BRACKET,

    // 变量
    VARIABLE,

    // 属性或方法
    PROPERTY, METHOD,

    // 字符串
    STRING,

    // 数字
    NUMBER,

    // 数据类型
    TYPE, TYPE_ENUM, ENUM,

    // 常量
    CONSTANT
}
