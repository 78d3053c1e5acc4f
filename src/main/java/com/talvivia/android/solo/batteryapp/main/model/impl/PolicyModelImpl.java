/*
 * Implements PolicyModel with no state and no methods.
 */
package com.talvivia.android.solo.batteryapp.main.model.impl;

import com.talvivia.android.solo.batteryapp.main.model.PolicyModel;

public final class PolicyModelImpl implements PolicyModel {

    public PolicyModelImpl() {
    }
}
