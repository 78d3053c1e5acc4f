/*
 * An empty BoostModel with no fields or methods of its own.
 */
package com.talvivia.android.solo.batteryapp.boost.model.impl;

import com.talvivia.android.solo.batteryapp.boost.model.BoostModel;

public final class BoostModelImpl implements BoostModel {

    public BoostModelImpl() {
    }
}
