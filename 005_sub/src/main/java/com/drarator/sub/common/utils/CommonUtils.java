/*
 * Backoff for idle polling loops, capped at MAX_BACKOFF_MS: doBackoff(250) sleeps 100 ms,
 * doBackoff(30) sleeps 30 ms, and 0 or a negative count returns at once.
 */
package com.drarator.sub.common.utils;

import java.util.concurrent.TimeUnit;

public class CommonUtils {

    private static final long MAX_BACKOFF_MS = 100;

    /**
     * Sleeps idleCnt ms, at most MAX_BACKOFF_MS; 0 does not sleep.
     */
    public static void doBackoff(long idleCnt) {
        if (idleCnt <= 0) {
            return;
        }
        try {
            TimeUnit.MILLISECONDS.sleep(Math.min(idleCnt, MAX_BACKOFF_MS));
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set so a polling loop can notice it.
            Thread.currentThread().interrupt();
        }
    }
}
