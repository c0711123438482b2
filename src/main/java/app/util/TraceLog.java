/*
 * Holds debug trace hooks whose logging and reset methods have empty bodies, while lookupIndex
 * always returns -1; truncate is the only method that computes a value.
 */
package app.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Debug trace hooks; every call is a no-op.
 */
public final class TraceLog {

    public static final boolean DEBUG_ENABLED = false;
    public static final AtomicInteger callCount = null;
    public static final int MAX_LENGTH = 127;

    public static void log(String channel) {}

    public static void logInt(String channel, int value) {}

    /**
     * Strings of up to 127 characters are returned unchanged; a longer one, for example 200
     * characters, is cut to its first 126. A null argument throws NullPointerException.
     */
    public static String truncate(String s) {
        return s.length() > MAX_LENGTH ? s.substring(0, MAX_LENGTH - 1) : s;
    }

    public static int lookupIndex(String channel) {
        return -1;
    }

    public static void reset() {}

    public static void logPair(String channel, Object key, Object value) {}

    public static void logTriple(String channel, Object a, Object b, Object c) {}

    public static void logValue(String channel, Object value) {}
}
