/*
 * Shows three charging stages, speed, continuous and trickle, each as an icon view, an image and a
 * label, with two arrow images between them, all inflated from a layout in the constructor.
 * updateState is the entry point. From a battery level and a charging flag it chooses each stage's
 * image, icon drawable and label color plus the arrow images, then starts the animated drawable.
 * The three drawables are built once in initViews and reused, so one instance may sit in several
 * views at once. Tapping a stage icon shows a short tip in a popup above the continuous label,
 * which closes itself after three seconds.
 */
package com.talvivia.android.lib.charging.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.ybq.android.spinkit.b.c_2;
import com.talvivia.android.lib.charging.R;
import com.talvivia.android.solo.batteryapp.common.utils.ScreenUtils;

/**
 * 控制整个充电速度区域
 */

public class ChargeStatusView extends FrameLayout implements View.OnClickListener {

    ImageView arrowLeftImage, arrowRightImage;
    ImageView speedIconView, continuousIconView, trickleIconView;
    ImageView speedImage, continuousImage, trickleImage;
    private TextView speedText, continuousText, trickleText;
    private c_2 animatedDrawable, accentDrawable, specialDrawable;


    public ChargeStatusView(Context context) {
        this(context, null);
    }

    public ChargeStatusView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ChargeStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // With attachToRoot true this FrameLayout becomes the parent of the inflated views, so the
        // findViewById calls below search its own children.
        LayoutInflater.from(getContext()).inflate(R.layout.include_battery_pb_layout, this, true);
        arrowLeftImage = (ImageView) findViewById(R.id.charge_speed_arrow_left_img);
        arrowRightImage = (ImageView) findViewById(R.id.charge_speed_arrow_right_img);

        speedIconView = (ImageView) findViewById(R.id.charge_speed_speed_sv);
        continuousIconView = (ImageView) findViewById(R.id.charge_speed_continuous_sv);
        trickleIconView = (ImageView) findViewById(R.id.charge_speed_trickle_sv);

        speedImage = (ImageView) findViewById(R.id.charge_speed_speed_img);
        continuousImage = (ImageView) findViewById(R.id.charge_speed_continuous_img);
        trickleImage = (ImageView) findViewById(R.id.charge_speed_trickle_img);

        speedText = (TextView) findViewById(R.id.charge_speed_speed_tv);
        continuousText = (TextView) findViewById(R.id.charge_speed_continuous_tv);
        trickleText = (TextView) findViewById(R.id.charge_speed_trickle_tv);

        // Only the three icon views get this listener; onClick tells them apart by view id.
        speedIconView.setOnClickListener(this);
        continuousIconView.setOnClickListener(this);
        trickleIconView.setOnClickListener(this);

        accentDrawable = new StaticArcSpinner();
        accentDrawable.a(ContextCompat.getColor(getContext(), R.color.colorAccent));

        animatedDrawable = new SweepArcSpinner();

