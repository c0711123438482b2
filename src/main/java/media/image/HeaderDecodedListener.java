package media.image;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;

/**
 * An implementation of {@link ImageDecoder.OnHeaderDecodedListener} that configures the image decoder
 * based on the provided target dimensions and options.
 * <p>
 * This listener sets the allocator, memory policy, target size, and color space for the image decoding process.
 * </p>
 */
@RequiresApi(api = Build.VERSION_CODES.P)
public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {

    public static final String TAG = "ImageDecoder";
    public final HardwareConfigState options = HardwareConfigState.getInstance();
    public final int requestedWidth;
    public final int requestedHeight;
    public final DecodeFormat decodeFormat;
    public final DownsampleStrategy resizer;
    public final boolean allowHardwareDecode;
    public final PreferredColorSpace colorSpace;

    /**
     * Constructs a new {@code HeaderDecodedListener}.
     *
     * @param targetWidth  The target width for the decoded image.
     * @param targetHeight The target height for the decoded image.
     * @param options      The options for decoding the image.
     */
    public HeaderDecodedListener(int targetWidth, int targetHeight, @NonNull Options options) {
        this.requestedWidth = targetWidth;
        this.requestedHeight = targetHeight;
        decodeFormat = options.get(Downsampler.DECODE_FORMAT);
        resizer = options.get(DownsampleStrategy.OPTION);
        // A missing option counts as false; the null check keeps the Boolean from being unboxed
        // while null.
        allowHardwareDecode = options.get(Downsampler.ALLOW_HARDWARE_CONFIG) != null
                && options.get(Downsampler.ALLOW_HARDWARE_CONFIG);
        colorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);
    }

    /**
     * Called when the header of the image has been decoded.
     * <p>
     * This method configures the image decoder based on the target dimensions and options provided.
     * </p>
     *
     * @param decoder The {@link ImageDecoder} instance.
     * @param info    The {@link ImageDecoder.ImageInfo} instance containing information about the image.
     * @param source  The {@link ImageDecoder.Source} instance providing the image data.
     */
    @Override
    public void onHeaderDecoded(@NonNull ImageDecoder decoder, @NonNull ImageDecoder.ImageInfo info,
            @NonNull ImageDecoder.Source source) {
        // Hardware memory is used only when the requested size and the option allow it; otherwise
        // decoding goes to software memory.
        if (options.isHardwareConfigAllowed(requestedWidth, requestedHeight,
                allowHardwareDecode, false)) {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
        } else {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        }

        // Only PREFER_RGB_565 lowers the memory policy; every other format keeps the decoder's
        // default.
        if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
            decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
        }

        // Returning false makes an incomplete source fail the decode instead of producing a partly
        // filled image.
        decoder.setOnPartialImageListener(new ImageDecoder.OnPartialImageListener() {
            @Override
            public boolean onPartialImage(@NonNull ImageDecoder.DecodeException e) {
                // Partially decoded images are not accepted.
                return false;
            }
        });

        // Integer.MIN_VALUE as a requested size means the original size of the image.
        Size size = info.getSize();
        int targetWidth =
                requestedWidth == Integer.MIN_VALUE ? size.getWidth() : requestedWidth;
        int targetHeight =
                requestedHeight == Integer.MIN_VALUE ? size.getHeight() : requestedHeight;

        // The factor is computed from the source size, so 2000x1000 with factor 0.5 decodes at
        // 1000x500.
        float densityMultiplier = resizer.getScaleFactor(size.getWidth(), size.getHeight(),
                targetWidth, targetHeight);

        // Rounds to the nearest pixel, so factor 0.3 on 1001 pixels gives 300.3, which becomes
        // 300.
        int resizedWidth = Math.round(densityMultiplier * size.getWidth());
        int resizedHeight = Math.round(densityMultiplier * size.getHeight());

        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            int originalWidth = size.getWidth();
            int originalHeight = size.getHeight();
        }

        // ImageDecoder accepts these settings only during this callback, so they cannot be moved
        // outside it.
        decoder.setTargetSize(resizedWidth, resizedHeight);
        if (colorSpace != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Display P3 is chosen only when it is requested and the source reports a wide-gamut
            // color space; a missing source color space falls back to sRGB.
            boolean isP3Eligible = colorSpace == PreferredColorSpace.DISPLAY_P3
                    && info.getColorSpace() != null
                    && info.getColorSpace().isWideGamut();

            decoder.setTargetColorSpace(
                    ColorSpace.get(
                            isP3Eligible
                                    ? ColorSpace.Named.DISPLAY_P3
                                    : ColorSpace.Named.SRGB));
        } else if (colorSpace != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
        }
    }
}
