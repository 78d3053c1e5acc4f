/*
 * A settings row built as a LinearLayout that inflates the preference layout into itself and uses
 * its own attributes to show or hide an icon, title, summary, switch, checkbox, radio button,
 * right arrow and divider. Each control that is shown is bound to one boolean stored by
 * PreferenceUtil under key: it is read when the view is built, falling back to defaultValue, and
 * written back on each toggle. Switch changes pass through onCheckedChanged, which first notifies
 * checkedChangeListener and then stores the value. The checkbox and radio button store their value
 * through their own listeners only. Instance state keeps the checkbox state for keyed rows.
 */
package com.talvivia.android.lib.charging.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talvivia.android.lib.charging.R;
import com.talvivia.android.lib.charging.util.PreferenceUtil;

/**
 * A setting item
 *
 */
public class Preference extends LinearLayout implements OnCheckedChangeListener {

    protected ImageView icon;
    protected ImageView rightArrow;

    protected SwitchCompat switchButton;
    protected TextView summary;
    protected View divider;
    protected TextView title;
    private CheckBox checkBox;
    private RadioButton radioButton;

    /**
     * Notified only on the switch path in onCheckedChanged; checkbox and radio changes never reach
     * it.
     */
    private OnCheckedChangeListener checkedChangeListener;
    /**
     * Storage key for the boolean; when null or empty, no control loads or saves a value.
     */
    private String key;
    /**
     * Used when nothing is stored under key yet; false when the attribute is absent.
     */
    private boolean defaultValue;

    /**
     * Every constructor ends in parseAttributes, so the child views exist once construction
     * returns; this form passes null attrs, so each attribute takes its default.
     */
    public Preference(Context context) {
        super(context);
        parseAttributes(null, 0);
    }

    public Preference(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(attrs, 0);
    }

