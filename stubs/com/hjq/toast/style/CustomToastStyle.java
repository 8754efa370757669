// Stand-in for Toaster (com.hjq:toast, not served): a toast look given by a layout resource, inflated by createView.
package com.hjq.toast.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class CustomToastStyle {
    private final int layoutId;

    public CustomToastStyle(int layoutId) {
        this.layoutId = layoutId;
    }

    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
