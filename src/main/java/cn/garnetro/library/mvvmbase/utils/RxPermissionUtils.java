/*
 * Requests runtime permissions as an Observable<Boolean>. If every permission is already granted,
 * it emits true at once. If there is no current FragmentActivity to show the system dialog, it
 * emits false. Otherwise a headless PermissionFragment, attached under a fixed tag, asks the
 * system and emits the combined answer. The fragment keys each pending request by its request code
 * and completes the matching subject when the callback arrives.
 */
package cn.garnetro.library.mvvmbase.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import org.litepal.LitePalApplication;

import cn.garnetro.library.mvvmbase.config.AppManager;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * 运行时权限申请：已全部授予时直接发出 true；否则在当前页面弹出系统授权框，全部同意发出 true，否则 false
 */
public class RxPermissionUtils {

    private static final String TAG = "RxPermissionUtils";

    public static Observable<Boolean> requestPermissions(String... permissions) {
        Activity activity = AppManager.currentActivity();
        // Granted state can be checked without an Activity, so LitePal's application context is
        // used when no page is on the stack.
        Context context = activity != null ? activity : LitePalApplication.getContext();
        if (allGranted(context, permissions)) {
            return Observable.just(true);
        }
        // 没有可弹授权框的页面时按未授予处理
        if (!(activity instanceof FragmentActivity)) {
            return Observable.just(false);
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        PermissionFragment fragment = (PermissionFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            // commitNowAllowingStateLoss attaches the fragment synchronously, so request can be
            // called on it right away, even after the activity state was saved.
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment.request(permissions);
    }

    private static boolean allGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 无界面的 Fragment，代为发起申请并接收系统回调
     */
    public static class PermissionFragment extends Fragment {
        private final SparseArray<PublishSubject<Boolean>> pending = new SparseArray<>();
        private int nextCode;

        Observable<Boolean> request(String[] permissions) {
            // The mask keeps codes within 0-255; after 256 requests they wrap, so the 257th
            // request reuses 0.
            int code = nextCode++ & 0xff;
            PublishSubject<Boolean> subject = PublishSubject.create();
            pending.put(code, subject);
            requestPermissions(permissions, code);
            // A PublishSubject delivers only to observers subscribed before the result arrives, so
            // the caller must subscribe right away.
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            PublishSubject<Boolean> subject = pending.get(requestCode);
            if (subject == null) {
                return;
            }
            pending.remove(requestCode);
            // An empty result array, as when the request is interrupted, counts as denied;
            // otherwise every entry must be granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            subject.onNext(granted);
            subject.onCompleted();
        }
    }
}
