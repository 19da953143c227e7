/*
 * Adapter for a grid of keypad cells in which each cell shows its string as text, except two fixed
 * positions that show an icon instead. Which view is visible, and which drawable is used, is
 * decided in convert from the holder's layout position, not from the item. So the order of the
 * item list fixes which cells become icons.
 */
package cn.garnetro.login.view.adapter;

import cn.garnetro.library.mvvmbase.binding.adpter.BaseBindingViewHolder;
import cn.garnetro.library.mvvmbase.binding.adpter.BaseDataBindingAdapter;
import cn.garnetro.login.R;
import cn.garnetro.login.databinding.UserloginLayoutNumberInputItemBinding;

import java.util.List;

public class YzmNumberInputAdatper extends BaseDataBindingAdapter<String, UserloginLayoutNumberInputItemBinding> {

    public YzmNumberInputAdatper(List<String> list) {
        super(R.layout.userlogin_layout_number_input_item, list);
    }

    @Override
    protected void bindItem(UserloginLayoutNumberInputItemBinding dataBinding, String item) {
        dataBinding.setText(item);
    }

    @Override
    protected void convert(BaseBindingViewHolder<UserloginLayoutNumberInputItemBinding> holder, String item) {
        // The base binding runs first. The visibility and image set below then apply on top of it
        // for this position.
        super.convert(holder, item);
        int position = holder.getLayoutPosition();
        // positions 9 and 11 show an icon instead of a digit
        holder.setGone(R.id.tv_number, position != 9 && position != 11);
        // This takes the opposite condition to the line above, so the text and the icon are
        // toggled as a pair.
        holder.setGone(R.id.iv_icon, position == 9 || position == 11);
        // Positions other than 9 and 11 get no image set here.
        switch (position) {
            case 9:
                holder.setImageResource(R.id.iv_icon, R.drawable.userlogin_jt_shanchu);
                break;
            case 11:
                holder.setImageResource(R.id.iv_icon, R.drawable.userlogin_jt_daotui);
                break;
        }
    }
}
