package com.bravotor.windchimeswidget.config;

import java.io.Serializable;

import lombok.Data;

/**
 * 图片列表（随机一张进行展示）
 */
@Data
public class ImageListVO implements Serializable {

    /** 动画播放间隔 */
    private int delay;

    /** 所有图片 下载链接 */
    private String[] urls;
}
