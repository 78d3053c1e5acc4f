/*
 * Builds a SENDTO mailto intent to an address held in a string resource, with a subject naming the
 * app and a body of the app version, Android release, maker and model. It then shows the intent
 * through a chooser.
 */
package com.talvivia.android.solo.batteryapp.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.talvivia.android.solo.batteryapp.R;

/**
 * Opens the user's mail app with a feedback mail to the maker, naming the app version and phone.
 */
public class FeedbackUtils {

    public static void sendFeedback(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_subject,
                activity.getString(R.string.app_name)));
        // Two leading blank lines leave room for the user's own text above the device line.
        intent.putExtra(Intent.EXTRA_TEXT, "\n\n" + DeviceUtils.getVersionName(activity)
                + " / Android " + Build.VERSION.RELEASE + " / " + Build.MANUFACTURER + " " + Build.MODEL);
        try {
            // The chooser title reuses the subject; with no app to take the mail, a toast is shown
            // instead.
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.feedback_subject,
                    activity.getString(R.string.app_name))));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(activity.getString(R.string.feedback_no_mail_app));
        }
    }
}
