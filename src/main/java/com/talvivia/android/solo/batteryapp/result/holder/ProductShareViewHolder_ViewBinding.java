/*
 * ButterKnife binding that assigns the row's name TextView and icon ImageView from the source view
 * to a ProductShareViewHolder. It throws if either id is missing or the view has the wrong type,
 * and unbind clears both fields.
 */
package com.talvivia.android.solo.batteryapp.result.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class ProductShareViewHolder_ViewBinding implements Unbinder {
    private ProductShareViewHolder target;

    public ProductShareViewHolder_ViewBinding(ProductShareViewHolder target, View source) {
        this.target = target;

        target.mShareName = Utils.findRequiredViewAsType(source, R.id.tv_share_name, "field 'mShareName'", TextView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProductShareViewHolder target = this.target;
        // Calling unbind twice throws, since the target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShareName = null;
        target.mIcon = null;
    }
}
