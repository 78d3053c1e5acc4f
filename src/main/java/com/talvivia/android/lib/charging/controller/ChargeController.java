/*
 * Routes charging-screen events through one shared instance: views call the click and getter
 * methods, which are forwarded to the registered ChargeService, and the service pushes text and
 * status changes back through at most one text listener and one progress listener. Every forward
 * checks for null first, so calls made before setService or after a listener is cleared are
 * dropped, and getters fall back to an empty string or zero.
 */
package com.talvivia.android.lib.charging.controller;

public class ChargeController {

    private static volatile ChargeController instance;
    private ChargeService service;
    private ChargeTextListener textListener;
    private ChargeProgressListener progressListener;

    private ChargeController() {
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the second check inside the lock stops two threads that both saw null
     * from each creating one.
     */
    public static ChargeController getInstance() {
        if (instance == null) {
            synchronized (ChargeController.class) {
                if (instance == null) {
                    instance = new ChargeController();
                }
            }
        }
        return instance;
    }

    public void setService(ChargeService service) {
        this.service = service;
    }

    /**
     * Each set replaces the previous listener, so only one text listener receives pushes at a
     * time.
     */
    public void setTextListener(ChargeTextListener chargeTextListener) {
        textListener = chargeTextListener;
    }

    public void clearTextListener() {
        textListener = null;
    }

    public void setProgressListener(ChargeProgressListener chargeProgressListener) {
        progressListener = chargeProgressListener;
    }

    public void clearProgressListener() {
        progressListener = null;
    }

    public void setTempText(String tempText) {
        if (textListener != null) {
            textListener.onTempTextChanged(tempText);
        }

    }

    public void setModeText(String modeText) {
        if (textListener != null) {
            textListener.onModeTextChanged(modeText);
        }
    }

    public void notifyStatusChanged() {
        if (progressListener != null) {
            progressListener.onStatusChanged();
        }

    }

    /**
     * Reports enabled when no service is registered, so callers only wait on a service that exists.
     */
    public boolean isNotifyEnabled() {
        return service == null || service.isNotifyEnabled();
    }

    public void onNotifyClick() {
        if (service != null) {
            service.onNotifyClick();
        }
    }

    public void onCameraClick() {
        if (service != null) {
            service.onCameraClick();
        }
    }

    public void onAdClick() {
        if (service != null) {
            service.onAdClick();
        }
    }

    public void onOptimizeClick() {
        if (service != null) {
            service.onOptimizeClick();
        }
    }

    public void onTempClick() {
        if (service != null) {
            service.onTempClick();
        }
    }

    public void onModeClick() {
        if (service != null) {
            service.onModeClick();
        }
    }


    public String getOptimizeText() {
        return service != null ? service.getOptimizeStatus() : "";
    }

    public String getModeText() {
        return service != null ? service.getSaveModeName() : "";
    }

    public String getTempText() {
        return service != null ? service.getRemainingTimeText() : "";
    }

    /**
     * Pulls the count back from the service instead of taking it as an argument, so a listener
     * receives 0 when no service is registered.
     */
    public void notifyCountChanged() {
        if (progressListener != null) {
            progressListener.onNotifyCountChanged(getNotifyCount());
        }
    }

    public int getNotifyCount() {
        return service != null ? service.getNotifyCount() : 0;
    }
}
