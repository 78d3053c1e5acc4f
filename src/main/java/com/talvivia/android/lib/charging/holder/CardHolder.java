/*
 * Base card holder whose constructor looks up views and binds data at once; since this runs before
 * subclass field initializers, any field a subclass sets in initViews must have no initializer or
 * it is overwritten.
 */
package com.talvivia.android.lib.charging.holder;

import android.content.Context;
import android.view.View;

public abstract class CardHolder {

    protected View view;

    protected Context context;

    public CardHolder(View rootView) {
        view = rootView;
        context = rootView.getContext();
        initViews();
        onBindData();
    }

    public abstract void initViews();

    public void onBindData() {

    }

    public void onPercentChanged(int percent) {

    }
}
