/*
 * A DialogFragment that asks a yes/no question. The caller fills title, message and callback
 * through the setters and then calls showDialog; onCreateDialog builds an AlertDialog from those
 * fields, and each button calls the callback when one is set. The three fields are plain instance
 * fields, read only at the moment the dialog is built.
 */
package com.talvivia.android.solo.batteryapp.common.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;

import com.talvivia.android.solo.batteryapp.R;

/**
 * Yes/no question with a title and a message; the answer goes to the Callback.
 */
public class ConfirmDialog extends DialogFragment {
    private String title;
    private String message;
    private Callback callback;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Does nothing while the dialog is already shown.
     */
    public void showDialog(FragmentManager manager) {
        // A fragment that is already added can't be shown a second time, so a repeat call while
        // the dialog is up is dropped rather than failing.
        if (!isAdded()) {
            show(manager, "confirm_dialog");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Title and message are read here, so the setters must run before showDialog to take
        // effect.
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The callback is optional; without one, either button just closes the
                        // dialog.
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                })
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                })
                .create();
    }

    /**
     * onCancel comes only from the negative button; there is no cancel listener, so the back key
     * or a touch outside closes the dialog with no call.
     */
    public interface Callback {
        void onCancel();

        void onConfirm();
    }
}
