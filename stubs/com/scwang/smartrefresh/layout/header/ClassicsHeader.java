// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.header.ClassicsHeader):
// the classic pull-down header with an arrow, a state title and the last update time.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends InternalClassics implements RefreshHeader {

    protected final TextView mLastUpdateText;
    protected boolean mEnableLastTime = true;
    protected boolean mHasArrow;

    public ClassicsHeader(Context context) {
        super(context);
        mTexts.put(RefreshState.PullDownToRefresh, "下拉可以刷新");
        mTexts.put(RefreshState.ReleaseToRefresh, "释放立即刷新");
        mTexts.put(RefreshState.Refreshing, "正在刷新...");
        mTexts.put(RefreshState.RefreshFinish, "刷新完成");
        mTitleText.setText(mTexts.get(RefreshState.PullDownToRefresh));
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setTextColor(Color.GRAY);
        mLastUpdateText.setVisibility(GONE);
        mTextLayout.addView(mLastUpdateText);
    }

    public void setArrowResource(int resId) {
        mArrowView.setImageResource(resId);
        mArrowView.setVisibility(VISIBLE);
        mHasArrow = true;
    }

    public void setEnableLastTime(boolean enable) {
        mEnableLastTime = enable;
        mLastUpdateText.setVisibility(enable && mLastUpdateText.length() > 0 ? VISIBLE : GONE);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        // The arrow shows only after setArrowResource. The real header draws a default arrow
        // without it.
        if (mHasArrow) {
            mArrowView.setVisibility(newState == RefreshState.Refreshing || newState == RefreshState.RefreshFinish ? GONE : VISIBLE);
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mLastUpdateText.setText("上次更新 " + new SimpleDateFormat("M-d HH:mm", Locale.CHINA).format(new Date()));
        setEnableLastTime(mEnableLastTime);
        return super.onFinish(refreshLayout, success);
    }
}
