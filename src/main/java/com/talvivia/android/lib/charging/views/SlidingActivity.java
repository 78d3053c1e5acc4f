package com.talvivia.android.lib.charging.views;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.talvivia.android.lib.charging.R;

/**
 * A sliding back activity<br/>
 * The content is placed inside a sliding layout; sliding it fully away finishes the activity.
 */
public class SlidingActivity extends AppCompatActivity implements
        SlidingLayout.SlidingListener {

    private SlidingLayout slidingLayout;
    private View previewView;

    /**
     * Wraps the given layout inside R.layout.slide_layout. Only this int overload does so.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.slide_layout);

        LayoutInflater inflater = LayoutInflater.from(this);
        previewView = findViewById(R.id.iv_preview);
        FrameLayout contentView = (FrameLayout) findViewById(R.id.content_view);
        // Inflating with a null root drops the layout's root layout_ parameters. FrameLayout
        // defaults apply instead.
        contentView.addView(inflater.inflate(layoutResID, null));
        slidingLayout = (SlidingLayout) findViewById(R.id.slide_layout);
        slidingLayout.setSlideable(true);
        slidingLayout.setSlidingListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Get the sliding layout that hold the sliding action
     *
     * @return sliding layout
     */
    public SlidingLayout getSlidingLayout() {
        return slidingLayout;
    }

    @Override
    public void onSlide(View v, float percent) {
        // Any percent below 1.0 returns here, so only a full slide finishes the activity.
        if (percent <= 0 || percent < 1.0) {
            return;
        }
        previewView.setTranslationX(0);
        finish();
        // Zero animations, so no further exit transition plays after the slide.
        overridePendingTransition(0, 0);
    }
}
