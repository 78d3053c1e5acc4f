/*
 * Notification listing apps found for boosting: the title states their count, highlighted, and the
 * layout shows the icons of at most the first six apps. Tapping it opens BoostActivity on top of
 * MainActivity, so Back returns to the main screen.
 */
package com.talvivia.android.solo.batteryapp.common.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import com.talvivia.android.boostlibrary.model.AppInfo;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.boost.view.impl.BoostActivity;
import com.talvivia.android.solo.batteryapp.common.utils.AppUtils;
import com.talvivia.android.solo.batteryapp.common.utils.BitmapUtils;
import com.talvivia.android.solo.batteryapp.common.utils.SpanUtils;
import com.talvivia.android.solo.batteryapp.main.view.impl.MainActivity;

import java.util.List;

public class BoostAppNotification extends BaseNotification {

    /**
     * The list is read again in bindViews, so its first six entries at that time decide the icons.
     */
    private List<AppInfo> boostApps;

    private String countText;

    private BoostAppNotification(Context context) {
        super(context);
    }

    public BoostAppNotification(Context context, List<AppInfo> boostApps) {
        this(context);
        this.boostApps = boostApps;
        // The count text is fixed here, so later changes to the list do not change the title; a
        // null list throws NullPointerException here.
        countText = String.valueOf(boostApps.size());
    }

    @Override
    public int getLayoutId() {
        return R.layout.boost_app_notify_layout;
    }

    @Override
    public PendingIntent createContentIntent(Context context) {
        Intent boostIntent = new Intent(context, BoostActivity.class);
        //to tell boostActivity this's from boostAppNotification
        boostIntent.putExtra("BOOST_ACTIVITY_OPEN_CHANNEL_KEY", 1);

        Intent[] backIntent = new Intent[2];
        backIntent[0] = new Intent(context, MainActivity.class);
        backIntent[1] = boostIntent;

        // Request code 2 with FLAG_UPDATE_CURRENT reuses any pending intent with that code and
        // replaces its extras with these.
        PendingIntent contentIntent = PendingIntent.getActivities(context,
                2, backIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        return contentIntent;
    }

    @Override
    public void bindViews(RemoteViews remoteViews) {
        //set smallIcon
        remoteViews.setInt(R.id.iv_icon, "setBackgroundResource", R.mipmap.notify_boost_app);

        //set title
        String titleText = context.getString(R.string.notify_detect_issues_app, countText);
        // highlightText is given the count as the part to style, for example "8" for eight apps,
        // with the big text size in pixels and the red colour resource.
        CharSequence builder = SpanUtils.highlightText(titleText, countText,
                context.getResources().getDimensionPixelSize(R.dimen.common_txt_big_size),
                context.getResources().getColor(R.color.common_red_color), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        remoteViews.setTextViewText(R.id.tv_title, builder);

        //set appIcons
        bindAppIcons(remoteViews);
    }

    private void bindAppIcons(RemoteViews remoteViews) {
        // The layout is inflated here only to read the ids of the icon slots under ll_icon_group;
        // this view is never shown.
        View view = View.inflate(context, R.layout.boost_app_notify_layout, null);
        ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.ll_icon_group);

        for (int i = 0, length = boostApps.size(); i < length; i++) {
            // Stops after index 5, so at most six icons are set: with eight apps, indices 0 to 5
            // get icons and the last two are skipped.
            if (i > 5) {
                break;
            }
            AppInfo appInfo = boostApps.get(i);

            Drawable icon = AppUtils.getAppIcon(SoloBatteryApplication.getInstance().getPackageManager(), appInfo.getPackageName());
            // RemoteViews takes a Bitmap, so an icon that is not a BitmapDrawable is drawn into
            // one at its intrinsic size.
            Bitmap iconBitmap = icon instanceof BitmapDrawable ? ((BitmapDrawable) icon).getBitmap()
                    : BitmapUtils.drawableToBitmap(icon, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());

            // The i-th child of the icon group gives the view id, which is valid because
            // getLayoutId returns the same layout that was inflated.
            remoteViews.setImageViewBitmap(viewGroup.getChildAt(i).getId(), iconBitmap);
        }
    }
}
