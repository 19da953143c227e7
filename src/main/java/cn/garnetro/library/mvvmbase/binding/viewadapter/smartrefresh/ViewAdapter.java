/*
 * Binding adapter that connects SmartRefreshLayout's pull-to-refresh and load-more gestures to
 * commands and passes the RefreshLayout to each command.
 */
package cn.garnetro.library.mvvmbase.binding.viewadapter.smartrefresh;

import android.databinding.BindingAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import cn.garnetro.library.mvvmbase.binding.command.BindingCommand;

public class ViewAdapter {
    /**
     * 下拉刷新、上拉加载的命令；没有加载命令时关闭上拉加载
     */
    @BindingAdapter(value = {"onRefreshCommand", "onLoadMoreCommand"}, requireAll = false)
    public static void setRefreshCommands(SmartRefreshLayout layout, final BindingCommand<RefreshLayout> onRefreshCommand,
                                          final BindingCommand<RefreshLayout> onLoadMoreCommand) {
        // With no refresh command, any refresh listener set earlier stays in place.
        if (onRefreshCommand != null) {
            layout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    onRefreshCommand.execute(refreshLayout);
                }
            });
        }
        if (onLoadMoreCommand == null) {
            // With no load-more command the gesture is turned off and no listener is set.
            layout.setEnableLoadMore(false);
            return;
        }
        layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                onLoadMoreCommand.execute(refreshLayout);
            }
        });
    }
}
