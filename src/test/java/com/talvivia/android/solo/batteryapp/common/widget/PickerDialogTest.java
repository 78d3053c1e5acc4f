/*
 * Opens ListDialogFragment and MultipleListDialogFragment on a Robolectric-built HostActivity,
 * presses save without scrolling and checks that the callback receives the preset item and index.
 * Each test sets the items and an initial offset first, then shows the dialog through the
 * activity's support fragment manager. It runs the main looper with settle so the dialog's views
 * are inflated and laid out, and only then clicks tv_save on the fragment's rootView. The
 * time-picker test shows the same dialog instance twice with different offsets, so a second
 * opening must start from the new preset.
 */
package com.talvivia.android.solo.batteryapp.common.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The pickers' positions: a dialog opened on a preset shows that preset in its middle row, and
 * saving without scrolling reports it back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class PickerDialogTest {

    /**
     * Bare host for the dialogs. setTheme comes before super.onCreate because the theme has to be
     * in place before the AppCompat machinery and any views are created.
     */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    private HostActivity activity;

    @Before
    public void setUp() {
        // setup drives the activity through create, start and resume, so its fragment manager can
        // show dialogs.
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    /**
     * Advances the main looper's clock by 250 ms in five 50 ms steps, running posted work and any
     * delayed work that falls due; dialogs are read only after this.
     */
    private static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Shows the list dialog and presses save at once: the mode and index it hands on. */
    private Object[] saveAtOnce(ListDialogFragment dialog) {
        // Slot 0 takes the saved text and slot 1 the index; both stay null if onSave never runs,
        // which then fails the equals checks.
        final Object[] saved = new Object[2];
        dialog.setCallback(new ListDialogFragment.SelectionCallback() {
            @Override
            public void onSave(String mode, int index) {
                saved[0] = mode;
                saved[1] = index;
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "list");
        settle();

        // Save with no scroll reports whatever row the dialog treats as selected, which must be
        // the preset row if it opened on it.
        dialog.rootView.findViewById(R.id.tv_save).performClick();
        return saved;
    }

    @Test
    public void loopingListOpensOnThePresetAndSavesIt() {
        ListDialogFragment dialog = new ListDialogFragment();
        // Default mode, a looping list per the test name: items a to e with offset 2 must report c
        // at index 2.
        dialog.setItems(Arrays.asList("a", "b", "c", "d", "e"));
        dialog.setInitialOffset(2);

        Object[] saved = saveAtOnce(dialog);

        assertEquals("c", saved[0]);
        assertEquals(2, saved[1]);
    }

    @Test
    public void plainListOpensOnThePresetAndSavesIt() {
        ListDialogFragment dialog = new ListDialogFragment();
        // Mode 0 is the plain list per the test name; offset 3 over v to z must report y at index
        // 3.
        dialog.setMode(0);
        dialog.setItems(Arrays.asList("v", "w", "x", "y", "z"));
        dialog.setInitialOffset(3);

        Object[] saved = saveAtOnce(dialog);

        assertEquals("y", saved[0]);
        assertEquals(3, saved[1]);
    }

    @Test
    public void timePickerOpensOnThePresetTimeEachTime() {
        // Zero-padded labels 00 to 23 and 00 to 59, so offsets 7 and 30 land on the items 07 and
        // 30.
        List<String> hours = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            hours.add(String.format("%02d", h));
        }
        List<String> minutes = new ArrayList<>();
        for (int m = 0; m < 60; m++) {
            minutes.add(String.format("%02d", m));
        }
        final String[] saved = new String[2];
        MultipleListDialogFragment dialog = new MultipleListDialogFragment();
        dialog.setItems(hours, minutes);
        // Offsets are given before show, so the dialog must read them when it builds its views.
        dialog.setInitialOffsets(7, 30);
        dialog.setCallback(new MultipleListDialogFragment.MultipleSelectionCallback() {
            @Override
            public void onSave(String leftSave, int leftIndex, String rightSave, int rightIndex) {
                saved[0] = leftSave;
                saved[1] = rightSave;
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "time");
        settle();

        dialog.rootView.findViewById(R.id.tv_save).performClick();

        assertEquals("07", saved[0]);
        assertEquals("30", saved[1]);

        // Same instance shown again with a new minute offset; the minute must now be 15, so the
        // earlier 30 must not carry over.
        dialog.setInitialOffsets(7, 15);
        dialog.show(activity.getSupportFragmentManager(), "time");
        settle();
        dialog.rootView.findViewById(R.id.tv_save).performClick();
        assertEquals("07", saved[0]);
        assertEquals("15", saved[1]);
    }
}
