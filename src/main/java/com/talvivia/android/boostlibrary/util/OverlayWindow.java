package com.talvivia.android.boostlibrary.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

/**
 * Shows a view over every screen, so the deep boost's progress stays in front of the Settings
 * pages it goes through. It needs the "display over other apps" permission; without it nothing is
 * shown.
 */
public class OverlayWindow {
    private final WindowManager windowManager;
    private final Context context;
    private View view;
    private boolean shown;

    public OverlayWindow(Context context, View view) {
        this.context = context;
        this.view = view;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void show() {
        if (shown || view == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            BoostLog.log("no overlay permission");
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                // Not focusable: Settings stays the active window the clicks are made in, and Home
                // still works.
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        windowManager.addView(view, params);
        shown = true;
    }

    public void hide() {
        if (shown) {
            windowManager.removeView(view);
            shown = false;
        }
    }

    /**
     * Hides the window and lets go of the view; show() does nothing afterwards.
     */
    public void dismiss() {
        hide();
        view = null;
    }
}
