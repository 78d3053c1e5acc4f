/*
 * Shows a native ad in the list item's ad_layout and reloads it on demand. loadAd builds a fresh
 * AdManager for the placement, registers this holder as its listener and starts a load. onAdLoaded
 * fills and reveals the layout; onAdError and onAdClicked hide it. The canLoad flag limits how
 * often loads may start: a 30-minute timer sets it back, and so does hideAd. An optional
 * AdStateListener hears when a load starts and when the ad is shown, and release drops the loader,
 * the timer and the context once the holder is discarded.
 */
package com.talvivia.android.solo.batteryapp.main.holder;

import android.content.Context;
import android.support.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

import com.talvivia.android.lib.charging.AdManager;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.analytics.AnalyticsTracker;
import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;
import com.talvivia.android.solo.batteryapp.common.c.CrashSubscriber;
import com.talvivia.android.solo.batteryapp.common.utils.ResourceUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class ChargingAdHolder extends BaseViewHolder<IntValueHolder> implements AdManager.AdListener {

    private ViewGroup adLayout;
    private Context context;
    private AdManager adLoader;
    private Subscription refreshSubscription;
    /**
     * Starts true so the first loadAd call goes through; it is cleared once a load starts and set
     * again when the timer completes or hideAd runs.
     */
    private boolean canLoad = true;
    private String placementId;
    private int adStyle;

    private AdStateListener listener;

    public ChargingAdHolder(View rootView, String placementId, int adStyle) {
        super(rootView);
        this.placementId = placementId;
        this.adStyle = adStyle;

        initViews();
    }

    private void initViews() {
        adLayout = (ViewGroup) itemView.findViewById(R.id.ad_layout);
        // The application context is kept rather than the view's context, so the loader does not
        // hold on to an activity.
        context = itemView.getContext().getApplicationContext();
    }

    public void loadAd() {
        if (canLoad) {
            if (listener != null) {
                listener.onAdRefreshing();
            }
            // The previous loader is detached before it is released, so a late callback from it
            // cannot act on this holder while the new ad loads.
            if (adLoader != null) {
                adLoader.setListener(null);
                adLoader.release();
            }
            adLoader = new AdManager(context, placementId);
            adLoader.setListener(this);
            adLoader.loadAd(context);
            // 30 分钟后才允许再次加载广告
            refreshSubscription = Observable.timer(30L, TimeUnit.MINUTES).take(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CrashSubscriber<Long>() {
                        @Override
                        public void onCompleted() {
                            canLoad = true;
                        }
                    });
            // From here until the timer completes or hideAd runs, further loadAd calls do nothing,
            // including the listener's onAdRefreshing call.
            canLoad = false;
        }
    }

    @Override
    public void onAdClicked() {
        // hideAd sets canLoad and cancels the timer first, so the loadAd that follows always
        // starts a new load, even inside the 30-minute window.
        hideAd();
        loadAd();
        String clickEventName = ResourceUtils.getString(R.string.first_page_form);
        HashMap<String, Object> params = new HashMap<>();
        params.put(ResourceUtils.getString(R.string.click_from), ResourceUtils.getString(R.string.ad));
        AnalyticsTracker.getInstance().logEvent(clickEventName, params);
    }

    private void hideAd() {
        canLoad = true;
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
        }

        // Animates the visibility change from the item's root; the cast requires itemView to be a
        // ViewGroup.
        TransitionManager.beginDelayedTransition((ViewGroup) itemView);
        adLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(com.pingstart.adsdk.nativead.AdData adData) {
        // Clears the earlier ad view so showAd does not add a second one to the layout.
        adLayout.removeAllViews();
        if (adLoader != null) {
            adLoader.showAd(adLayout, adStyle);
        }
        TransitionManager.beginDelayedTransition((ViewGroup) itemView);
        adLayout.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onAdReady();
        }
    }

    @Override
    public void onAdError() {
        hideAd();
    }

    /**
     * Detaches and frees the loader and cancels the timer, so neither can call back into the
     * holder after it is discarded; the context is cleared as well.
     */
    public void release() {
        if (adLoader != null) {
            adLoader.setListener(null);
            adLoader.release();
            adLoader = null;
        }
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
        }
        context = null;
    }

    public void setListener(AdStateListener listener) {
        this.listener = listener;
    }

    /**
     * onAdRefreshing is called at the start of each load that loadAd accepts, and onAdReady after
     * a loaded ad has been put on screen.
     */
    public interface AdStateListener {
        void onAdRefreshing();

        void onAdReady();
    }
}
