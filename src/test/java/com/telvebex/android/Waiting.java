/*
 * Test helper that drains the Robolectric main looper between polls of a condition, so main-thread
 * posts from background work are delivered before each check.
 */
package com.telvebex.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Runs the main looper until the app's background work has produced a result. */
final class Waiting {

    /** Waits for a non-null, non-false value, for ten seconds at most. */
    static <T> T until(Callable<T> condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        try {
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                T value = condition.call();
                // A Boolean result counts only when true; null or false keeps polling every 20 ms.
                if (value != null && !Boolean.FALSE.equals(value)) {
                    return value;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out");
        return null;
    }
}
