/*
 * Lists the animations a layer can play, with none as the fallback when a stored name is unknown.
 */
package com.bravotor.windchimeswidget.config;

/**
 * 图层动画类型
 */
public enum LayerAnimTypeEnum {
    none,
    /** 恒速旋转(纹理贴图旋转) */
    UniformRotate,
    /** 减速旋转(纹理贴图降低fps实现) */
    SlowDownRotate,
    /** 秒针旋转(秒 60 缩放比例 实现) */
    RotateSecondHand;

    /**
     * Case-sensitive parse: unknown or null names return none instead of throwing.
     */
    public static LayerAnimTypeEnum valueNameOf(String name) {
        try {
            return LayerAnimTypeEnum.valueOf(name);
        } catch (Exception e) {
            return none;
        }
    }

}
