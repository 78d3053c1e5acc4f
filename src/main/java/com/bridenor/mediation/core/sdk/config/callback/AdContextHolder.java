/*
 * Base type that holds a Context its subclasses can reach.
 */
package com.bridenor.mediation.core.sdk.config.callback;

import android.content.Context;

public abstract class AdContextHolder {
    protected Context context;
}
