/*
 * Shows a row with ok and cancel buttons and passes their clicks to an optional PraiseListener set
 * by the owner. The click wiring is done in MainPraiseHolder_ViewBinding.
 */
package com.talvivia.android.solo.batteryapp.main.holder;

import android.view.View;

import butterknife.OnClick;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;

public class MainPraiseHolder extends BaseViewHolder<IntValueHolder> {

    /**
     * Stays null until setListener is called; taps are dropped while it is null.
     */
    private PraiseListener listener;

    public MainPraiseHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(IntValueHolder item) {

    }

    @OnClick(R.id.iv_cancel)
    public void cancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    @OnClick(R.id.iv_ok)
    public void ok() {
        if (listener != null) {
            listener.onOk();
        }
    }

    public void setListener(PraiseListener listener) {
        this.listener = listener;
    }

    /**
     * Receives one call for each button tap that the holder forwards.
     */
    public interface PraiseListener {

        void onOk();

        void onCancel();
    }
}
