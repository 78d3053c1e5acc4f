/*
 * Shows a promoted app entry; a tap launches that app if it is installed and opens its link if it
 * is not. bind expects a MainItemDetail and uses its label as a package name, both to choose
 * between the start and install wording and to show or hide the uninstall icon. The whole row
 * sends clicks to this class's onClick, which reads that label and the detail URL from the held
 * item.
 */
package com.talvivia.android.solo.batteryapp.main.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;
import com.talvivia.android.solo.batteryapp.common.utils.AppUtils;
import com.talvivia.android.solo.batteryapp.common.utils.UrlOpener;
import com.talvivia.android.solo.batteryapp.main.bean.MainItemDetail;

public class MainAppGuideHolder extends BaseViewHolder<IntValueHolder> implements View.OnClickListener {
    @BindView(R.id.main_guide_iv)
    ImageView mIcon;
    @BindView(R.id.main_guide_title)
    TextView mTitle;
    @BindView(R.id.main_guide_des)
    TextView mDes;
    @BindView(R.id.main_guide_action)
    TextView mAction;
    @BindView(R.id.app_uninstall)
    ImageView mAppUninstall;

    private Context context;
    /**
     * Created on the first install click and reused after that.
     */
    private UrlOpener installer;

    public MainAppGuideHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        context = itemView.getContext();
    }

    @Override
    public void bind(IntValueHolder item) {
        super.bind(item);
        // Any other IntValueHolder type throws ClassCastException here.
        MainItemDetail mainItemDetail = (MainItemDetail) item;
        mIcon.setImageResource(mainItemDetail.getIcon());
        mTitle.setText(mainItemDetail.getTitle());
        mDes.setText(mainItemDetail.getSummary());
        // The installed state is read only at bind time, so the row shows old wording until it is
        // bound again.
        if (AppUtils.isAppInstalled(mainItemDetail.getLabel())) {
            mAction.setText(context.getString(R.string.common_start));
            mAppUninstall.setVisibility(View.GONE);
        } else {
            mAction.setText(context.getString(R.string.common_install));
            mAppUninstall.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the inherited item field is null.
        if (item != null) {
            MainItemDetail mainItemDetail = (MainItemDetail) item;
            openOrInstall(mainItemDetail.getLabel(), mainItemDetail.getDetail());
        }
    }

    private void openOrInstall(String packageName, String url) {
        // The installed state is checked again at click time, so the action follows the current
        // state even when the row's wording is out of date.
        if (AppUtils.isAppInstalled(packageName)) {
            AppUtils.startApp(context, packageName);
            return;
        }

        if (installer == null) {
            installer = new UrlOpener();
        }
        installer.openUrl(context, url, true);
    }
}
