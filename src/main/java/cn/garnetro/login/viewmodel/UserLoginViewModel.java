/*
 * View model of a login page that offers three routes: a phone number handed on to a code-login
 * page, one-tap login through the Shanyan SDK, and WeChat, QQ or Weibo authorization through the
 * UMeng share API. Third-party authorization goes from a command to startPlatformAuth, then
 * authListener, then model.verifyThirdPartyUsers, and the server result either saves the login,
 * opens a supplement page or shows its message. One-tap login goes from oneClickLoginCommand to
 * onShanyanSuccess, then loginByShanyan. The loginType field is shared state: each platform
 * command sets it, and both startPlatformAuth and the later onComplete read it. Pages opened for a
 * result use request code 110.
 */
package cn.garnetro.login.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.garnetro.library.mvvmbase.base.BaseViewModel;
import cn.garnetro.library.mvvmbase.binding.command.BindingAction;
import cn.garnetro.library.mvvmbase.binding.command.BindingCommand;
import cn.garnetro.library.mvvmbase.binding.command.BindingConsumer;
import cn.garnetro.library.mvvmbase.component.router.RouterManager;
import cn.garnetro.library.mvvmbase.net.NetWorkSubscriber;
import cn.garnetro.library.mvvmbase.utils.GsonUtil;
import cn.garnetro.library.mvvmbase.utils.LogUtils;
import cn.garnetro.library.mvvmbase.utils.RegexUtils;
import cn.garnetro.library.mvvmbase.utils.RxUtils;
import cn.garnetro.library.mvvmbase.utils.ui.ToastUtils;
import cn.garnetro.login.model.UserLoginModel;
import cn.garnetro.thirdlib.config.ThirdLibConfig;
import cn.garnetro.userinfo.config.UserInfoStatusConfig;
import cn.garnetro.userinfo.pojo.UserLoginEntity;
import cn.garnetro.userinfo.pojo.UserShanYanentity;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UserLoginViewModel extends BaseViewModel<UserLoginModel> {
    /**
     * Starts as "" so get() is not null before any input.
     */
    public ObservableField<String> phone = new ObservableField<>("");

    //  = 0 微信 = 1 qq = 2 微博
    private int loginType = 0;

    /**
     * Java runs this class's field initializers before the constructor body, so initData runs
     * after every command below has been created.
     */
    public UserLoginViewModel(@NonNull Application application) {
        super(application);
        initData();
    }

    /**
     * Keeps phone in step with the text field on every change.
     */
    public BindingCommand<String> onPhoneChange = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String s) {
            phone.set(s);
        }
    });

    public BindingCommand closeCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand clearPhoneCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            phone.set("");
        }
    });

    /**
     * Navigation happens only if the current phone passes the mobile check in goToYzmLogin.
     */
    public BindingCommand yzmLoginCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            goToYzmLogin();
        }
    });

    /**
     * loginType is set before startPlatformAuth because both that method and the later onComplete
     * read it. Here 0 selects WeChat, and below 1 selects QQ and 2 selects Weibo.
     */
    public BindingCommand wechatLoginCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            loginType = 0;
            startPlatformAuth();
        }
    });

    public BindingCommand qqLoginCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            loginType = 1;
            startPlatformAuth();
        }
    });
    public BindingCommand weiboLoginCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            loginType = 2;
            startPlatformAuth();
        }
    });
    /**
     * Opens the web view route with a title and the agreement page address. navigation() is called
     * without an Activity, so no result comes back, unlike the routes that pass request code 110.
     */
    public BindingCommand serviceAgreementCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            RouterManager.getInstance().buildPostcard("/web/webview", true)
                    .withString("view.Title", "用户服务协议")
                    .withString("gongju.URL", "https://user-service.example/about.aspx?id=241")
                    .withString("gongju.NEED_CITY", "")
                    .navigation();
        }
    });

    /**
     * The loading dialog is shown first and each failure path below dismisses it. Success paths
     * leave it up until loginByShanyan finishes or the auth page reports a non-success code.
     */
    public BindingCommand oneClickLoginCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            showLoading();
            // There are three cases from the ThirdLibConfig flags. Open and available goes
            // straight to the auth page. Open but not available waits on a registered callback.
            // Not open initializes first and, on success, registers the same kind of callback, so
            // the auth page opens only when that callback reports success.
            if (ThirdLibConfig.isOpen) {
                if (ThirdLibConfig.isAvailable) {
                    onShanyanSuccess();
                } else {
                    ThirdLibConfig.setShanyanCallBack(new ThirdLibConfig.ShanyanCallBack() {
                        @Override
                        public void onFail() {

                            ToastUtils.showToast("一键登录失败，请尝试其他登录");
                            dismissLoading();
                        }

                        @Override
                        public void onSuccess() {
                            onShanyanSuccess();
                        }
                    });
                }
            } else {
                ThirdLibConfig.initShanyan(getContext(),new ThirdLibConfig.ShanyanCallBack() {
                    @Override
                    public void onFail() {
                        ToastUtils.showToast("一键登录失败，请尝试其他登录");
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess() {
                        ThirdLibConfig.setShanyanCallBack(new ThirdLibConfig.ShanyanCallBack() {
                            @Override
                            public void onFail() {
                                ToastUtils.showToast("一键登录失败，请尝试其他登录");
                                dismissLoading();
                            }

                            @Override
                            public void onSuccess() {
                                onShanyanSuccess();

                            }
                        });

                    }
                });
            }

        }
    });

    /**
     * 打开闪验授权页；取到一键登录结果后用它登录并关闭授权页，离开授权页（1011）只关加载框
     */
    private void onShanyanSuccess() {
        // Takes two listeners. The first acts only when opening the auth page does not return
        // 1000; the second receives the login result. A 1000 in the second passes the parsed JSON
        // to loginByShanyan and closes the auth page at once, while that request keeps running.
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                if (code != 1000) {
                    ToastUtils.showToast("一键登录失败，请尝试其他登录");
                    dismissLoading();
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                if (code == 1000) {
                    loginByShanyan(GsonUtil.fromJson(result, UserShanYanentity.class));
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                } else {
                    dismissLoading();
                    // This is the one non-1000 result that stays silent: the loading is dismissed
                    // but no toast is shown.
                    if (code != 1011) {
                        ToastUtils.showToast("一键登录失败，请尝试其他登录");
                    }
                }
            }
        });
    }

    /**
     * Shared callback for all three platforms. onStart shows loading, and every end path through
     * onComplete, onError or onCancel dismisses it.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showLoading();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
            String login_type;
            // Maps loginType to the platform label sent to the server, e.g. 1 becomes "qq". Any
            // other value gives an empty label.
            switch (loginType) {
                case 0:
                    login_type = "微信";
                    break;
                case 1:
                    login_type = "qq";
                    break;
                case 2:
                    login_type = "微博";
                    break;
                default:
                    login_type = "";
            }

            String uid = map.get("uid");
            String name = map.get("name");
            String sex = map.get("gender");
            String iconurl = map.get("iconurl");
            String openid = map.get("openid");
            String unionid = map.get("unionid");

            LogUtils.log("onComplete: uid : "+uid
                    +" name :"+name+" iconurl :"+iconurl +" gender : "+sex+" openid : "+ openid);
            // Without a uid nothing is sent, and the loading shown in onStart is dismissed here.
            if (uid == null || uid.isEmpty()){
                ToastUtils.showToast("登录失败，请重新登录");
                dismissLoading();
                return;
            }

            // uid is passed as both the first and the sixth argument. Loading stays up until
            // onCompleted or onError.
            model.verifyThirdPartyUsers(uid,name,iconurl,sex,login_type,uid,openid,unionid)
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .subscribe(new NetWorkSubscriber<UserLoginEntity.LoginBean>() {
                        @Override
                        public void onCompleted() {
                            dismissLoading();

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissLoading();
                        }

                        @Override
                        public void onSuccess(UserLoginEntity.LoginBean loginBean) {

                            String result = loginBean.getResult();
                            LogUtils.log("result :"+result);
                            // "replenish" opens the supplement page with the profile fields from
                            // the map and request code 110, leaving this page open. "suc" saves
                            // the login and closes this page. Any other result shows the server's
                            // message.
                            if (result.equals("replenish")){
                                RouterManager.getInstance().buildPostcard("/login/PagerLoginSupplement",true)
                                        .withString("sanfang.user_name", name)
                                        .withString("sanfang.icon_url", iconurl)
                                        .withString("sanfang.gender", sex)
                                        .withString("sanfang.uid", uid)
                                        .withString("sanfang.openid", openid)
                                        .withString("sanfang.unionid", unionid)
                                        .withString("view.Title", "补充信息")
                                        .navigation((Activity)getLifecycleProvider(),110);
                            }else if (result.equals("suc")){
                                UserInfoStatusConfig.saveLogin(loginBean);
                                ToastUtils.showToast("登录成功");
                                finish();
                            }else {
                                ToastUtils.showToast(loginBean.getMsg());
                            }

                        }
                    });
        }

        // Authorization errors and cancels only dismiss the loading and show a toast; no request
        // is sent.
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            dismissLoading();
            LogUtils.log("onError"+t.getMessage());
            ToastUtils.showToast("授权出错");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            dismissLoading();
            LogUtils.log("onCancel");
            ToastUtils.showToast("授权取消");
        }
    };

    /**
     * Checks that the app for the chosen platform is installed before asking UMeng for the
     * profile. When it is missing, the method returns before onStart, so no loading dialog
     * appears. A loginType outside 0–2 does nothing. Every path casts the lifecycle provider to
     * Activity, so that provider must be one.
     */
    private void startPlatformAuth() {
        UMShareAPI mShareAPI = UMShareAPI.get(getApplication());
        switch (loginType) {
            case 0:
                if (!mShareAPI.isInstall((Activity)getLifecycleProvider(), SHARE_MEDIA.WEIXIN)){
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                mShareAPI.getPlatformInfo((Activity)getLifecycleProvider(), SHARE_MEDIA.WEIXIN, authListener);
                break;
            case 1:
                if (!mShareAPI.isInstall((Activity)getLifecycleProvider(), SHARE_MEDIA.QQ)){
                    ToastUtils.showToast("请先安装QQ");
                    return;
                }
                mShareAPI.getPlatformInfo((Activity)getLifecycleProvider(), SHARE_MEDIA.QQ, authListener);
                break;
            case 2:
                if (!mShareAPI.isInstall((Activity)getLifecycleProvider(), SHARE_MEDIA.SINA)){
                    ToastUtils.showToast("请先安装新浪微博");
                    return;
                }
                mShareAPI.getPlatformInfo((Activity)getLifecycleProvider(), SHARE_MEDIA.SINA, authListener);
                break;
        }
    }

    /**
     * Opens the code-login page only for a number that passes RegexUtils.isMobileExact. The phone
     * is passed as login_phone with request code 110, the same code the supplement page answers.
     */
    private void goToYzmLogin() {
        if (RegexUtils.isMobileExact(phone.get())) {
            RouterManager.getInstance().buildPostcard("/login/PagerYzmLogin", true)
                    .withString("login_phone", phone.get())
                    .navigation((Activity) getLifecycleProvider(), 110);
        } else {
            ToastUtils.showToast("请输入正确的手机号.");
        }
    }

    private void loginByShanyan(UserShanYanentity userShanYanentity) {
        // onStart shows loading again when this request subscribes; onCompleted and onError
        // dismiss it.
        model.loginByShanYan(userShanYanentity).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new NetWorkSubscriber<UserLoginEntity.LoginBean>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading();
                    }

                    @Override
                    public void onSuccess(UserLoginEntity.LoginBean loginBean) {
                        // Only "suc" saves the login and finishes. Anything else shows the server
                        // message and stays on the page.
                        if (loginBean.getResult().equals("suc")) {
                            UserInfoStatusConfig.saveLogin(loginBean);
                            ToastUtils.showToast("登录成功");
                            finish();
                        } else {
                            ToastUtils.showToast(loginBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Drops the listener reference after the base class has run its own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (authListener != null) {
            authListener = null;
        }
    }

    /**
     * Lets the hosting page fill in the phone number directly, the same as a text change.
     */
    public void setPhone(String s) {
        phone.set(s);
    }
}
