/*
 * Drives a verification-code login screen: the user asks for an SMS or voice code, a 60-second
 * countdown locks that button, and four digits typed on an on-screen keypad trigger a login
 * request. codeType is shared state: each send command sets it, then sendCode and startCountdown
 * read it to pick the request kind and the button to lock. Typed digits build up in enteredCode
 * and are mirrored into codeAdapter. The phone must be set with setPhone before any send or login,
 * since both pass it to the model, and initKeypad must be called before keypad taps have any
 * effect.
 */
package cn.garnetro.login.viewmodel;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;
import android.view.View;

import cn.garnetro.library.mvvmbase.base.BaseViewModel;
import cn.garnetro.library.mvvmbase.binding.command.BindingAction;
import cn.garnetro.library.mvvmbase.binding.command.BindingCommand;
import cn.garnetro.library.mvvmbase.net.NetWorkSubscriber;
import cn.garnetro.library.mvvmbase.net.pojo.BaseEntity;
import cn.garnetro.library.mvvmbase.utils.RxUtils;
import cn.garnetro.library.mvvmbase.utils.ui.ToastUtils;
import cn.garnetro.login.model.UserLoginModel;
import cn.garnetro.login.view.adapter.YzmNumberAdapter;
import cn.garnetro.login.view.adapter.YzmNumberInputAdatper;
import cn.garnetro.userinfo.config.UserInfoStatusConfig;
import cn.garnetro.userinfo.pojo.UserLoginEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Send and countdown logic is written once and branches on codeType, where 0 drives the SMS button
 * fields and 1 drives the voice button fields.
 */
public class UserYzmLoginViewModel extends BaseViewModel<UserLoginModel> {

    public ObservableField<String> sendCodeText = new ObservableField<>("验证码发送");
    public ObservableField<String> sendCodeButtonText = new ObservableField<>("获取验证码");
    public ObservableBoolean sendCodeEnabled = new ObservableBoolean(true);
    public ObservableField<String> voiceCodeButtonText = new ObservableField<>("获取语音验证码");
    public ObservableBoolean voiceCodeEnabled = new ObservableBoolean(true);
    /**
     * Holds four entries, one per code digit box, all empty at the start.
     */
    public ObservableList<String> codeBoxes = new ObservableArrayList<>();
    /**
     * Holds twelve labels in grid order, so a tapped adapter position indexes straight into this
     * list.
     */
    public ObservableList<String> keypadItems = new ObservableArrayList<>();
    /**
     * Kept so resetSendState can stop this countdown early; voiceTimerSubscription does the same
     * for the voice button.
     */
    private Subscription codeTimerSubscription;
    private Subscription voiceTimerSubscription;
    public YzmNumberAdapter codeAdapter;
    public YzmNumberInputAdatper keypadAdapter;
    /**
     * Read by sendCode and startCountdown, so it must be set before sendCode runs, as both
     * commands do.
     */
    private int codeType;
    private String phone;
    /**
     * Digits typed so far; reset to empty by clearInput.
     */
    private String enteredCode;
    public BindingCommand closeCommand;
    public BindingCommand voiceCodeCommand;

