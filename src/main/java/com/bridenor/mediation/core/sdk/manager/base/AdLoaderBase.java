/*
 * Base for ad loaders, holding a started flag that subclasses can set.
 */
package com.bridenor.mediation.core.sdk.manager.base;

abstract public class AdLoaderBase {
    protected boolean started = false;

    public abstract void start();

}
