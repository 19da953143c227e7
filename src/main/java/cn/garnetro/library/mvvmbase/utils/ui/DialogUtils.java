/*
 * Static helpers that build and configure dialogs on the platform Dialog, the support AlertDialog,
 * the MaterialDialog library and the module's LikeIosDialog. The create methods and the builder
 * method return objects that the caller must still show or finish. The show methods display the
 * dialog themselves and route button taps to the listener interfaces declared at the end. Styling
 * comes from module styles, layouts and colors, so each method depends on view ids such as
 * tv_loading or et_file_name existing in its layout. The input and rename dialogs use ToastUtils
 * to report an empty entry.
 */
package cn.garnetro.library.mvvmbase.utils.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garnetro.library.mvvmbase.R;
import cn.garnetro.library.mvvmbase.widget.dialog.LikeIosDialog;

import me.drakeet.materialdialog.MaterialDialog;

public class DialogUtils {

    /**
     * 显示加载对话框
     **/
    public static Dialog showLoadingDialog(Context context, String text) {
        // Does not show the dialog; the caller must call show(). Back-key cancelling is on, so the
        // key listener below is installed.
        return createLoadingDialog(context, text, true);
    }

    /**
     * 创建加载对话框
     *
     * @param backKeyCanExit 是否可以取消（返回键关闭）
     **/
    public static Dialog createLoadingDialog(Context context, String text,
                                             boolean backKeyCanExit) {
        Dialog dialog = new Dialog(context, R.style.progress_dialog);
        // This flag decides both whether the dialog is cancelable and whether the back-key
        // listener is added below; with false the back key leaves the dialog open.
        dialog.setCancelable(backKeyCanExit);
        dialog.setContentView(R.layout.base_custom_loading_dialog);
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        AppCompatTextView loadingView = (AppCompatTextView) dialog.findViewById(R.id.tv_loading);
        if (backKeyCanExit) {
            // The listener dismisses on the back key and returns false, so the event is not
            // consumed and still reaches the dialog's default key handling.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog1.dismiss();
                }
                return false;
            });
        }
        // text must not be null; an empty string keeps whatever text the layout defines for
        // tv_loading.
        if (!text.isEmpty()) loadingView.setText(text);
        return dialog;
    }

    /**
     * 显示ios风格对话框
     **/
    public static LikeIosDialog showLikeIosDialog(Context context, String Title, String buttonText) {
        // Shares its styling with createLikeIosDialogBuilder but adds only a positive button that
        // dismisses, and returns the created dialog unshown.
        LikeIosDialog.Builder builder = new LikeIosDialog.Builder(context);
        Resources resources = context.getResources();
        builder.setTitle(Title);
        builder.setTitleColor(resources.getColor(R.color.base_colorText3));
        builder.setTitleSize(18);
        builder.setPositiveTextColor(resources.getColor(R.color.base_colorPrimaryDark));
        builder.setPositiveTextSize(16);
        builder.setNegativeTextColor(resources.getColor(R.color.base_colorText6));
        builder.setNegativeTextSize(16);
        builder.setCancelable(false);
        builder.setPositiveButton(buttonText, (dialog, which) -> dialog.dismiss());
        LikeIosDialog dialog = builder.create();
        dialog.getWindow().setDimAmount(0.5f);
        // Cancelable is turned off both on the builder and on the created dialog, leaving the
        // positive button's dismiss as the way to close it.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * 创建一个material风格的dialog
     */
    public static MaterialDialog createMaterialDialog(Context context, String title, String content) {
        return createMaterialDialogCancelable(context, title, content, true);
    }

    /**
     * The cancelable flag is passed only to setCanceledOnTouchOutside; the dialog is returned
     * unshown.
     */
    public static MaterialDialog createMaterialDialogCancelable(Context context, String title, String content, boolean cancelable) {
        return new MaterialDialog(context)
                .setTitle(title)
                .setMessage(content)
                .setCanceledOnTouchOutside(cancelable);
    }

    /**
     * 显示dialog
     *
     * @param context                  上下文
     * @param title                    标题
     * @param content                  内容
     * @param positiveStr              确定的字符
     * @param negativeStr              取消的字符
     * @param onDialogConfirmListener  确定回掉
     * @param onDialogCancelListener   取消的回掉
     */
    public static void showConfirmDialog(Context context, String title, String content, String positiveStr, String negativeStr, OnDialogConfirmListener onDialogConfirmListener, OnDialogCancleListener onDialogCancelListener) {
        // Taps on either button close the dialog, but the order differs: confirm dismisses before
        // calling its listener, cancel calls its listener before dismissing. Both listeners must
        // be non-null by the time a button is tapped, and each receives the tapped view.
        MaterialDialog mMaterialDialog = new MaterialDialog(context)
                .setCanceledOnTouchOutside(true)
                .setTitle(title)
                .setMessage(content);
        mMaterialDialog.setPositiveButton(positiveStr, view -> {
            mMaterialDialog.dismiss();
            onDialogConfirmListener.onConfirm(view);
        }).setNegativeButton(negativeStr, view -> {
            onDialogCancelListener.onCancel(view);
            mMaterialDialog.dismiss();
        });
        mMaterialDialog.show();
    }

    /**
     * Applies the same title and button styling as showLikeIosDialog and returns the builder,
     * leaving buttons, create() and show() to the caller; it starts non-cancelable.
     */
    public static LikeIosDialog.Builder createLikeIosDialogBuilder(Context context, String Title) {
        LikeIosDialog.Builder builder = new LikeIosDialog.Builder(context);
        Resources resources = context.getResources();
        builder.setTitle(Title);
        builder.setTitleColor(resources.getColor(R.color.base_colorText3));
        builder.setTitleSize(18);
        builder.setPositiveTextColor(resources.getColor(R.color.base_colorPrimaryDark));
        builder.setPositiveTextSize(16);
        builder.setNegativeTextColor(resources.getColor(R.color.base_colorText6));
        builder.setNegativeTextSize(16);
        builder.setCancelable(false);
        return builder;
    }

    /**
     * @param context                  上下文
     * @param title                    标题
     * @param content                  内容
     * @param positiveStr              确定的字符
     * @param cancelable               是否可以点击取消
     * @param onDialogConfirmListener  确定回掉
     */
    public static void showMaterialConfirmDialog(Context context, String title, String content, String positiveStr, boolean cancelable, OnDialogConfirmListener onDialogConfirmListener) {
        // When the context is an Activity that is already finishing, the method returns without
        // building or showing anything; other contexts skip this check.
        if (context instanceof Activity){
            if (((Activity) context).isFinishing()){
                return;
            }
        }
        MaterialDialog mMaterialDialog = new MaterialDialog(context)
                .setCanceledOnTouchOutside(cancelable)
                .setTitle(title)
                .setMessage(content);
        mMaterialDialog.setPositiveButton(positiveStr, view -> {
            mMaterialDialog.dismiss();
            onDialogConfirmListener.onConfirm(view);
        });
        mMaterialDialog.show();
    }

    /**
     * 弹出一个输入的对话框
     */
    public static void showInputDialog(Context context, String title, String tip, String hintstr, String toastStr, OnDialogConfirmListener onDialogConfirmListener) {
        // Builds a dialog from base_dialog_new_file; tip must be non-null, and an empty tip hides
        // the tip view instead of leaving a blank line.
        final Dialog inputDialog = new Dialog(context, R.style.alert_dialog);
        View view = View.inflate(context, R.layout.base_dialog_new_file, null);
        inputDialog.setContentView(view);
        TextView mTitle = (TextView) view.findViewById(R.id.title_text);
        TextView mTip = (TextView) view.findViewById(R.id.tv_hint);
        mTitle.setText(title);
        if (tip.isEmpty()) {
            mTip.setVisibility(View.GONE);
        } else {
            mTip.setText(tip);
            mTip.setVisibility(View.VISIBLE);
        }
        final EditText et_file_name = (EditText) view.findViewById(R.id.et_file_name);
        et_file_name.setHint(hintstr);
        Button confirm = (Button) view.findViewById(R.id.confirm_button);
        Button cancel = (Button) view.findViewById(R.id.cancel_button);
        // An empty entry shows toastStr and keeps the dialog open; otherwise the dialog closes and
        // the listener receives the EditText itself rather than the button, so the caller reads
        // the entered text from it. Whitespace-only text counts as non-empty.
        confirm.setOnClickListener(v -> {
            if (et_file_name.getText().toString().isEmpty()) {
                ToastUtils.showToast(toastStr);
            } else {
                inputDialog.dismiss();
                onDialogConfirmListener.onConfirm(et_file_name);
            }
        });
        cancel.setOnClickListener(v -> inputDialog.dismiss());
        inputDialog.show();
    }

    /**
     * 重命名对话框
     */
    public static void showRenameDialog(Context context, String toast, OnDialogConfirmListener onConfirmListener) {
        // Same confirm and cancel flow as showInputDialog, on the base_dialog_rename layout with
        // no title, tip or hint set here.
        final Dialog inputDialog = new Dialog(context, R.style.alert_dialog);
        View v = View.inflate(context, R.layout.base_dialog_rename, null);
        inputDialog.setContentView(v);
        final EditText et_file_name = (EditText) v.findViewById(R.id.et_file_name);
        Button confirm = (Button) v.findViewById(R.id.confirm_button);
        Button cancel = (Button) v.findViewById(R.id.cancel_button);
        confirm.setOnClickListener(v1 -> {
            if (et_file_name.getText().toString().isEmpty()) {
                ToastUtils.showToast(toast);
            } else {
                inputDialog.dismiss();
                onConfirmListener.onConfirm(et_file_name);
            }
        });
        cancel.setOnClickListener(v2 -> inputDialog.dismiss());
        inputDialog.show();
    }

    /**
     * 显示对话框
     */
    public static void showLoginDialog(Context context){
        // Shows a non-cancelable dialog whose image and button sizes are scaled from the screen
        // width; the close icon and iv_lingqu both just dismiss it.
        final AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(context, R.style.alert_dialog).create();
        View view = LayoutInflater.from(context).inflate(R.layout.base_login_dialog, null);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        ImageView ivLingqu = (ImageView) view.findViewById(R.id.iv_lingqu);
        // All sizes derive from W = screen width minus 120dp. The image height is W * 1172 / 842
        // in integer math; for W = 720px, height = 843840 / 842 = 1002.
        int iconHeight = (context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(context, 120)) * 1172 / 842;
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(context, 120), iconHeight);
        ivIcon.setLayoutParams(iconParams);
        // The bottom image uses the same base: for W = 720px it is 720 * 575 / 842 = 491 wide and
        // 720 * 171 / 842 = 146 tall.
        int btnHeight = (context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(context, 120)) * 171 / 842;
        int btnWidth = (context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(context, 120)) * 575 / 842;
        FrameLayout.LayoutParams btnParams = new FrameLayout.LayoutParams(btnWidth, btnHeight);
        // Pins that image to the bottom centre of its FrameLayout parent with 10dp bottom and left
        // margins.
        btnParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        btnParams.bottomMargin = DensityUtils.dp2px(context, 10);
        btnParams.leftMargin = DensityUtils.dp2px(context, 10);
        ivLingqu.setLayoutParams(btnParams);
        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.show();
        // The window is resized after show(): centred, full width, and as tall as its content.
        WindowManager.LayoutParams wparams = dialog.getWindow().getAttributes();
        wparams.gravity = Gravity.CENTER;
        wparams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wparams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(wparams);
        ivClose.setOnClickListener(view1 -> dialog.dismiss());
        ivLingqu.setOnClickListener(v -> dialog.dismiss());

    }


    public interface OnDialogDismissListener {
        void onDismiss(DialogInterface dialog);
    }

    /**
     * Receives the tapped view, or for the input and rename dialogs the EditText holding the
     * entry.
     */
    public interface OnDialogConfirmListener {
        void onConfirm(View view);
    }

    public interface OnDialogCancleListener {
        void onCancel(View view);
    }

    public interface onDialogYzmChangeListener {
        void onYzmChange(ImageView view);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Integer position);
    }

    public interface OnDialogOtherConfirmListener {
        void onConfirm(View view, Dialog dialog);
    }

}
