/*
 * Subscribes anonymous NetworkCrashSubscriber instances to RxJava 1 Observables and records what
 * reaches onSuccess and onFailure. Observable.just and Observable.error emit synchronously on
 * subscribe, so the lists are complete once subscribe returns, and no runner or scheduler is
 * needed.
 */
package com.talvivia.android.solo.batteryapp.common.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * A network subscriber hands the value to onSuccess and any error to onFailure.
 */
public class NetworkCrashSubscriberTest {

    @Test
    public void valuesGoToOnSuccess() {
        final List<String> values = new ArrayList<>();
        // Each emitted item gets its own onSuccess call, in order, so "b" lands at index 1.
        Observable.just("a", "b").subscribe(new NetworkCrashSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                values.add(s);
            }
        });
        assertEquals(2, values.size());
        assertEquals("b", values.get(1));
    }

    @Test
    public void anUnreachableServerStillReachesOnFailure() {
        final List<Throwable> errors = new ArrayList<>();
        // The error is an UnknownHostException, the kind raised when a host cannot be resolved,
        // and the test checks that it still goes to onFailure.
        Observable.<String>error(new UnknownHostException("api.batteryapp.example"))
                .subscribe(new NetworkCrashSubscriber<String>() {
                    @Override
                    public void onFailure(Throwable e) {
                        errors.add(e);
                    }
                });
        assertEquals(1, errors.size());
        // The same exception type arrives, not a wrapper around it.
        assertTrue(errors.get(0) instanceof UnknownHostException);
    }
}
