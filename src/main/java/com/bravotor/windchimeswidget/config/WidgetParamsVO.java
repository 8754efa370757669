/*
 * Describes one widget parameter by name, type and default value, and builds the placeholder
 * string that refers to it. Lombok supplies the accessors plus no-arg and all-args constructors.
 */
package com.bravotor.windchimeswidget.config;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 控件参数配置
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class WidgetParamsVO implements Serializable {
    /**
     * 参数名称
     */
    private String paramName;
    /**
     * 参数类型
     */
    private ParamTypeEnum paramType;

    /**
     * 参数默认值
     */
    private Object paramValue;

    /**
     * 第二个参数未被使用
     */
    public WidgetParamsVO(String paramName, String alias, ParamTypeEnum paramType, Object paramValue) {
        // The stored fields are the same as in the all-args constructor.
        this.paramName = paramName;
        this.paramType = paramType;
        this.paramValue = paramValue;
    }

    /**
     * 获取参数的引用名称
     *
     * @return 要引用的名称,格式为: $[变量名称]
     */
    public String getReferenceParamName() {
        // A paramName of "speed" gives "$[speed]". A null name gives "$[null]" through string
        // concatenation.
        return "$[" + paramName + "]";
    }
}
