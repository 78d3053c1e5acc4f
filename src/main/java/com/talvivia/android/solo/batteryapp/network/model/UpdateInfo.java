/*
 * Update payload with a version number and content text, held in public fields.
 */
package com.talvivia.android.solo.batteryapp.network.model;

import java.io.Serializable;

public class UpdateInfo implements Serializable {

    public int version;
    public String content;
}
