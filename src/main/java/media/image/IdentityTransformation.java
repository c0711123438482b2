package media.image;

import android.content.Context;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * A no-op {@link Transformation} that simply returns the provided {@link Resource}
 * as-is, without modifying its contents or dimensions.
 *
 * @param <T> The type of {@link Resource} being transformed.
 */
@SuppressWarnings("unchecked")
public final class IdentityTransformation<T> implements Transformation<T> {

    /**
     * A single stateless instance serves every type parameter, because transform never inspects T.
     */
    public static final Transformation<?> IDENTITY = new IdentityTransformation<>(0);

    public IdentityTransformation() {}

    /**
     * Returns the shared instance of {@code IdentityTransformation} with a captured type parameter {@code T}.
     *
     * @param <T> The specified type.
     *
     * @return The shared {@link IdentityTransformation} instance.
     */
    @NonNull
    public static <T> IdentityTransformation<T> getInstance() {
        // The unchecked cast is harmless, because transform only hands its argument back.
        return (IdentityTransformation<T>) IDENTITY;
    }

    /**
     * Returns the same {@link Resource} that was passed in, ignoring any
     * requested width and height. This is a no-op transformation.
     *
     * @param context The current context (unused).
     * @param resource The {@link Resource} to transform.
     * @param outWidth  The desired width (ignored).
     * @param outHeight The desired height (ignored).
     *
     * @return The original {@code resource} without any modification.
     */
    @NonNull
    @Override
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth,
            int outHeight) {
        // The same instance goes out as came in, whatever the requested width and height.
        return resource;
    }

    /**
     * Does not update the provided {@link MessageDigest} since this transformation is a no-op.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {}

    /**
     * The int is never read; IDENTITY is created through this constructor.
     */
    public IdentityTransformation(int unused) {}
}
