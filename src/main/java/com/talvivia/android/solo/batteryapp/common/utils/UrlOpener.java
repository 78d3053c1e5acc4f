/*
 * Sends store links to the store handler and loads other http or https URLs in a WebView created
 * here, whose navigations come back through openUrl. Web store links are rewritten to the market
 * scheme first, and URLs of any other scheme are ignored.
 */
package com.talvivia.android.solo.batteryapp.common.utils;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.talvivia.android.solo.batteryapp.R;

import java.util.regex.Pattern;

public class UrlOpener {
    /**
     * Created on the first web URL and reused; built on the application context rather than the
     * caller's.
     */
    private WebView webView;

    public void openUrl(final Context context, String url, boolean isFirst) {
        //如果为市场url
        if (Pattern.compile("^(https?|http)://.*").matcher(url).matches() && url.contains("https://play.google.com/store/apps/details?id=")) {
            String uriS = url.replace("https://play.google.com/store/apps/details?id=", "market://details?id=");
            AppUtils.jumpToMarket(context, Uri.parse(uriS));
        } else if (Pattern.compile("^market://.*").matcher(url).matches()) {
            AppUtils.jumpToMarket(context, Uri.parse(url));
            //如果为普通http url
        } else if (Pattern.compile("^(https?|http)://.*").matcher(url).matches()) {
            if (isFirst) {
                Toast.makeText(context, R.string.goolge_play_opening, Toast.LENGTH_SHORT).show();
            }
            if (webView == null) {
                webView = new WebView(context.getApplicationContext());
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Each navigation is re-routed with isFirst false, so the toast shows once
                        // and a redirect to a store link leaves the WebView for the store.
                        openUrl(context, url, false);
                        return true;
                    }
                });
            }
            webView.loadUrl(url);
        }
    }
}
