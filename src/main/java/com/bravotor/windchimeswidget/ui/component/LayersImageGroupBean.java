/*
 * One slot of a multi-image album pick, holding the picked file's path or null/empty when the slot
 * is open; equality and hashing use only filePath.
 */
package com.bravotor.windchimeswidget.ui.component;

public final class LayersImageGroupBean {
    /**
     * Mutable, so a slot can be filled or cleared in place; doing so also changes its hash, so a
     * bean held in a hash-based collection must be taken out before filePath changes.
     */
    public String filePath;

    @java.lang.Override
    public java.lang.String toString() {
        return "EditLayersImageGroupView.LayersImageGroupAdapterBean(" +
                "filePath=" + filePath +
                ')';
    }

    @java.lang.Override
    public boolean equals(java.lang.Object o) {
        if (o == this) return true;
        if (!(o instanceof LayersImageGroupBean)) return false;
        final LayersImageGroupBean other = (LayersImageGroupBean) o;
        final java.lang.Object this$filePath = this.filePath;
        final java.lang.Object other$filePath = other.filePath;
        if (this$filePath == null ? other$filePath != null : !this$filePath.equals(other$filePath))
            return false;
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        // A null path hashes to 1*59+43 = 102.
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $filePath = this.filePath;
        result = result * PRIME + ($filePath == null ? 43 : $filePath.hashCode());
        return result;
    }

    public LayersImageGroupBean(String filePath) {
        this.filePath = filePath;
    }
}
