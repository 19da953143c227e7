// Stand-in for Matisse 0.5.x (com.zhihu.matisse.internal.entity.IncapableCause): why a filter refuses
// an image, shown to the user as a toast or a dialog.
package com.zhihu.matisse.internal.entity;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

public class IncapableCause {

    public static final int TOAST = 0x00;
    public static final int DIALOG = 0x01;

    private final int mForm;
    private final String mMessage;

    public IncapableCause(int form, String message) {
        mForm = form;
        mMessage = message;
    }

    public static void handleCause(Context context, IncapableCause cause) {
        // A null cause throws here; Matisse ignores it.
        if (cause.mForm == DIALOG) {
            new AlertDialog.Builder(context).setMessage(cause.mMessage).setPositiveButton(android.R.string.ok, null).show();
        } else {
            Toast.makeText(context, cause.mMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
