/*
 * Shows the code-entry step at /login/PagerYzmLogin for the number passed as login_phone. initData
 * hands the number and a prompt to UserYzmLoginViewModel, sets up its keypad and requests a code
 * straight away, without user action.
 */
package cn.garnetro.login.view.activity;

import android.os.Bundle;

import cn.garnetro.library.mvvmbase.base.BaseActivity;
import cn.garnetro.login.BR;
import cn.garnetro.login.R;
import cn.garnetro.login.databinding.UserloginActivityUserYzmLoginBinding;
import cn.garnetro.login.viewmodel.UserYzmLoginViewModel;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaeger.library.StatusBarUtil;

@Route(path = "/login/PagerYzmLogin")
public class UserYzmLoginActivity extends BaseActivity<UserloginActivityUserYzmLoginBinding, UserYzmLoginViewModel> {

    @Autowired(name = "login_phone", required = true)
    String loginPhone;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        return R.layout.userlogin_activity_user_yzm_login;
    }
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this,0, null);
    }

    @Override
    public void initData() {
        // setPhone comes before sendCode, and sendCode runs every time initData does, with no user
        // action.
        viewModel.setPhone(loginPhone);
        // A null loginPhone is concatenated as the text "null", e.g. 验证码发送至  null.
        viewModel.setSendText("验证码发送至  " + loginPhone);
        viewModel.initKeypad();
        viewModel.sendCode();
    }

}
