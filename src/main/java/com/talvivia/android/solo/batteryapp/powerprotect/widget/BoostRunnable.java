/*
 * Runnable that, when run, passes the target captured at creation to
 * PowerProtectBoostView$1.runBoostFrame and has no logic of its own.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.widget;

final class BoostRunnable implements Runnable{

    private final PowerProtectBoostView$1 target;

    private BoostRunnable(PowerProtectBoostView$1 target) {
        this.target = target;
    }

    public static Runnable create(PowerProtectBoostView$1 target){
        return new BoostRunnable(target);
    }

  @Override public void run() {
          PowerProtectBoostView$1.runBoostFrame(target);
  }

}
