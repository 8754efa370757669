/*
 * Predicate whose test depends on mode. Mode 0 matches AppQuickStartVO items whose package equals
 * a String operand and logs each match. Any other mode matches Method objects whose return type is
 * exactly the Class operand. The operand and the tested object must match the mode's types, or the
 * casts throw ClassCastException.
 */
package com.bravotor.windchimeswidget.ui.dialog;


import com.bravotor.windchimeswidget.data.db.xdo.AppQuickStartVO;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.function.Predicate;

import logging.AppLogger;

// 使用 Predicate 接口实现过滤逻辑
public final class QuickStartFilter implements Predicate {

    public final int mode;
    public final Serializable operand;

    public QuickStartFilter(Serializable operand, int mode) {
        this.mode = mode;
        this.operand = operand;
    }


    @Override
    public final boolean test(Object o) {
        switch (mode) {
            case 0:
                AppQuickStartVO item = (AppQuickStartVO) o;
                String operand = (String) this.operand;

                if (item.getAppPackage().equals(operand)) {
                    AppLogger.log("移除onSuccess返回: ", operand, "测试移除快捷方式");
                }

                return item.getAppPackage().equals(operand);
            default:
                Class<?> enumClass = (Class<?>) this.operand;
                Method method = (Method) o;
                // Compares Class identity, so a method returning a subclass does not match.
                return method.getReturnType() == enumClass;
        }

    }
}
