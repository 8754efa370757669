package com.bytedance.adsdk.function.parser.node;

import com.bytedance.adsdk.expr.token.NodeType;

import java.util.Map;

/**
 * 表达式节点
 */
public interface ExpressionNode {

    /**
     * 恢复为表达式形式的字符串
     *
     * @return 表达式形式的字符串
     */
    String toExpressionString();

    /**
     * 操作节点返回 OPERATOR_RESULT，包装的操作符或常量节点返回其本身
     *
     * @return 返回当前节点结果类型
     */
    NodeType getResultType();

    /**
     * 计算当前 {@link ExpressionNode} 的结果
     *
     * @param params 各种参数
     * @return 当前节点结果，可能为 null
     */
    Object evaluate(Map params);

}
