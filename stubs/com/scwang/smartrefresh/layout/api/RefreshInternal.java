// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): what the layout asks of a
// header or footer view.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {

    View getView();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** @return how long (ms) the finished state stays before the layout scrolls back */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
