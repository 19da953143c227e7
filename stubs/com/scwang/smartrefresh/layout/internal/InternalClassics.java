// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the shared body of the
// classic header and footer, an arrow and a title that follows the pull state.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.EnumMap;
import java.util.Map;

public abstract class InternalClassics extends LinearLayout implements RefreshInternal {

    protected final ImageView mArrowView;
    protected final TextView mTitleText;
    protected final LinearLayout mTextLayout;
    protected final Map<RefreshState, String> mTexts = new EnumMap<>(RefreshState.class);
    protected int mFinishDuration = 500;

    protected InternalClassics(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        setPadding(0, pad, 0, pad);
        mArrowView = new ImageView(context);
        // The arrow starts hidden and there is no progress icon, unlike the library, which draws a
        // default arrow and spins a progress icon while refreshing or loading.
        mArrowView.setVisibility(GONE);
        addView(mArrowView, new LayoutParams(pad * 2, pad * 2));
        mTextLayout = new LinearLayout(context);
        mTextLayout.setOrientation(VERTICAL);
        mTextLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = pad;
        addView(mTextLayout, lp);
        mTitleText = new TextView(context);
        mTitleText.setTextColor(Color.DKGRAY);
        mTextLayout.addView(mTitleText);
    }

    @Override
    public View getView() {
        return this;
    }

    public void setTextSizeTitle(float size) {
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setFinishDuration(int delay) {
        mFinishDuration = delay;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        String text = mTexts.get(newState);
        if (text != null) {
            mTitleText.setText(text);
        }
        mArrowView.setRotation(newState == RefreshState.ReleaseToRefresh ? 180 : 0);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return mFinishDuration;
    }
}
