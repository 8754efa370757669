// Stand-in for Umeng one-click login (com.umeng.umverify, not served): click callback of a custom view on the login page.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMCustomInterface {
    void onClick(Context context);
}
