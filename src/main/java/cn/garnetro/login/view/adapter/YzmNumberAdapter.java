/*
 * Adapter that shows a verification code one character per cell, using an empty string for each
 * blank cell. After setDigits or clearDigits there are at least four cells.
 */
package cn.garnetro.login.view.adapter;

import cn.garnetro.library.mvvmbase.binding.adpter.BaseDataBindingAdapter;
import cn.garnetro.login.R;
import cn.garnetro.login.databinding.UserloginLayoutYzmNumberItemBinding;

import java.util.List;

public class YzmNumberAdapter extends BaseDataBindingAdapter<String, UserloginLayoutYzmNumberItemBinding> {

    public YzmNumberAdapter(List<String> list) {
        super(R.layout.userlogin_layout_yzm_number_item, list);
    }

    @Override
    protected void bindItem(UserloginLayoutYzmNumberItemBinding dataBinding, String item) {
        dataBinding.setText(item);
    }

    /**
     * Splits the value into one-character strings. For example, "72" gives ["7","2","",""]. A
     * value of four or more characters gets no padding, so the list length is max(length, 4). The
     * list is cleared first so it is rebuilt, not appended to.
     */
    public void setDigits(String value) {
        mData.clear();
        for (int i = 0; i < value.length(); i ++) {
            char c = value.charAt(i);
            mData.add(String.valueOf(c));
        }
        // pad to four slots
        for (int i = value.length(); i < 4 ; i ++) {
            mData.add("");
        }
        notifyDataSetChanged();
    }

    /**
     * Resets to four blank cells, the same state that setDigits("") produces.
     */
    public void clearDigits() {
        mData.clear();
        mData.add("");mData.add("");mData.add("");mData.add("");
        notifyDataSetChanged();
    }
}
