/*
 * Helpers for a RecyclerView: one turns off item animation, two check whether the list has reached
 * its end.
 */
package cn.garnetro.library.mvvmbase.utils.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

/**
 * @Description描述: 列表的通用操作接口
 */
public class RecyclerViewUtils {
    /**
     * 关闭RecyclerView默认动画
     */
    public static void disableItemAnimations(RecyclerView mRecyclerView) {
        // Assumes a non-null item animator that is a SimpleItemAnimator; otherwise these calls or
        // the cast below throw.
        mRecyclerView.getItemAnimator().setAddDuration(0);
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.getItemAnimator().setMoveDuration(0);
        mRecyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * 是否滑到水平的最后
     */
    public static boolean isScrolledToHorizontalEnd(RecyclerView recyclerView) {
        // A null view gives false. Example: range 1000, extent 300, offset 700 gives 300 + 700 >=
        // 1000, so true.
        return recyclerView != null && (recyclerView.computeHorizontalScrollExtent() + recyclerView.computeHorizontalScrollOffset() >= recyclerView.computeHorizontalScrollRange());
    }

    /**
     * 最后一项是否可见并且处于停止滚动的状态
     */
    public static boolean isLastItemVisibleAndIdle(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int childCount = layoutManager.getChildCount();
        int itemCount = layoutManager.getItemCount();
        int scrollState = recyclerView.getScrollState();
        // childCount > 0 guards the empty list, where findLastVisibleItemPosition returns -1
        // (NO_POSITION), which equals itemCount - 1 = -1. The layout manager must be a
        // LinearLayoutManager for the cast above.
        return childCount > 0 && lastVisibleItemPosition == itemCount - 1 && scrollState == RecyclerView.SCROLL_STATE_IDLE;
    }
}
