// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the refresh layout as its
// listeners, creators and the app see it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** A non-null listener also switches load-more on, unless setEnableLoadMore was called. */
    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Whether the layout passes nested scrolling on to its own parents. */
    RefreshLayout setEnableNestedScroll(boolean enabled);

    /** Ends a refresh: the header shows its finish text, then the layout scrolls back. */
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
