package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.ShareLinkContent;

/**
 * Stand-in for the Facebook share SDK's ShareDialog (com.facebook.android:facebook-share): a plain
 * stand-in of a sign-in service (the dialog needs an app registered with the Facebook sign-in),
 * which is not rebuilt here. Without Facebook it shares the link through the system's share sheet
 * (ACTION_SEND), whatever the mode.
 */
public final class ShareDialog {

    public enum Mode {
        AUTOMATIC
    }

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(ShareLinkContent content, Mode mode) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, String.valueOf(content.getContentUrl()));
        activity.startActivity(Intent.createChooser(send, null));
    }
}
