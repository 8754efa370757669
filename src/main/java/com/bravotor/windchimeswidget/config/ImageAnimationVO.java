package com.bravotor.windchimeswidget.config;

import java.io.Serializable;

import lombok.Data;

/**
 * 多图连播
 */
@Data
public class ImageAnimationVO implements Serializable {

    /** 动画播放间隔 */
    private int delay;

    /** 所有图片 下载链接 */
    private String[] urls;
}
