/*
 * Shows an untitled dialog that lists update notes and forwards Update and Cancel taps to an
 * OnUpdateClickListener. setUpdateItems stores the notes, and onActivityCreated renders them once
 * after finding the views, so items supplied after that point are kept but never drawn. The first
 * note goes into the layout's existing text view; each later one becomes an inflated text view
 * inserted into the detail layout. show adds the fragment under the fixed tag in the tag field.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.base.a.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class UpdateDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    public final String tag = "show_update";

    LinearLayout detailLayout;
    TextView firstItemText;
    Button cancelButton;
    Button updateButton;

    private List<String> updateItems = new ArrayList<>();
    private OnUpdateClickListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is created, which is why it happens in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.iphone_progress_dialog);
    }

    @Override
    public void onStart() {
        Dialog dia = getDialog();
        // getDialog is null when the fragment is not shown as a dialog; then no sizing is done.
        if (null != dia) {
            DisplayMetrics dim = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dim);
            // dialog width is 78% of the screen width
            int w = (int) (dim.widthPixels * 0.78);
            // For a 1080-pixel-wide display the width is 842 pixels, as the cast drops the
            // fraction; height follows the content.
            dia.getWindow().setLayout(w, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        detailLayout = (LinearLayout) rootView.findViewById(R.id.ll_update_detail);
        firstItemText = (TextView) rootView.findViewById(R.id.tv_item_content);
        cancelButton = (Button) rootView.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
        updateButton = (Button) rootView.findViewById(R.id.btn_update);
        updateButton.setOnClickListener(this);
        // Runs last because it writes into detailLayout and firstItemText, which are only assigned
        // above.
        populateDetails(updateItems);
    }

    public void setUpdateItems(List<String> items) {
        // Null or empty input is ignored, so earlier items stay rather than being cleared.
        if (items == null || items.size() == 0) {
            return;
        }
        // Elements are copied into this fragment's own list, so later changes to the caller's list
        // are not seen.
        updateItems.clear();
        updateItems.addAll(items);
    }

    private void populateDetails(List<String> items) {
        for (int i = 0; i < items.size(); i++) {
            if (i == 0) {
                firstItemText.setVisibility(View.VISIBLE);
                firstItemText.setText(items.get(0));
            } else {
                TextView textView = (TextView) View.inflate(getContext(),
                        R.layout.textview_update_item, null);
                textView.setText(items.get(i));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int marginLeft = (int) getResources().getDimension(R.dimen.update_detail_margin_left);
                int marginTop = (int) getResources().
                        getDimension(R.dimen.update_detail_margin_item_margin_top);
                params.setMargins(marginLeft, marginTop, 0, 0);
                textView.setLayoutParams(params);
                // Inserted at child index i: with notes A, B, C, B lands at index 1 and C at index
                // 2 of detailLayout.
                detailLayout.addView(textView, i);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Either button does nothing when no listener has been set.
        switch (v.getId()) {
            case R.id.btn_update:
                if (listener != null) {
                    listener.onUpdateClick(v);
                }
                break;
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onCancelClick(v);
                }
                break;
            default:
                break;
        }
    }

    public void setOnUpdateClickListener(OnUpdateClickListener listener) {
        this.listener = listener;
    }

    public void show(android.support.v4.app.FragmentManager fm) {
        super.show(fm, tag);
    }


    public interface OnUpdateClickListener {
        void onUpdateClick(View view);
        void onCancelClick(View view);
    }

}
