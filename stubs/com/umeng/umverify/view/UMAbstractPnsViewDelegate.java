// Stand-in for Umeng one-click login (com.umeng.umverify, not served): base class of the custom views on the login page; never shown here.
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
