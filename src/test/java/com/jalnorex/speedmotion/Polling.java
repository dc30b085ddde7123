/*
 * Tells whether a screen's background loop is still running by scanning the stack of every live
 * thread for a frame in a lambda of the named method; ends repeats that scan every 50 ms.
 */
package com.jalnorex.speedmotion;

/** Watches the background loop with which a screen polls a conversion's progress. */
public final class Polling {
    private Polling() {
    }

    /** Waits up to two seconds for every thread in the loop of screen.method to end; false if one still runs. */
    public static boolean ends(Class<?> screen, String method) throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            if (!running(screen, method)) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    private static boolean running(Class<?> screen, String method) {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                // The prefix lambda$<method>$ matches every lambda body declared inside method,
                // whatever its number.
                if (frame.getClassName().equals(screen.getName()) && frame.getMethodName().startsWith("lambda$" + method + "$")) {
                    return true;
                }
            }
        }
        return false;
    }
}
