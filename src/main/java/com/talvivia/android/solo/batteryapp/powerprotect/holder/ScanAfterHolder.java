/*
 * Holder for the post-scan view: its root starts fully transparent, with a camera distance scaled
 * to screen density for 3D rotation, and is handed out through getRootView for outside code to
 * animate, while setScanValue sets the value text.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;

public class ScanAfterHolder extends BaseViewHolder {
    @BindView(R.id.scan_value)
    TextView mScanValue;
    @BindView(R.id.root_view)
    View mRootView;

    public ScanAfterHolder(View itemView) {
        super(itemView);
        setupCameraDistance();
    }

    private void setupCameraDistance() {
        // The view stays invisible until some caller raises its alpha.
        mRootView.setAlpha(0f);
        final float DISTANCE = 16000;
        final float scale = itemView.getContext().getResources().getDisplayMetrics().density;
        // Camera distance is in pixels, so scaling by density keeps the same perspective across
        // screens; e.g. density 2.0 gives 16000 × 2 = 32000.
        final float cameraDistance = DISTANCE * scale;
        mRootView.setCameraDistance(cameraDistance);
    }

    public void setScanValue(String value) {
        mScanValue.setText(value);
    }

    public View getRootView() {
        return mRootView;
    }
}
