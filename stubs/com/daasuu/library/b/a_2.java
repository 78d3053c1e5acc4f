package com.daasuu.library.b;

/**
 * Stand-in for FPSAnimator's callback.AnimCallBack (not served) under its minified name: a() is
 * called when a tween reaches it.
 */
public interface a_2 {
    void a();
}