    public UserYzmLoginViewModel(@NonNull Application application) {
        super(application);
        // The four empty entries give the code adapter its four boxes before anything is typed.
        codeBoxes.add("");
        codeBoxes.add("");
        codeBoxes.add("");
        codeBoxes.add("");

        keypadItems.add("1");
        keypadItems.add("2");
        keypadItems.add("3");

        keypadItems.add("4");
        keypadItems.add("5");
        keypadItems.add("6");

        keypadItems.add("7");
        keypadItems.add("8");
        keypadItems.add("9");

        // "10" 为清空键, "11" 为删除键
        keypadItems.add("10");
        keypadItems.add("0");
        keypadItems.add("11");


        // Both adapters are built over the observable lists above, so changes to those lists feed
        // their views.
        codeAdapter = new YzmNumberAdapter(codeBoxes);
        keypadAdapter = new YzmNumberInputAdatper(keypadItems);
        codeType = 0;
        enteredCode = "";
        closeCommand = new BindingCommand(
                new BindingAction() {
                    @Override
                    public void call() {
                        finish();
                    }
                }
        );
        // Sets the type to voice before sending, so the request kind and the locked button both
        // follow the voice path.
        voiceCodeCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                codeType = 1;
                sendCode();
            }
        });
        initData();
    }

    /**
     * Asks the adapter to clear its digits and empties the typed code, so the next keypad tap
     * starts a fresh four-digit entry.
     */
    private void clearInput() {
        if (codeAdapter != null && enteredCode != null) {
            codeAdapter.clearDigits();
            enteredCode = "";
        }
    }

    /**
     * Called only once the fourth digit is typed; the typed input is cleared whether the request
     * completes, fails or returns a non-success result.
     */
    private void login() {
        model.registerUser(phone, enteredCode).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new NetWorkSubscriber<UserLoginEntity.LoginBean>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                        clearInput();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        clearInput();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading();
                    }

                    @Override
                    public void onSuccess(UserLoginEntity.LoginBean userLoginEntity) {
                        // Any result other than the exact string "suc" counts as a failure: the
                        // server message is shown and the user must type the code again.
                        if (userLoginEntity.getResult().equals("suc")) {
                            UserInfoStatusConfig.saveLogin(userLoginEntity);
                            ToastUtils.showToast("登录成功");
                            // RESULT_OK for request 110 closes the login page as well.
                            finishWithResult(null);
                        } else {
                            ToastUtils.showToast(userLoginEntity.getMsg());
                            clearInput();
                        }
                    }
                });
    }

    /**
     * Stops only the countdown for the given code type and re-enables its button, so a failed
     * send can be retried at once.
     */
    private void resetSendState(int codeType) {
        // The parameter shadows the field, so this resets the type captured when the request was
        // sent, even if the field has changed since.
        if (codeType == 0) {
            if (codeTimerSubscription != null) {
                codeTimerSubscription.unsubscribe();
            }
            sendCodeEnabled.set(true);
            sendCodeButtonText.set("重新获取验证码");
        } else if (codeType == 1) {
            if (voiceTimerSubscription != null) {
                voiceTimerSubscription.unsubscribe();
            }
            voiceCodeEnabled.set(true);
            voiceCodeButtonText.set("重新获取语音验证码");
        }
    }

    /**
     * Both branches count from 60 to 0 the same way and differ only in which button fields they
     * update.
     */
    private void startCountdown() {
        if (codeType == 0) {
            //倒计时60秒
            final int time = 60;
            // interval emits 0, 1, 2 and so on once a second, and take(60) stops it after sixty
            // ticks, about one minute.
            codeTimerSubscription = Observable.interval(1, TimeUnit.SECONDS)
                    .take(60)
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//绑定生命周期
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Action1<Long>() {
                        @Override
                        public void call(Long seconds) {
                            sendCodeEnabled.set(false);
                        }
                    })
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onNext(Long aLong) {
                            // Shows the seconds left: the first tick (0) gives 59, and the last
                            // tick (59) gives 0, after which onCompleted restores the retry label.
                            sendCodeButtonText.set((time - 1) - aLong + "秒后重试");
                        }

                        @Override
                        public void onCompleted() {
                            sendCodeButtonText.set("重新获取验证码");
                            sendCodeEnabled.set(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            sendCodeButtonText.set("重新获取验证码");
                            sendCodeEnabled.set(true);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            // The button is disabled at once, so a second tap cannot send again.
                            sendCodeEnabled.set(false);
                            sendCodeButtonText.set(time + "秒后重试");
                        }
                    });
        } else if (codeType == 1) {
            //倒计时60秒
            final int time = 60;
            voiceTimerSubscription = Observable.interval(1, TimeUnit.SECONDS)
                    .take(60)
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//绑定生命周期
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Action1<Long>() {
                        @Override
                        public void call(Long seconds) {
                            voiceCodeEnabled.set(false);
                        }
                    })
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onNext(Long aLong) {
                            voiceCodeButtonText.set((time - 1) - aLong + "秒后重试");
                        }

                        @Override
                        public void onCompleted() {
                            voiceCodeButtonText.set("重新获取语音验证码");
                            voiceCodeEnabled.set(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            voiceCodeButtonText.set("重新获取语音验证码");
                            voiceCodeEnabled.set(true);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            voiceCodeEnabled.set(false);
                            voiceCodeButtonText.set(time + "秒后重试");
                        }
                    });
        }
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The countdown starts as soon as the request is subscribed, before any reply, and is rolled
     * back only on a network error or a "fail" result.
     */
    public void sendCode() {
        // The type is kept for the rollback, as codeType changes with the next tap.
        final int sentType = codeType;
        // getPhone must already hold the number given through setPhone.
        model.sendVerificationCode(codeType, getPhone())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new NetWorkSubscriber<BaseEntity<BaseEntity>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        resetSendState(sentType);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // RxJava calls onStart on subscribe, before the request runs, so
                        // startCountdown sees the codeType that was current when this send began.
                        startCountdown();
                    }

                    @Override
                    public void onSuccess(BaseEntity<BaseEntity> baseEntityBaseEntity) {
                        // Only the first row is read, so the reply must carry at least one row;
                        // any result other than "fail" leaves the countdown running.
                        BaseEntity entity = baseEntityBaseEntity.getRows().get(0);
                        if (entity.getResult().equals("fail")) {
                            ToastUtils.showToast(entity.getMsg());
                            resetSendState(sentType);
                        }
                    }
                });
    }

    /**
     * Each call returns a new command, which sets the type to SMS before sending.
     */
    public BindingCommand getSmsCodeCommand() {
        return new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                codeType = 0;
                sendCode();
            }
        });
    }

    /**
     * Handles taps by adapter position rather than by label, so the positions must match the order
     * of keypadItems.
     */
    public void initKeypad() {
        keypadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 9 and 11 hold the clear and delete keys; every other position holds a
                // digit label, including position 10, which is "0".
                switch (position) {
                    // "清空" 按钮
                    case 9:
                        clearInput();
                        break;
                    // "删除" 按钮
                    case 11:
                        // Deleting from an empty or one-digit code leaves it empty, so substring
                        // is never called on an empty string.
                        if (enteredCode.length() <= 1) {
                            enteredCode = "";
                        } else {
                            enteredCode = enteredCode.substring(0, enteredCode.length() - 1);
                        }
                        showInput(enteredCode);
                        break;
                    default:
                        // The digit is appended before the length check, and the display and login
                        // happen only while the length is at most four.
                        enteredCode += keypadItems.get(position);
                        // For example, after "12" and "3", a tap on "4" gives length 4: the boxes
                        // show all four digits and login starts.
                        if (enteredCode.length() <= 4) {
                            showInput(enteredCode);
                            if (enteredCode.length() == 4) {
                                login();
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * The whole typed string is passed each time, so the adapter always receives the full current
     * entry.
     */
    private void showInput(String inputNumber) {
        codeAdapter.setDigits(inputNumber);
    }

    public void setSendText(String sendText) {
        sendCodeText.set(sendText);
    }

    /**
     * Must be called before a code is sent or a login runs, since both read this value.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }
}