    public Preference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(attrs, defStyleAttr);
    }

    private void parseAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs,
                R.styleable.Preference, defStyleAttr, defStyleAttr);
        Resources res = getResources();
        key = ta.getString(R.styleable.Preference_p_key);
        defaultValue = ta.getBoolean(R.styleable.Preference_p_defaultValue, false);
        int iconResId = ta.getResourceId(R.styleable.Preference_p_icon, 0);
        int titleResId = ta.getResourceId(R.styleable.Preference_p_title, 0);
        int summaryResId = ta.getResourceId(R.styleable.Preference_p_summary, 0);
        // Falls back to R.dimen.title already converted to pixels, so the size is applied below in
        // pixel units rather than sp.
        float textSize = ta.getDimension(R.styleable.Preference_p_textSize,
                res.getDimension(R.dimen.title));
        boolean showSwitch = ta.getBoolean(R.styleable.Preference_p_showSwitch, false);
        boolean showCheckbox = ta
                .getBoolean(R.styleable.Preference_p_showCheckbox, false);
        boolean showRadioButton = ta.getBoolean(R.styleable.Preference_p_showRadioButton,
                false);
        boolean showDivider = ta
                .getBoolean(R.styleable.Preference_p_showDivider, true);
        boolean showRightArrow = ta.getBoolean(R.styleable.Preference_p_showRightArrow, false);
        // Recycled only after every attribute has been read; the TypedArray must not be used after
        // this.
        ta.recycle();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the layout is added under this view and the returned view is
        // this one, so the lookups below search its children.
        View view = inflater.inflate(R.layout.preference, this, true);
        icon = (ImageView) view.findViewById(R.id.icon);
        title = (TextView) view.findViewById(R.id.title);
        summary = (TextView) view.findViewById(R.id.summary);
        switchButton = (SwitchCompat) view.findViewById(R.id.switch_button);
        checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        radioButton = (RadioButton) view
                .findViewById(R.id.radioButton);
        rightArrow = (ImageView) view.findViewById(R.id.right_arrow);
        divider = view.findViewById(R.id.divider);
        // Every preference gives its controls the same ids, so they save no state of their own; the
        // key's stored value sets them again.
        switchButton.setSaveEnabled(false);
        checkBox.setSaveEnabled(false);
        radioButton.setSaveEnabled(false);

        switchButton.setBackgroundDrawable(getResources().getDrawable(
                R.color.transparent));
        // Full-width divider at divider_height with no margins; an icon that is shown adds a left
        // margin of divider_margin_left.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                res.getDimensionPixelSize(R.dimen.divider_height));
        lp.setMargins(0, 0, 0, 0);
        if (iconResId != 0) {
            Drawable d = res.getDrawable(iconResId);
            // A resource that yields no drawable hides the icon instead of leaving an empty slot.
            if (d == null) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setVisibility(View.VISIBLE);
                icon.setImageDrawable(d);
                lp.setMargins(res.getDimensionPixelSize(R.dimen.divider_margin_left), 0, 0, 0);
            }

        } else {
            icon.setVisibility(View.GONE);
        }
        divider.setLayoutParams(lp);
        if (titleResId != 0) {
            String titleStr = res.getString(titleResId);
            title.setVisibility(View.VISIBLE);
            title.setText(titleStr);
        } else {
            title.setVisibility(View.GONE);
        }
        if (textSize != 0) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (summaryResId != 0) {
            String summaryStr = res.getString(summaryResId);
            summary.setVisibility(View.VISIBLE);
            summary.setText(summaryStr);
        } else {
            summary.setVisibility(View.GONE);
        }
        // Each control is set from the stored value before it gets its listener, so this first
        // setChecked writes nothing back to storage.
        if (showSwitch) {
            switchButton.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(key)) {
                boolean checked = PreferenceUtil.getBoolean(getContext(), key,
                        defaultValue);
                switchButton.setChecked(checked);
            }
            // Routed through this class's onCheckedChanged, which also informs
            // checkedChangeListener.
            switchButton.setOnCheckedChangeListener(this);
        }
        if (showCheckbox) {
            checkBox.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(key)) {
                boolean check = PreferenceUtil.getBoolean(getContext(), key,
                        defaultValue);
                checkBox.setChecked(check);
            }
            // The checkbox writes its state straight to storage and does not notify
            // checkedChangeListener.
            checkBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (!TextUtils.isEmpty(key)) {
                        PreferenceUtil.putBoolean(getContext(), key,
                                checkBox.isChecked());
                    }
                }
            });
        }
        // Uses the same key as the other controls, so if several are shown they all read and write
        // one value.
        if (showRadioButton) {
            radioButton.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(key)) {
                boolean check = PreferenceUtil.getBoolean(getContext(), key,
                        defaultValue);
                radioButton.setChecked(check);
            }
            radioButton.setOnCheckedChangeListener(new OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (!TextUtils.isEmpty(key)) {
                        PreferenceUtil.putBoolean(getContext(), key,
                                radioButton.isChecked());
                    }
                }
            });
        }
        // Only ever made visible here; otherwise its visibility comes from the layout or
        // setRightIcon.
        if (showRightArrow) {
            rightArrow.setVisibility(View.VISIBLE);
        }
        // The divider stays visible unless the attribute is explicitly false.
        if (!showDivider) {
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty text leaves the title as it is, so this method cannot clear or hide it.
     */
    public void setTitle(String title) {
        if (this.title != null && !TextUtils.isEmpty(title)) {
            this.title.setVisibility(View.VISIBLE);
            this.title.setText(title);
        }
    }

    /**
     * set summary<br>
     * <b>Note:</b>If summary text is null or empty, nothing changes.
     */
    public void setSummary(String summary) {
        if (this.summary != null && !TextUtils.isEmpty(summary)) {
            this.summary.setVisibility(View.VISIBLE);
            this.summary.setText(summary);
        }
    }

    /**
     * set Icon; a null drawable hides the icon
     */
    public void setIcon(Drawable drawable) {
        if (drawable == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            icon.setImageDrawable(drawable);
        }
    }

    /**
     * Same rule as setIcon, applied to the right-hand image: null hides it.
     */
    public void setRightIcon(Drawable drawable) {
        if (drawable == null) {
            rightArrow.setVisibility(GONE);
        } else {
            rightArrow.setVisibility(VISIBLE);
            rightArrow.setImageDrawable(drawable);
        }
    }

    /**
     * Get the SwitchButton View
     */
    public SwitchCompat getSwitch() {
        return switchButton;
    }

    /**
     * set the switch button check state
     */
    public void setSwitch(boolean check) {
        // setChecked fires the switch listener when the state actually changes, which stores the
        // value under key and passes it on to checkedChangeListener.
        if (switchButton != null) {
            switchButton.setChecked(check);
        }
    }

    public void setSwicthVisibility(boolean shown) {
        if (switchButton != null) {
            switchButton.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    public RadioButton getRadioButton() {
        return radioButton;
    }

    /**
     * If the radio button was enabled by attribute, a real state change here runs its listener and
     * stores the value.
     */
    public void setRadioButton(boolean check) {
        if (radioButton != null) {
            radioButton.setChecked(check);
        }
    }


    public CheckBox getCheckBox() {
        return checkBox;
    }

    public void setCheckBoxVisibility(int visibility) {
        if (checkBox != null) {
            checkBox.setVisibility(visibility);
        }
    }

    /**
     * Reports only the checkbox, not the switch or radio button.
     */
    public boolean isChecked() {
        if (checkBox != null) {
            return checkBox.isChecked();
        }
        return false;
    }

    /**
     * Like setSwitch, this runs the checkbox's storing listener on a real change if the checkbox
     * was enabled by attribute.
     */
    public void setChecked(boolean check) {
        if (checkBox != null) {
            checkBox.setChecked(check);
        }
    }

    /**
     * set the switch button checked-change listener
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener l) {
        this.checkedChangeListener = l;
    }

    /**
     * set the preference enable or disable
     */
    public void setEnable(boolean enable) {
        // Only title and summary change; the controls stay enabled. Disabled text turns gray and
        // enabled text uses preference_text_color.
        title.setEnabled(enable);
        summary.setEnabled(enable);
        title.setTextColor(enable ? getContext().getResources().getColor(R.color.preference_text_color) : Color.GRAY);
        summary.setTextColor(enable ? getContext().getResources().getColor(R.color.preference_text_color) : Color.GRAY);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The external listener runs before the value is written under key.
        if (this.checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(buttonView, isChecked);
        }
        if (!TextUtils.isEmpty(key)) {
            PreferenceUtil.putBoolean(getContext(), key, isChecked);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        // Only keyed rows wrap the super state; the saved flag is the checkbox state read through
        // isChecked.
        if (!TextUtils.isEmpty(key)) {
            SavedState ss = new SavedState(parcelable);
            ss.checked = isChecked();
            return ss;
        }
        return parcelable;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // An exact class match is required, so any other state goes straight to the superclass.
        if (state == null || !state.getClass().equals(SavedState.class)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        // The super state is restored first; setChecked can then run the checkbox listener and
        // write the restored value under key.
        super.onRestoreInstanceState(ss.getSuperState());

        setChecked(ss.checked);
    }

    /**
     * Adds one boolean to the view's saved state, written as an int after the superclass data.
     */
    static class SavedState extends BaseSavedState {
        boolean checked;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel source) {
            super(source);
            // Must read in the same order writeToParcel writes: superclass fields first, then the
            // int. The value 1 gives true and any other value gives false.
            checked = source.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(checked ? 1 : 0);
        }

        /**
         * Rebuilds SavedState through the Parcel constructor when state is unparcelled.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel p) {
                return new SavedState(p);
            }

            public SavedState[] newArray(int s) {
                return new SavedState[s];
            }
        };
    }
}
