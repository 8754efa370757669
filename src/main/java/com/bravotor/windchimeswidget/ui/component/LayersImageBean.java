/*
 * Immutable pair of a layer name and the path of its image file, used as ImageLayerAdapter's row
 * item; equality and hashing cover both fields and accept nulls.
 */
package com.bravotor.windchimeswidget.ui.component;

public final class LayersImageBean {
    /**
     * The adapter picks a layout from this name's prefix, and LayerImageSelectCallback finds the
     * row to select by comparing it.
     */
    public final String name;
    public final String filePath; // 文件地址

    @java.lang.Override
    public java.lang.String toString() {
        return "EditLayersImageView.LayersImageAdapterBean(" +
                "name=" + name +
                ", filePath=" + filePath +
                ')';
    }

    @java.lang.Override
    public boolean equals(java.lang.Object o) {
        if (o == this) return true;
        if (!(o instanceof LayersImageBean)) return false;
        final LayersImageBean other = (LayersImageBean) o;
        final java.lang.Object this$name = this.name;
        final java.lang.Object other$name = other.name;
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final java.lang.Object this$filePath = this.filePath;
        final java.lang.Object other$filePath = other.filePath;
        if (this$filePath == null ? other$filePath != null : !this$filePath.equals(other$filePath))
            return false;
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        // With both fields null the hash is (1*59+43)*59+43 = 102*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $name = this.name;
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final java.lang.Object $filePath = this.filePath;
        result = result * PRIME + ($filePath == null ? 43 : $filePath.hashCode());
        return result;
    }

    public LayersImageBean(String name, String filePath) {
        this.name = name;
        this.filePath = filePath;
    }
}
