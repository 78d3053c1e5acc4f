package com.facebook.share.model;

import android.net.Uri;

/**
 * Stand-in for the Facebook share SDK's ShareLinkContent (com.facebook.android:facebook-share),
 * part of a plain stand-in of a sign-in service (the share dialog needs an app registered with the
 * Facebook sign-in), which is not rebuilt here: a link to share.
 */
public final class ShareLinkContent {

    private final Uri contentUrl;

    private ShareLinkContent(Builder builder) {
        this.contentUrl = builder.contentUrl;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }

    public static final class Builder {
        private Uri contentUrl;

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
