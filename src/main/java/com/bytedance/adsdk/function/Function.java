package com.bytedance.adsdk.function;

import org.json.JSONObject;

/**
 * 表达式方法
 */
public interface Function {

    /**
     * 执行方法
     * @param templateData   数据
     * @param args  方法参数
     * @return  方法结果
     */
    Object invoke(JSONObject templateData, Object[] args);

}
