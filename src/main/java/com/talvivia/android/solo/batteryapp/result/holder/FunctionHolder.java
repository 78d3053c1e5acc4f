/*
 * Shows a function-guide card from the text resources of a FunctionGuideInfo. A tap on its action
 * view starts the activity whose class name the item carries. If that name can't be resolved, the
 * ClassNotFoundException goes to the crash reporter and the current screen stays as it is.
 */
package com.talvivia.android.solo.batteryapp.result.holder;

import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.result.content.FunctionGuideInfo;
import com.tencent.bugly.crashreport.CrashReport;

public class FunctionHolder extends BaseViewHolder<FunctionGuideInfo> implements IntCallback {

    protected int type;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.des)
    TextView des;

    @BindView(R.id.action)
    TextView action;

    @BindView(R.id.contianer)
    PercentRelativeLayout mContianer;

    public FunctionHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(FunctionGuideInfo item) {
        super.bind(item);
        title.setText(this.item.getTitleRes());
        des.setText(this.item.getDescRes());
        action.setText(this.item.getActionRes());
    }

    @OnClick(R.id.action)
    public void startFunction() {
        // Taps before the first bind find item null and are ignored.
        if (item != null) {
            try {
                BaseActivity.launch(itemView.getContext(), item.getClassName());
            } catch (ClassNotFoundException e) {
                // The exception is reported rather than rethrown, so a bad class name never
                // crashes the click handler.
                CrashReport.postCatchedException(e);
            }
        }
    }

    @Override
    public void onPositionChanged(int position) {
        this.type = position;
    }
}
