package media.image;

import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

/**
 * A {@link Resource} implementation that directly wraps a value of arbitrary type {@code T}
 * and has nothing to release.
 *
 * @param <T> The type of the wrapped value.
 */
public class DirectResource<T> implements Resource<T> {
    public final T value;

    /**
     * Creates an instance wrapping the specified {@code value}.
     *
     * @param value The value to wrap (must not be {@code null}).
     */
    public DirectResource(@NonNull T value) {
        // Null is rejected here, so get and getResourceClass can rely on a non-null value.
        Preconditions.checkNotNull(value, "Argument must not be null");
        this.value = value;
    }

    /**
     * No-op, since this resource does not require explicit release.
     */
    @Override
    public void recycle() {}

    /**
     * @return Always 1.
     */
    @Override
    public final int getSize() {
        // A fixed size of 1 means the real memory size of the wrapped value is never counted.
        return 1;
    }

    /**
     * @return The class type of the wrapped object.
     */
    @Override
    @NonNull
    public Class<T> getResourceClass() {
        // The runtime class may be a subclass of T, and this cast is unchecked.
        return (Class<T>) value.getClass();
    }

    /**
     * @return The wrapped object.
     */
    @Override
    @NonNull
    public final T get() {
        return value;
    }
}
