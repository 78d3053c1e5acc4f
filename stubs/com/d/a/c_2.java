package com.d.a;

import android.content.Context;

/**
 * Stand-in for Umeng's MobclickAgent under its minified name (analytics SDK, not served):
 * b(Context) is onResume, a(Context) is onPause, a(Context, a_2) is setScenarioType. It keeps and
 * sends nothing.
 */
public class c_2 {

    /**
     * Stand-in for MobclickAgent.EScenarioType.
     */
    public enum a_2 {
        E_DUM_NORMAL
    }

    public static void b(Context context) {
    }

    public static void a(Context context) {
    }

    public static void a(Context context, a_2 scenarioType) {
    }
}
