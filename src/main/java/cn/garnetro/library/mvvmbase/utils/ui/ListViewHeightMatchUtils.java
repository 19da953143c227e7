/*
 * Sizes a ListView to fit all of its rows by measuring every row the adapter produces and writing
 * the total into the view's layout params.
 */
package cn.garnetro.library.mvvmbase.utils.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewHeightMatchUtils {

    /**
     * 根据所有子项的高度设置ListView的高度，
     * 注意在设置Adapter后调用setListViewHeightBasedOnChildren(listView ))
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {

        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height
            // without a width constraint.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        // Example: 3 rows of 100px with a 2px divider give 300 + 2 * 2 = 304px.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit between rows, so count - 1; with zero items there is no divider.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
}
