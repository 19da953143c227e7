/*
 * An activity that shows a loading layout and reads the Parcelable "bean" extra from its intent.
 * It marks that payload's pid as clicked, hands the bean to ThirdLibConfig for handling, and
 * finishes within the same onCreate.
 */
package cn.garnetro.thirdlib.view;

import android.app.Activity;
import android.os.Bundle;

import cn.garnetro.thirdlib.R;
import cn.garnetro.thirdlib.config.ThirdLibConfig;
import cn.garnetro.thirdlib.dao.GPushPayloadBean;

/**
 * 点击推送通知后的中转页：标记消息已读，按消息处理跳转后关闭自己（下面是应用主页）
 */
public class PreloadingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thirdlib_activity_intermediate_loading);
        GPushPayloadBean bean = getIntent().getParcelableExtra("bean");
        ThirdLibConfig.markPayloadClicked(bean.getPid());
        ThirdLibConfig.handlePayloadClick(bean);
        finish();
    }
}
