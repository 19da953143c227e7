/*
 * Shows the phone login screen at route /login/PagerLogin, bound to UserLoginViewModel through
 * BR.number. An optional phone extra is injected and handed to the view model during initData, and
 * activity results go to UMShareAPI before a successful result for request code 110 closes the
 * screen.
 */
package cn.garnetro.login.view.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;

import cn.garnetro.library.mvvmbase.base.BaseActivity;
import cn.garnetro.login.BR;
import cn.garnetro.login.R;
import cn.garnetro.login.databinding.UserloginActivityUserLoginBinding;
import cn.garnetro.login.viewmodel.UserLoginViewModel;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaeger.library.StatusBarUtil;
import com.umeng.socialize.UMShareAPI;

@Route(path = "/login/PagerLogin")
public class UserLoginActivity extends BaseActivity<UserloginActivityUserLoginBinding, UserLoginViewModel> {

    @Autowired(name = "phone", required = false)
    String phone;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // phone is set only by this injection, so it must run before initData reads the field.
        ARouter.getInstance().inject(this);
        return R.layout.userlogin_activity_user_login;
    }

    @Override
    public int initVariableId() {
        return BR.number;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches UMShareAPI, whatever its code, before the check below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        //finish activity on a successful result for request code 110
        if (resultCode == RESULT_OK && requestCode == 110) {
            finishActivity();
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this,0, null);
    }

    @Override
    public void initData() {
        // setFlags replaces the paint's whole flag set, so the text keeps only underlining and
        // loses any flag it had before.
        mVB.registerText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // phone is null when the route was opened without the extra.
        viewModel.setPhone(phone);
    }

}
