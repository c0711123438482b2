package util;

import androidx.annotation.Nullable;

/**
 * Quiet close for resources whose close failure does not matter.
 */
public final class AutoCloseableCompat {

    /**
     * Static helper only. It has no instances.
     */
    private AutoCloseableCompat() {
    }

    /** Closes the resource if there is one; exceptions (but not errors) are swallowed. */
    public static void close(@Nullable AutoCloseable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }
}
