/*
 * Binds an app-guide card from an AppGuideInfo's resource ids. When its action view is tapped, it
 * opens the item's URL and logs an analytics event. The host sets type through onPositionChanged,
 * and download reads it to pick which of three fixed result labels goes into that event.
 */
package com.talvivia.android.solo.batteryapp.result.holder;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.analytics.AnalyticsTracker;
import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;
import com.talvivia.android.solo.batteryapp.common.utils.ResourceUtils;
import com.talvivia.android.solo.batteryapp.common.utils.UrlOpener;
import com.talvivia.android.solo.batteryapp.result.content.AppGuideInfo;

import java.util.HashMap;

public class AppGuideHolder extends BaseViewHolder<AppGuideInfo> implements IntCallback {

    /**
     * Only onPositionChanged sets this. In download, 1 and 2 select the first two labels, and any
     * other value, including the default 0, selects the third.
     */
    protected int type;

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.des)
    TextView des;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.action)
    TextView action;

    public AppGuideHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(AppGuideInfo item) {
        super.bind(item);
        icon.setImageResource(item.getIconRes());
        name.setText(item.getTitleRes());
        des.setText(item.getDescRes());
        image.setImageResource(item.getImageRes());
        action.setText(item.getButtonRes());
    }

    @OnClick(R.id.action)
    public void download() {
        // A tap before any item has been bound finds item null and does nothing.
        if (item != null) {
            new UrlOpener().openUrl(itemView.getContext(), item.getUrl(), true);
            Resources res = SoloBatteryApplication.getInstance().getResources();

            //打点
            HashMap<String, Object> map = new HashMap<>();
            // The resolved string is both the event name passed to logEvent and a key inside the
            // event map.
            String typeKey = res.getString(R.string.result_type_key);
            // For example, type 2 gives the second label, while 0 or 5 give the third.
            String value = type == 1 ? "一键省电" : type == 2 ? "降温结果" : "清理结果";
            map.put(ResourceUtils.getString(R.string.button_name), ResourceUtils.getString(R.string.click_app));
            map.put(typeKey, value);

            AnalyticsTracker.getInstance().logEvent(typeKey, map);
        }
    }

    @Override
    public void onPositionChanged(int position) {
        this.type = position;
    }
}
