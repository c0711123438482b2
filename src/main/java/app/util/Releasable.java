/*
 * Callers invoke ensureOpen() before each use and setReleased(true) once done; from then on
 * ensureOpen() throws IllegalStateException until setReleased(false) clears the state. create()
 * picks the implementation: FlagReleasable keeps a volatile boolean. TracingReleasable instead
 * records a RuntimeException at release time and attaches it as the cause, so the stack trace
 * shows where the release happened.
 */
package app.util;

import androidx.annotation.NonNull;

/** Guard that fails when a released resource is used again. */
public abstract class Releasable {

    /**
     * A compile-time constant; while it is false, create() returns only FlagReleasable and the
     * tracing branch is never taken.
     */
    public static final boolean TRACE_ENABLED = false;

    public Releasable() {}

    @NonNull
    public static Releasable create() {
        if (TRACE_ENABLED) {
            return new TracingReleasable();
        } else {
            return new FlagReleasable();
        }
    }

    public abstract void ensureOpen();

    public abstract void setReleased(boolean released);

    public static class FlagReleasable extends Releasable {
        public volatile boolean closed;

        @Override
        public void setReleased(boolean released) {
            this.closed = released;
        }

        @Override
        public void ensureOpen() {
            if (closed) {
                throw new IllegalStateException("Already released");
            }
        }
    }

    public static class TracingReleasable extends Releasable {
        public volatile RuntimeException closedTrace;

        @Override
        public void setReleased(boolean released) {
            if (released) {
                closedTrace = new RuntimeException("Released");
            } else {
                closedTrace = null;
            }
        }

        @Override
        public void ensureOpen() {
            if (closedTrace != null) {
                throw new IllegalStateException("Already released", closedTrace);
            }
        }
    }
}
