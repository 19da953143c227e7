/*
 * Concrete title bar binding: it sweeps the inflated tree once, storing the root and 24 id-tagged
 * views into a 25-slot array. It passes them to the parent constructor, which keeps them as typed
 * fields. The layout has no variables or observables, so its only state is a dirty flag that
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears.
 */
package cn.garnetro.library.mvvmbase.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.garnetro.library.mvvmbase.R;

public class BaseLayoutAppTitlebarBindingImpl extends BaseLayoutAppTitlebarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with an array slot; slot 0 is reserved for the root
        // RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_line, 1);
        // For example iv_back goes to slot 2, which the constructor passes on as backIcon.
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_finish, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.tv_titlebar_title, 5);
        sViewsWithIds.put(R.id.iv_xiajiantou, 6);
        sViewsWithIds.put(R.id.iv_location, 7);
        sViewsWithIds.put(R.id.tv_add_more, 8);
        sViewsWithIds.put(R.id.linear_add, 9);
        sViewsWithIds.put(R.id.iv_addcar, 10);
        sViewsWithIds.put(R.id.tv_add_car, 11);
        sViewsWithIds.put(R.id.ll_share, 12);
        sViewsWithIds.put(R.id.iv_share, 13);
        sViewsWithIds.put(R.id.tv_liulanqi, 14);
        sViewsWithIds.put(R.id.iv_gongju_gengxin, 15);
        sViewsWithIds.put(R.id.iv_gongju_list_icon, 16);
        sViewsWithIds.put(R.id.iv_gongju_add_icon, 17);
        sViewsWithIds.put(R.id.iv_course_quanping, 18);
        sViewsWithIds.put(R.id.ll_password, 19);
        sViewsWithIds.put(R.id.iv_setting, 20);
        sViewsWithIds.put(R.id.iv_more, 21);
        sViewsWithIds.put(R.id.ll_course, 22);
        sViewsWithIds.put(R.id.iv_shoucang, 23);
        sViewsWithIds.put(R.id.iv_fenxiang, 24);
    }
    /**
     * -1L marks every bit dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public BaseLayoutAppTitlebarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root plus the 24 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private BaseLayoutAppTitlebarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 10 is passed second
        // as addCarIcon, and slot 24 fifth as shareIconFenxiang.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.support.v7.widget.AppCompatImageView) bindings[7]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[23]
            , (android.support.v7.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No bound expressions exist, so executing bindings only resets the flag.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll(){
        synchronized(this) {
            // Setting the flag before requestRebind means hasPendingBindings reports true until
            // the scheduled executeBindings clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int index, @Nullable Object variable) {
        // Stores nothing and returns true for every index.
        return true;
    }
}
