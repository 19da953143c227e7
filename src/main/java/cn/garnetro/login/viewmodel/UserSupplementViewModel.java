/*
 * View model of the page that completes a third-party login with a user name, a phone number and a
 * four-digit code. Sending a code (SMS as type 0, voice as type 1) validates the phone and starts
 * a 60-second countdown that disables that button. The countdown is stopped again if the request
 * errors or returns "fail". Submitting checks the fields in order and sends them with the uid,
 * openId and unionId the host set beforehand; "suc" saves the login and finishes with a result.
 * The codeType field links the send commands to startCountdown, so each command sets it right
 * before its request.
 */
package cn.garnetro.login.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import cn.garnetro.library.mvvmbase.base.BaseViewModel;
import cn.garnetro.library.mvvmbase.binding.command.BindingAction;
import cn.garnetro.library.mvvmbase.binding.command.BindingCommand;
import cn.garnetro.library.mvvmbase.binding.command.BindingConsumer;
import cn.garnetro.library.mvvmbase.component.router.RouterManager;
import cn.garnetro.library.mvvmbase.net.NetWorkSubscriber;
import cn.garnetro.library.mvvmbase.net.pojo.BaseEntity;
import cn.garnetro.library.mvvmbase.utils.RegexUtils;
import cn.garnetro.library.mvvmbase.utils.RxUtils;
import cn.garnetro.library.mvvmbase.utils.ui.ToastUtils;
import cn.garnetro.login.model.UserLoginModel;
import cn.garnetro.userinfo.config.UserInfoStatusConfig;
import cn.garnetro.userinfo.pojo.UserLoginEntity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserSupplementViewModel extends BaseViewModel<UserLoginModel> {

    /**
     * These fields start as "" so the first submit sees empty strings rather than null.
     */
    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");
    /**
     * Button state comes in pairs, one per code type. The countdown and resetCodeButton change the
     * text and the enabled flag together.
     */
    public ObservableField<String> smsButtonText = new ObservableField<>("获取验证码");
    public ObservableBoolean smsButtonEnabled = new ObservableBoolean(true);
    public ObservableField<String> voiceButtonText = new ObservableField<>("获取语音验证码");
    public ObservableBoolean voiceButtonEnabled = new ObservableBoolean(true);

    //记录是哪个验证码 0 为短信验证码 1 为语音验证码
    private int codeType = 0;

    /**
     * Hold the running countdowns so resetCodeButton can stop the one belonging to a failed
     * request.
     */
    private Subscription smsTimer;
    private Subscription voiceTimer;

    /**
     * initData runs after all field initializers, so the commands below already exist.
     */
    public UserSupplementViewModel(@NonNull Application application) {
        super(application);
        initData();
    }
    public BindingCommand<String> onUserNameChange = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String s) {
            userName.set(s);
        }
    });

    public BindingCommand<String> onPhoneChange = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String s) {
            phone.set(s);
        }
    });

    public BindingCommand<String> onCodeChange = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String s) {
            code.set(s);

        }
    });

    public BindingCommand clearUserNameCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            userName.set("");
        }
    });

    /**
     * codeType is set first because startCountdown reads the field, not a parameter.
     */
    public BindingCommand sendSmsCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            codeType = 0;
            requestVerifyCode();
        }
    });

    public BindingCommand sendVoiceCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            codeType = 1;
            requestVerifyCode();
        }
    });

    /**
     * All input checks happen in submitSupplement.
     */
    public BindingCommand submitCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            submitSupplement();
        }
    });

    /**
     * Opens the agreement page in the web view route with this page's own address. It is started
     * from the Activity without a request code.
     */
    public BindingCommand serviceAgreementCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            RouterManager.getInstance().buildPostcard("/web/webview", true)
                    .withString("view.Title", "用户服务协议")
                    .withString("gongju.URL", "https://user-service.example/about.aspx?id=75")
                    .withString("gongju.NEED_CITY", "")
                    .navigation((Activity) getLifecycleProvider());
        }
    });

    private void requestVerifyCode() {
        // An invalid phone stops here, before any countdown starts.
        if (!RegexUtils.isMobileExact(phone.get())) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        // Captured because another tap may change codeType before this response arrives. The reset
        // must target the button that sent this request.
        final int sentType = codeType;
        // RxJava calls a subscriber's onStart when subscribe is called, before any response. So
        // the countdown starts at once and reads the same codeType as sentType.
        model.sendVerificationCode(codeType, phone.get())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new NetWorkSubscriber<BaseEntity<BaseEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<BaseEntity> data) {
                        // Only the first row is read. A "fail" result stops the countdown and
                        // re-enables its button; any other result lets the countdown run on.
                        BaseEntity baseEntity = data.getRows().get(0);
                        if (baseEntity.getResult().equals("fail")) {
                            ToastUtils.showToast(baseEntity.getMsg());
                            resetCodeButton(sentType);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network error resets the same button the same way.
                        resetCodeButton(sentType);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        startCountdown();
                    }
                });
    }

    private void submitSupplement() {
        // Checks run in this order and stop at the first failure, each with its own toast. For
        // example, "123" as the code fails the length check even with a valid name and phone.
        if (userName.get().isEmpty()) {
            ToastUtils.showToast("请输入用户名");
            return;
        }
        if (!RegexUtils.isMobileExact(phone.get())) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        if (code.get().length() != 4) {
            ToastUtils.showToast("请输入正确的验证码");
            return;
        }
        // getUid() fills both the second and the last argument, as passed. The ids are null
        // unless the setters were called.
        model.loginThirdParty(userName.get(),getUid(),phone.get(),code.get(),getOpenId(),getUnionId(),getUid())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new NetWorkSubscriber<UserLoginEntity.LoginBean>() {
                    // Loading shows on subscribe and is dismissed on completion or error.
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
                        if (loginBean.getResult().equals("suc")) {
                            UserInfoStatusConfig.saveLogin(loginBean);
                            ToastUtils.showToast("登录成功");
                            // RESULT_OK for request 110 closes the login page as well.
                            finishWithResult(null);
                        } else {
                            ToastUtils.showToast(loginBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Stops only the timer of the given code type and re-enables its button with the retry text.
     */
    private void resetCodeButton(int codeType) {
        // A codeType other than 0 or 1 changes nothing.
        switch (codeType) {
            case 0:
                if (smsTimer != null) {
                    smsTimer.unsubscribe();
                }
                smsButtonEnabled.set(true);
                smsButtonText.set("重新获取验证码");
                break;
            case 1:
                if (voiceTimer != null) {
                    voiceTimer.unsubscribe();
                }
                voiceButtonEnabled.set(true);
                voiceButtonText.set("重新获取语音验证码");
        }
    }

    /**
     * interval emits 0, 1, 2 and so on, once a second, and take(60) stops after 59. So the text
     * reads "60秒后重试" at once, then 59 - 0 = 59 after one second, down to 59 - 59 = 0 after sixty
     * seconds, before onCompleted restores the retry text.
     */
    private void startCountdown() {
        switch (codeType) {
            case 0:
                // Ticks are observed on the main thread, where the bound fields are updated.
                smsTimer = Observable.interval(1, TimeUnit.SECONDS)
                        .take(60)
                        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                // Each tick disables the button again, keeping it off for the
                                // whole countdown.
                                smsButtonEnabled.set(false);
                            }
                        })
                        .subscribe(new Subscriber<Long>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                // The button is disabled at once, so a second tap cannot send again.
                                smsButtonEnabled.set(false);
                                smsButtonText.set("60秒后重试");
                            }

                            // After the last tick the button is enabled again with the retry
                            // wording.
                            @Override
                            public void onCompleted() {
                                smsButtonText.set("重新获取验证码");
                                smsButtonEnabled.set(true);
                            }

                            // An error ends the countdown the same way completion does.
                            @Override
                            public void onError(Throwable e) {
                                smsButtonText.set("重新获取验证码");
                                smsButtonEnabled.set(true);
                            }

                            @Override
                            public void onNext(Long time) {
                                smsButtonText.set(59 - time + "秒后重试");
                            }
                        });
                break;
            case 1:
                // Same countdown as SMS, but for the voice button, with the voice wording.
                voiceTimer = Observable.interval(1, TimeUnit.SECONDS)
                        .take(60)
                        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                voiceButtonEnabled.set(false);
                            }
                        })
                        .subscribe(new Subscriber<Long>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                voiceButtonEnabled.set(false);
                                voiceButtonText.set("60秒后重试");
                            }

                            @Override
                            public void onCompleted() {
                                voiceButtonText.set("重新获取语音验证码");
                                voiceButtonEnabled.set(true);
                            }

                            @Override
                            public void onError(Throwable e) {
                                voiceButtonText.set("重新获取语音验证码");
                                voiceButtonEnabled.set(true);
                            }

                            @Override
                            public void onNext(Long time) {
                                voiceButtonText.set(59 - time + "秒后重试");
                            }
                        });
                break;
        }
    }

    /**
     * Lets the host prefill the name field.
     */
    public void setUserName(String s){
        userName.set(s);
    }



    /**
     * Third-party ids read by submitSupplement; this class only changes them through the setters
     * below.
     */
    private String uid;
    private String openId;
    private String unionId;







    public String getOpenId() {
        return openId;
    }

    public String getUid() {
        return uid;
    }

    public String getUnionId() {
        return unionId;
    }

    /**
     * Called by the host before submit; values are stored as given.
     */
    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
