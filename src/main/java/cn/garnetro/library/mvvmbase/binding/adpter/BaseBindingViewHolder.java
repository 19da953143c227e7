/*
 * View holder for a row inflated through data binding, so getBinding finds the binding from
 * itemView instead of storing it.
 */
package cn.garnetro.library.mvvmbase.binding.adpter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 持有条目绑定类的 ViewHolder；条目布局由 BaseDataBindingAdapter 用 DataBindingUtil 生成。
 */
public class BaseBindingViewHolder<B extends ViewDataBinding> extends BaseViewHolder {

    public BaseBindingViewHolder(View view) {
        super(view);
    }

    public B getBinding() {
        // DataBindingUtil.getBinding gives null if itemView was not inflated through data binding.
        return DataBindingUtil.getBinding(itemView);
    }
}
