/*
 * Plays a deep boost over a list of apps. startBoost steps through the apps on the main thread,
 * one every 2.5 s. For each app it shows the name, adds the app's save time to a running total
 * held in a text view, and animates the app's icon on the FPS surface through showAppIcon. After
 * the last app it hides the surface, plays the result image and circle animations, and passes the
 * final total to the DeepBoostCallback. The boost effect and both icon sprites are made on the
 * first icon and reused for later apps.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.widget;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daasuu.library.FPSSurfaceView;
import com.daasuu.library.d_2;
import com.daasuu.library.d.a_2;
import com.daasuu.library.paint.b_2;
import com.talvivia.android.boostlibrary.model.AppInfo;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.c.CrashSubscriber;
import com.talvivia.android.solo.batteryapp.common.utils.AnimatorHelper;
import com.talvivia.android.solo.batteryapp.common.utils.AppUtils;
import com.talvivia.android.solo.batteryapp.common.utils.BitmapUtils;
import com.talvivia.android.solo.batteryapp.common.utils.ScreenUtils;
import com.talvivia.android.solo.batteryapp.powerprotect.view.DeepBoostCallback;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PowerProtectBoostView extends FrameLayout {
    @BindView(R.id.power_protect_deep_boost_app_name)
    LoadingTextView mDeepBoostAppName;

    @BindView(R.id.common_custom_title_txt)
    TextView mTitle;
    @BindView(R.id.fps_surface)
    FPSSurfaceView mFpsSurfaceView;

    @BindView(R.id.power_protect_deep_boost_save_time)
    TextView mDeepBoostSaveTime;
    @BindView(R.id.power_protect_iv_optimize_result_circle_bg)
    ImageView mResultCircleBg;
    @BindView(R.id.power_protect_iv_optimize_result)
    ImageView mOptimizeImageView;
    /**
     * May stay null; every use checks it first.
     */
    DeepBoostCallback boostListener;

    /**
     * Screen size in pixels, used to scale positions from a 1080 by 1920 reference.
     */
    private int screenWidth;
    /**
     * The navigation bar height is added, so this is the full physical height rather than only the
     * usable area.
     */
    private int screenHeight;
    PackageManager packageManager;
    /**
     * Created on the first showAppIcon call. Later calls only restart effectConfig's animation.
     */
    d_2 boostEffect;
    /**
     * iconSprite and fadingIconSprite are created once and reconfigured with the current app's
     * bitmap on every showAppIcon call.
     */
    d_2 iconSprite;
    d_2 fadingIconSprite;
    private BoostCircleDrawable effectConfig;

    public PowerProtectBoostView(Context context) {
        this(context, null);
    }

    public PowerProtectBoostView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PowerProtectBoostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMetrics();
        initViews();
    }

    private void initMetrics() {
        screenWidth = ScreenUtils.getScreenWidth(getContext());
        screenHeight = ScreenUtils.getScreenHeight(getContext()) + ScreenUtils.getNavigationBarHeight(getContext());
        packageManager = getContext().getPackageManager();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true, inflate returns this view itself, so ButterKnife.bind fills this
        // view's own @BindView fields through PowerProtectBoostView_ViewBinding.
        View view = inflater.inflate(R.layout.power_protect_deep_boost_layout, this, true);
        ButterKnife.bind(view);
        // The dots run from construction until the first app arrives in startBoost.
        mDeepBoostAppName.startLoading(R.string.power_protect_deep_boost_status);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public String getTitle() {
        return mTitle.getText().toString();
    }

    /**
     * Every package name in appInfos must be a key in saveTimes, or unboxing the missing value
     * throws.
     */
    public void startBoost(final List<AppInfo> appInfos, final HashMap<String, Integer> saveTimes) {
        final int len = appInfos.size();
        mFpsSurfaceView.a();
        // Emits at 0, 2500, 5000 ms and so on. take(len) stops after the last app. With an empty
        // list, take(0) completes at once, so onCompleted runs without any app being shown. Under
        // take(len) the index is already below len.
        Observable.interval(0l, 2500l, TimeUnit.MILLISECONDS)
                .take(len)
                .map(index -> appInfos.get(index.intValue() % len))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CrashSubscriber<AppInfo>() {
                    @Override
                    public void onNext(AppInfo appInfo) {
                        // Stops the dots before setting the name, because the animator's last
                        // update would otherwise overwrite it.
                        mDeepBoostAppName.stopLoading();
                        mDeepBoostAppName.setText(appInfo.getAppName());
                        // The text field is the running total, so it must parse as an int.
                        // Example: from 0, an app saving 12 gives 12, and a next app saving 8
                        // gives 20.
                        int beforeValue = Integer.valueOf(mDeepBoostSaveTime.getText().toString());
                        int afterValue = beforeValue + saveTimes.get(appInfo.getPackageName());
                        String result = Integer.toString(afterValue);
                        mDeepBoostSaveTime.setText(result);
                        // The final value was written just above. The 400 ms count-up ends well
                        // before the next app, which is 2500 ms later.
                        AnimatorHelper.animateNumber(mDeepBoostSaveTime, null, beforeValue, afterValue, 400, 0);
                        showAppIcon(AppUtils.getAppIcon(packageManager, appInfo.getPackageName()));
                    }

                    @Override
                    public void onCompleted() {
                        mDeepBoostAppName.stopLoading();
                        mDeepBoostAppName.setVisibility(GONE);
                        // Posted on the main looper, not in the view's queue, so the end also runs
                        // when the view is in no window (no overlay grant, or the overlay taken down
                        // before the last step).
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            if (boostListener != null) {
                                boostListener.showDeepBoostTime(mDeepBoostSaveTime.getText().toString());
                            }
                            mFpsSurfaceView.b(boostEffect);
                            mFpsSurfaceView.b();
                            mFpsSurfaceView.setVisibility(GONE);
                            // The result image starts at zero scale and grows to full size with an
                            // overshoot in 450 ms. Meanwhile the circle behind it fades to alpha 0
                            // while growing to 1.5 times its size over 800 ms.
                            ViewCompat.setScaleX(mOptimizeImageView, 0.0f);
                            ViewCompat.setScaleY(mOptimizeImageView, 0.0f);
                            mOptimizeImageView.setVisibility(VISIBLE);
                            mOptimizeImageView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(450)
                                    .setInterpolator(new OvershootInterpolator()).start();
                            mResultCircleBg.setVisibility(VISIBLE);
                            mResultCircleBg.animate().alpha(0.0f).scaleX(1.5f).scaleY(1.5f).setDuration(800)
                                    .setInterpolator(new DecelerateInterpolator()).start();
                        }, 2500);
                    }
                });
    }


    /**
     * Called once per app from startBoost.
     */
    void showAppIcon(Drawable appIcon) {
        if (iconSprite == null) {
            iconSprite = new d_2();
        }
        if (fadingIconSprite == null) {
            fadingIconSprite = new d_2();
        }

        // The icon is a square of 138/1080 of the screen width. For example, a 720-wide screen
        // gives 92 px.
        Bitmap bitmap = BitmapUtils.drawableToBitmap(appIcon,
                138 * screenWidth / 1080, 138 * screenWidth / 1080);

        int appIconWidth = bitmap.getWidth();
        int appIconHeight = bitmap.getHeight();

        // Centres the icon horizontally. A 1080-wide screen with a 138 px icon gives 471.
        int iconLeft = (screenWidth - appIconWidth) / 2;
        // 537/1920 of the height, so 537 on a 1920-high screen. centerY below uses the same value.
        int iconCenterY = 537 * screenHeight / 1920;

        int centerX = screenWidth / 2;
        int centerY = 537 * screenHeight / 1920;

        // On a 1920-high screen this is 180, and arcTop below is 357.
        int arcRadius = screenHeight * 180 / 1920;

        int arcTop = screenHeight * 357 / 1920;

        // At 1080 by 1920 these give 240, 200 and 5 px. On 720 by 1280 they give 160, 133 and 3.
        int outerRadius = screenWidth * 240 / 1080;
        int innerRadius = screenWidth * 200 / 1080;
        int strokeWidth = screenHeight * 5 / 1920;

        // The fading sprite draws a copy made by createFadingBitmap, not the plain icon.
        Bitmap fadingIconBmp = BitmapUtils.createFadingBitmap(bitmap);
        //setting for fading app icon
        fadingIconSprite
                .b(new b_2(fadingIconBmp))
                .a().a(iconLeft, iconCenterY - appIconHeight / 2)
                .a(500L, iconLeft + appIconWidth * 0.1f, iconCenterY - fadingIconBmp.getHeight() / 2 + appIconHeight * 0.1f, 0.8f, 0.8f, a_2.QUAD_IN_OUT)
                .a(300L)
                .a(350L, iconLeft + appIconWidth * 0.1f, iconCenterY - arcRadius, 0.0f, a_2.QUAD_OUT)
                .a(() -> mFpsSurfaceView.b(fadingIconSprite))
                .a();

        //app icon rising to the center
        iconSprite
                .b(new b_2(bitmap))
                .a()
                .a(iconLeft, iconCenterY + arcRadius - appIconHeight)
                .a(50L)
                .a(350L, iconCenterY - appIconHeight / 2, a_2.QUAD_IN)
                .a(300L)
                .a(() -> {
                    // fadingIconSprite reaches the surface only here, inside iconSprite's
                    // callback. iconSprite itself is handed to the surface at the end of
                    // showAppIcon.
                    mFpsSurfaceView.b(iconSprite);
                    mFpsSurfaceView.a(fadingIconSprite);
                })
                .a();

        // Built with the sizes of the first call only. Later calls keep those sizes.
        if (boostEffect == null) {
            boostEffect = new d_2();

            effectConfig = new BoostCircleDrawable.Builder()
                    .setRadius(arcRadius)
                    .setTop(arcTop)
                    .setCenter(centerX, centerY)
                    .setInnerRadius(innerRadius)
                    .setOuterRadius(outerRadius)
                    .setScale(1.4f)
                    .setStrokeWidth(strokeWidth)
                    .build();

            boostEffect.b(effectConfig).a().a();
            mFpsSurfaceView.a(boostEffect);
        } else {
            // Repeat calls restart the existing config's animation instead of adding a second
            // effect.
            effectConfig.startAnimation();
        }
        mFpsSurfaceView.a(iconSprite);
    }

    @OnClick(R.id.common_custom_title_back_icon)
    public void removeFloatWindow() {
        // With no listener set, the back click does nothing.
        if (boostListener != null) {
            boostListener.finishBoost();
        }
    }

    public void setBoostListener(DeepBoostCallback boostListener) {
        this.boostListener = boostListener;
    }
}
