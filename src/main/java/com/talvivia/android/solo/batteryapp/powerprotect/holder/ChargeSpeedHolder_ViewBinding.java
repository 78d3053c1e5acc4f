/*
 * Looks up the holder's checkbox in the item view and stores it in the holder's field; unbind
 * later clears that field and this object's link to the holder, and can run only once.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.holder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class ChargeSpeedHolder_ViewBinding implements Unbinder
{
    private ChargeSpeedHolder target;

    public ChargeSpeedHolder_ViewBinding(ChargeSpeedHolder target, View view) {
        this.target = target;
        // Throws if the view has no child with this id or that child is not a CheckBox; the quoted
        // text only labels that error.
        target.mCheckBox = Utils.findRequiredViewAsType(view, R.id.power_protect_checkbox, "field 'mCheckBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ChargeSpeedHolder target = this.target;
        // A second unbind ends here, because the first one nulled target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mCheckBox = null;
    }
}