        specialDrawable = new StaticArcSpinner();
        specialDrawable.a(ContextCompat.getColor(getContext(), R.color.charge_status_special_color));

    }

    /**
     * The level is compared against 80, 95 and 100, so callers pass a percentage; when the
     * charging flag is true the level is ignored.
     */
    public void updateState(int level, boolean isCharging) {

        // Clearing first means each icon view gets a real setImageDrawable call, even when it
        // keeps the same shared drawable instance as before.
        setIconDrawables(null, null, null);

        // When not charging, the level picks which stage gets animatedDrawable. Stages before it
        // use the accent drawable and normal art, stages after it the special drawable and art.
        // For example, level 90 gives speed accent, continuous animated and trickle special, with
        // the left arrow normal and the right arrow special.
        if (!isCharging) {
            // Levels of zero and below also take this branch.
            if (level <= 80) {
                setSpeedImages(R.drawable.charging_boost_speed_normal, R.drawable.charging_boost_continue_special, R.drawable.charging_boost_trickle_special);
                setIconDrawables(animatedDrawable, specialDrawable, specialDrawable);
                setTextColors(R.color.charge_status_normal_color, R.color.charge_status_special_color, R.color.charge_status_special_color);
                setArrowImages(R.drawable.charging_arrow_special, R.drawable.charging_arrow_special);
            } else if (level <= 95 && level > 80) {
                setSpeedImages(R.drawable.charging_boost_speed_normal, R.drawable.charging_boost_continue_normal, R.drawable.charging_boost_trickle_special);
                setIconDrawables(accentDrawable, animatedDrawable, specialDrawable);
                setTextColors(R.color.charge_status_normal_color, R.color.charge_status_normal_color, R.color.charge_status_special_color);
                setArrowImages(R.drawable.charging_arrow_normal, R.drawable.charging_arrow_special);
            } else if (level > 95 && level <= 100) {
                setSpeedImages(R.drawable.charging_boost_speed_normal, R.drawable.charging_boost_continue_normal, R.drawable.charging_boost_trickle_normal);
                setIconDrawables(accentDrawable, accentDrawable, animatedDrawable);
                setTextColors(R.color.charge_status_normal_color, R.color.charge_status_normal_color, R.color.charge_status_normal_color);
                setArrowImages(R.drawable.charging_arrow_normal, R.drawable.charging_arrow_normal);
            } else {
                setSpeedImages(R.drawable.charging_boost_speed_normal, R.drawable.charging_boost_continue_normal, R.drawable.charging_boost_trickle_normal);
                setIconDrawables(accentDrawable, accentDrawable, accentDrawable);
                setTextColors(R.color.charge_status_normal_color, R.color.charge_status_normal_color, R.color.charge_status_normal_color);
                setArrowImages(R.drawable.charging_arrow_normal, R.drawable.charging_arrow_normal);
            }
        } else {
            // While charging, every stage, label and arrow uses the special variant, whatever the
            // level.
            setSpeedImages(R.drawable.charging_boost_speed_special, R.drawable.charging_boost_continue_special, R.drawable.charging_boost_trickle_special);
            setIconDrawables(specialDrawable, specialDrawable, specialDrawable);
            setTextColors(R.color.charge_status_special_color, R.color.charge_status_special_color, R.color.charge_status_special_color);
            setArrowImages(R.drawable.charging_arrow_special, R.drawable.charging_arrow_special);
        }


        // Called on every update, including the cases where no icon view shows animatedDrawable.
        animatedDrawable.start();


    }

    private void setArrowImages(int left, int right) {
        arrowLeftImage.setImageResource(left);
        arrowRightImage.setImageResource(right);
    }

    private void setTextColors(int speedColor, int continuousColor, int trickleColor) {
        // Colors are loaded as ColorStateLists from the resource ids, so a color resource that is
        // a selector works as well as a plain color.
        speedText.setTextColor(ContextCompat.getColorStateList(getContext(), speedColor));
        continuousText.setTextColor(ContextCompat.getColorStateList(getContext(), continuousColor));
        trickleText.setTextColor(ContextCompat.getColorStateList(getContext(), trickleColor));
    }

    private void setIconDrawables(c_2 speedIconDrawable, c_2 continuousIconDrawable, c_2 trickleIconDrawable) {
        speedIconView.setImageDrawable(speedIconDrawable);
        continuousIconView.setImageDrawable(continuousIconDrawable);
        trickleIconView.setImageDrawable(trickleIconDrawable);
    }

    private void setSpeedImages(int speed, int continuous, int trickle) {
        speedImage.setImageResource(speed);
        continuousImage.setImageResource(continuous);
        trickleImage.setImageResource(trickle);
    }

    private void showToast(String tipText) {
        try {
            // Inflated without a parent because the popup window hosts the view.
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.battery_popupwindow_toast, null);
            TextView popupwindowTv = (TextView) contentView.findViewById(R.id.battery_toast_tv);
            popupwindowTv.setText(tipText);
            final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            //获取PopupWindow宽和高
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // The popup is not laid out until it is shown, so the content is first measured with
            // unspecified size to get the width and height used for placement.
            int width = contentView.getMeasuredWidth();
            int height = contentView.getMeasuredHeight();

            int location[] = new int[2];
            //设置PopupWindow背景色
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //设置PopupWindow外部可触摸
            popupWindow.setOutsideTouchable(true);
            //PopupWindow不获取焦点
            popupWindow.setFocusable(false);
            //获取你想关联view的坐标
            continuousText.getLocationOnScreen(location);
            //设置PopupWindow展示效果
            popupWindow.setAnimationStyle(android.R.style.Animation_Toast);
            int marginTop = ScreenUtils.dp2px(getContext(), 8.0F);
            // The popup is anchored to continuousText whichever icon was tapped: centered on it
            // horizontally and placed above it with an 8dp gap. For example, a label at x=100 that
            // is 200 wide, with a popup 120 wide, gives x = 100 + 100 - 60 = 140. With the label
            // at y=500 and a popup 40 high, y = 500 - 40 - margin.
            popupWindow.showAtLocation(continuousText, Gravity.NO_GRAVITY, location[0] + continuousText.getWidth() / 2 - width / 2,
                    location[1] - height - marginTop);

            // Dismisses after 3000 ms, unless the popup has already closed by then.
            contentView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 3000);
        } catch (Exception e) {
            // A failure while inflating or showing is only logged, so the tap then shows nothing.
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // The local strings below shadow the speedText and continuousText TextView fields. Each
        // branch loads the tip text for the tapped stage, and any other id is ignored.
        int id = v.getId();

        if (id == R.id.charge_speed_speed_sv) {
            String speedText = getResources().getString(R.string.battery_speed_text);
            showToast(speedText);
        } else if (id == R.id.charge_speed_continuous_sv) {
            String continuousText = getResources().getString(R.string.battery_continuous_text);
            showToast(continuousText);
        } else if (id == R.id.charge_speed_trickle_sv) {
            String trickleText = getResources().getString(R.string.battery_trickle_text);
            showToast(trickleText);
        }
    }
}
