/*
 * Shows one installed app as a list row by loading that app's icon, looked up by package name
 * through the application's package manager, into a bound image view.
 */
package com.talvivia.android.solo.batteryapp.boost.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.talvivia.android.boostlibrary.model.AppInfo;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;
import com.talvivia.android.solo.batteryapp.common.utils.AppUtils;

public class BoostHolder extends BaseViewHolder<AppInfo> {
    @BindView(R.id.boost_app_icon)
    ImageView mAppIcon;


    public BoostHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(AppInfo appInfo) {
        // Needs the binding to have filled mAppIcon first; the icon is looked up again on each
        // setItem call.
        mAppIcon.setImageDrawable(AppUtils.getAppIcon(SoloBatteryApplication.getInstance().getPackageManager() , appInfo.getPackageName()));
    }
}
