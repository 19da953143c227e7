/*
 * Shows the profile completion screen at /login/PagerLoginSupplement for a third-party sign-in.
 * initData hands the injected name and the uid, openid and unionid values to
 * UserSupplementViewModel; iconUrl and gender are injected but not passed on here.
 */
package cn.garnetro.login.view.activity;

import android.os.Bundle;

import cn.garnetro.library.mvvmbase.base.BaseActivity;
import cn.garnetro.login.BR;
import cn.garnetro.login.R;
import cn.garnetro.login.databinding.UserloginActivityUserSuppleBinding;
import cn.garnetro.login.viewmodel.UserSupplementViewModel;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Description: 完善信息界面
 */
@Route(path = "/login/PagerLoginSupplement")
public class UserSupplementActivity extends BaseActivity<UserloginActivityUserSuppleBinding, UserSupplementViewModel> {
    @Autowired(name = "sanfang.user_name")
    String userName;
    @Autowired(name = "sanfang.icon_url")
    String iconUrl;
    @Autowired(name = "sanfang.gender")
    String gender;
    /**
     * The three id extras are optional, so any of them can reach the view model as null.
     */
    @Autowired(name = "sanfang.uid", required = false)
    String uid;
    @Autowired(name = "sanfang.openid", required = false)
    String openid;
    @Autowired(name = "sanfang.unionid", required = false)
    String unionid;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Injection fills the fields that initData forwards, so it has to come first.
        ARouter.getInstance().inject(this);
        return R.layout.userlogin_activity_user_supple;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // The base initData runs before the view model setters.
        super.initData();
        viewModel.setUserName(userName);
        viewModel.setUid(uid);
        viewModel.setOpenId(openid);
        viewModel.setUnionId(unionid);
    }
}
