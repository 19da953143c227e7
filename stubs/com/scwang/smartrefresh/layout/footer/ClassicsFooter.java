// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.footer.ClassicsFooter):
// the classic pull-up footer with a state title.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
        mTexts.put(RefreshState.PullUpToLoad, "上拉加载更多");
        mTexts.put(RefreshState.ReleaseToLoad, "释放立即加载");
        mTexts.put(RefreshState.Loading, "正在加载...");
        mTexts.put(RefreshState.LoadFinish, "加载完成");
        // Holds only four texts; the library footer also has texts for a failed load and for no
        // more data.
        mTitleText.setText(mTexts.get(RefreshState.PullUpToLoad));
    }
}
