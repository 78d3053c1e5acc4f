/*
 * List row for one AppUseage: setItem fills the progress bar, checkbox, app name, a one-decimal
 * percentage and the app icon, then attaches a new BlockToggleListener for that entry. The
 * listener from setListener is package-visible so BlockToggleListener can read it on each click;
 * it belongs to the holder, not to an entry, so it keeps working across rebinds.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.holder;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;
import com.talvivia.android.solo.batteryapp.common.utils.AppUtils;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;
import com.talvivia.android.solo.batteryapp.powerprotect.adapter.PowerProtectAdapter.PowerProtectHolderListener;

import java.util.Locale;

public class PowerProtectHolder extends BaseViewHolder<AppUseage> {
    @BindView(R.id.power_protect_progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.power_protect_checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.power_protect_app_name)
    TextView mAppName;
    @BindView(R.id.power_protect_progress)
    TextView mPowerProgress;
    @BindView(R.id.power_protect_imageview)
    ImageView mPowerImageView;

    /**
     * Read by BlockToggleListener when a click happens; may stay null.
     */
    PowerProtectHolderListener listener;

    public PowerProtectHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(AppUseage appUseage) {
        PackageManager packageManager = itemView.getContext().getPackageManager();
        // The cast truncates, so 42.9 fills the bar to 42 while the text shows 42.9%.
        mProgressBar.setProgress((int) appUseage.percentage);
        // setChecked does not trigger the click listener, so filling the row never toggles the
        // flag.
        mCheckBox.setChecked(appUseage.getBlock());
        mAppName.setText(AppUtils.getAppName(appUseage.getPackageName()));
        // Locale.ENGLISH keeps a dot as decimal mark on every device locale; e.g. 3.14159 gives
        // "3.1%".
        mPowerProgress.setText(String.format(Locale.ENGLISH, "%.1f", appUseage.percentage) + "%");
        mPowerImageView.setImageDrawable(AppUtils.getAppIcon(packageManager, appUseage.getPackageName()));
        // Replaced on each bind so a recycled row toggles only the entry it now shows.
        mCheckBox.setOnClickListener(BlockToggleListener.create(this, appUseage));
    }

    public void setListener(PowerProtectHolderListener listener) {
        this.listener = listener;
    }

}
