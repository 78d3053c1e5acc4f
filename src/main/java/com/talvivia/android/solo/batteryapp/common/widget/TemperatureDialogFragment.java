/*
 * Dialog that picks one temperature unit when one of two rows is tapped, and keeps the choice in
 * view state: a disabled text marks the chosen unit, and its icon shows image level 1. setUnit
 * before creation seeds the choice, which bindViews applies from onViewCreated, and getUnit reads
 * it back from the texts. Save hands getUnit() to the optional callback and dismisses, while
 * cancel only dismisses.
 */
package com.talvivia.android.solo.batteryapp.common.widget;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.base.a.BaseDialogFragment;

public class TemperatureDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    public enum TemperatureUnit {
        CENTIGRADE,
        FAHRENHEIT,
        NONE
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_temperature;
    }

    private TextView centigradeText;

    private TextView fahrenheitText;

    private ImageView centigradeIcon;

    private ImageView fahrenheitIcon;

    /**
     * Starting choice only. bindViews reads it once, so a later setUnit does not change the shown
     * selection.
     */
    private TemperatureUnit unit = TemperatureUnit.NONE;

    private boolean ready;

    private UnitCallback callback;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
    }

    private void bindViews() {
        ready = true;
        rootView.findViewById(R.id.ll_centigrade).setOnClickListener(this);
        rootView.findViewById(R.id.ll_fahrenheit).setOnClickListener(this);
        centigradeText = (TextView) rootView.findViewById(R.id.tv_centigrade);
        fahrenheitText = (TextView) rootView.findViewById(R.id.tv_fahrenheit);
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.tv_save).setOnClickListener(this);
        centigradeIcon = (ImageView) rootView.findViewById(R.id.iv_centigrade);
        fahrenheitIcon = (ImageView) rootView.findViewById(R.id.iv_fahrenheit);
        // Applied after both views are found, because selectUnit writes to them.
        selectUnit(unit);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_centigrade:
                // Clearing both first keeps at most one unit disabled, so getUnit never sees both
                // chosen.
                resetSelection();
                centigradeText.setEnabled(false);
                // The text was just disabled, so this sets level 1.
                centigradeIcon.setImageLevel((centigradeText.isEnabled() ? 0 : 1));
                break;
            case R.id.ll_fahrenheit:
                resetSelection();
                fahrenheitText.setEnabled(false);
                fahrenheitIcon.setImageLevel((fahrenheitText.isEnabled() ? 0 : 1));
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_save:
                // The callback is optional, and save dismisses whether or not one is set.
                if (callback != null) {
                    callback.onUnitSelected(getUnit());
                }
                dismiss();
                break;
        }
    }

    /**
     * Marks both units unselected: both texts enabled and both icons at level 0.
     */
    private void resetSelection() {
        centigradeText.setEnabled(true);
        fahrenheitText.setEnabled(true);

        centigradeIcon.setImageLevel(0);
        fahrenheitIcon.setImageLevel(0);
    }

    public void setUnit(TemperatureUnit unit) {
        this.unit = unit;
    }

    private void selectUnit(TemperatureUnit unit) {
        switch (unit) {
            case CENTIGRADE:
                centigradeText.setEnabled(false);
                centigradeIcon.setImageLevel(1);
                break;
            case FAHRENHEIT:
                fahrenheitText.setEnabled(false);
                fahrenheitIcon.setImageLevel(1);
                break;
            case NONE:
                break;
        }
    }

    /**
     * Needs the views bound by onViewCreated. When both texts are enabled the result is NONE; a
     * disabled centigrade text is checked first, so it wins over fahrenheit.
     */
    public TemperatureUnit getUnit() {
        if (centigradeText.isEnabled() && fahrenheitText.isEnabled()) {
            return TemperatureUnit.NONE;
        } else if (!centigradeText.isEnabled()) {
            return TemperatureUnit.CENTIGRADE;
        } else {
            return TemperatureUnit.FAHRENHEIT;
        }
    }

    public void showDialog(FragmentManager supportFragmentManager) {
        if (!isAdded()) {
            // Uses an empty fragment tag; the isAdded check stops a second show while the fragment
            // is attached.
            show(supportFragmentManager, "");
        }
    }

    public void setCallback(UnitCallback callback) {
        this.callback = callback;
    }

    /**
     * Called only from the save button, with the unit read from the views at that moment.
     */
    public interface UnitCallback {
        void onUnitSelected(TemperatureUnit unit);
    }
}
