/*
 * Shows a custom dialog asking the user to turn on an accessibility service, built on an
 * AlertDialog whose content is replaced by an inflated layout. The caller's callback hears about
 * dismissal from the cancel text and from a back-press or outside-touch cancel, but not from the
 * OK button. The OK button acts, and closes the dialog, only when AccessibilityChecker.check
 * passes.
 */
package com.talvivia.android.solo.batteryapp.common.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.talvivia.android.boostlibrary.util.ClickPerformer;
import com.talvivia.android.solo.batteryapp.R;

public class AccessibilityDialog {
    /**
     * 显示指导用户开启无障碍功能的弹框
     */
    public static void showAccessibilityDialog(final Activity context, final AccessibilityCallback callback) {
        // A null or finishing activity cannot host a window, so the call returns without showing
        // anything or calling back.
        if (context == null
                || context.isFinishing()) {
            return;
        }
        final AlertDialog dialog = new AlertDialog.Builder(context).create();

        View contentView = LayoutInflater.from(context).inflate(R.layout.boost_accessibility_dialog, null);
        // show() comes before setContentView because an AlertDialog installs its own content when
        // first shown, and that would replace a view set earlier.
        dialog.show();
        dialog.setContentView(contentView);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callback != null) {
                    callback.onDismiss();
                }
            }
        });

        contentView.findViewById(R.id.boost_accessibility_dialog_cancel_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onDismiss();
                }
                dialog.dismiss();
            }
        });
        contentView.findViewById(R.id.boost_accessibility_dialog_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AccessibilityChecker.check(context)) {
                    if (!DeviceUtils.isMiuiDevice()) {
                        BoostStarter.getInstance()
                                .start(context.getApplicationContext());
                    }
                    ClickPerformer.openAccessibilitySettings(context);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 小弹窗被关闭的回调
     */
    public interface AccessibilityCallback {
        void onDismiss();
    }
}
