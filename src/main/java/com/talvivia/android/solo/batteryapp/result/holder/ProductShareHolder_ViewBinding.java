/*
 * ButterKnife binding for ProductShareHolder. The constructor finds the share RecyclerView and the
 * default icon in the source view and assigns them to the holder, failing if either id is missing
 * or has the wrong type. unbind clears both fields.
 */
package com.talvivia.android.solo.batteryapp.result.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class ProductShareHolder_ViewBinding implements Unbinder {
    private ProductShareHolder target;

    public ProductShareHolder_ViewBinding(ProductShareHolder target, View source) {
        this.target = target;

        target.mShareRecycler = Utils.findRequiredViewAsType(source, R.id.rv_share_content, "field 'mShareRecycler'", RecyclerView.class);
        target.mDefaultIcon = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'mDefaultIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProductShareHolder target = this.target;
        // A second unbind throws, because the target reference was already dropped by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShareRecycler = null;
        target.mDefaultIcon = null;
    }
}
