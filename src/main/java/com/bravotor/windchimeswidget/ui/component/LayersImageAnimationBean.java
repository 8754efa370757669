/*
 * Describes one animated layer choice: a name, the frame urls, a delay, and the AnimationDrawable
 * that AnimationLayerAdapter shows and starts while its row is visible. equals and hashCode cover
 * all four fields, comparing urls by content through deepEquals and deepHashCode, and the drawable
 * through its own equals.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.graphics.drawable.AnimationDrawable;

import java.util.Arrays;

// 用于 draw 动画的 图片地址和信息 bean
public final class LayersImageAnimationBean {
    public String name;
    public String[] urls;
    public int delay;
    /**
     * Null makes AnimationLayerAdapter show the "none" placeholder instead of frames.
     */
    public AnimationDrawable animationDrawable;

    @java.lang.Override
    public java.lang.String toString() {
        return "EditLayersImageAnimationView.LayersImageAnimationAdapterBean(" +
                "name=" + name +
                ", urls=" + Arrays.deepToString(urls) +
                ", delay=" + delay +
                ", animationDrawable=" + animationDrawable +
                ')';
    }

    @java.lang.Override
    public boolean equals(java.lang.Object o) {
        if (o == this) return true;
        if (!(o instanceof LayersImageAnimationBean))
            return false;
        final LayersImageAnimationBean other = (LayersImageAnimationBean) o;
        if (this.delay != other.delay) return false;
        final java.lang.Object this$name = this.name;
        final java.lang.Object other$name = other.name;
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        if (!java.util.Arrays.deepEquals(this.urls, other.urls)) return false;
        final java.lang.Object this$animationDrawable = this.animationDrawable;
        final java.lang.Object other$animationDrawable = other.animationDrawable;
        if (this$animationDrawable == null ? other$animationDrawable != null : !this$animationDrawable.equals(other$animationDrawable))
            return false;
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        // Each field multiplies the running result by 59 and adds its hash, with 43 for a null
        // reference; for delay 0 and all else null: 1*59+0=59, 59*59+43=3524, 3524*59+0=207916,
        // 207916*59+43=12267087.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.delay;
        final java.lang.Object $name = this.name;
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        result = result * PRIME + java.util.Arrays.deepHashCode(this.urls);
        final java.lang.Object $animationDrawable = this.animationDrawable;
        result = result * PRIME + ($animationDrawable == null ? 43 : $animationDrawable.hashCode());
        return result;
    }
}
