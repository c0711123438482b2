/*
 * Holds a value and hands it out once through take. getValue and isConsumed read the state without
 * consuming it.
 */
package app.core;

import org.jetbrains.annotations.Nullable;

/**
 * Wrapper that can only be consumed once.
 */
public class SingleUse<T> {
    public final T value;
    public boolean consumed = false;

    public SingleUse(T value) {
        this.value = value;
    }

    @Nullable
    public final T take() {
        // A null from take means either the value was already taken or the stored value is itself
        // null.
        if (consumed) {
            return null;
        }
        consumed = true;
        return value;
    }

    public final boolean isConsumed() {
        return consumed;
    }

    public final T getValue() {
        return value;
    }
}
