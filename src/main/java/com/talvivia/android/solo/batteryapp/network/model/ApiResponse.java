/*
 * Envelope holding a code, a message and a Serializable payload T. It has no setters, so the
 * fields are filled from outside, for example by Gson.
 */
package com.talvivia.android.solo.batteryapp.network.model;

import java.io.Serializable;

public class ApiResponse<T extends Serializable> implements Serializable {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
