/*
 * Base dialog fragment for a title-less dialog in a custom style whose content comes from the
 * layout a subclass names in getLayoutId. onCreate applies the style, and onCreateView inflates
 * the layout and passes its root to initViews. onStart then sizes the window to 78% of the screen
 * width with content height before super.onStart shows the dialog.
 */
package com.talvivia.android.solo.batteryapp.common.base.a;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatDialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.talvivia.android.solo.batteryapp.R;

/**
 * Dialog
 */

public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    public View rootView;

    public BaseDialogFragment() {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.iphone_progress_dialog);
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (null != dialog) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is truncated to whole pixels: a 1080 px wide display gives (int) 842.4 = 842
            // px.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.78), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With no parent, the layout's root gets no layout params from a container; the window
        // size set in onStart governs instead.
        rootView = View.inflate(getActivity().getApplicationContext(), getLayoutId(), null);
        initViews(rootView);
        return rootView;
    }

    protected void initViews(View view) {
        // empty implementation
    }

    public abstract int getLayoutId();

}
