package app.core;

import android.util.Base64;

/**
 * Decodes Base64 text with Android's {@link Base64}.
 */
public final class Base64Decoder {
    public static String decode(String str) {
        // Flag 0 is Base64.DEFAULT, and the bytes are read with the platform charset. Bad input
        // throws IllegalArgumentException.
        return new String(Base64.decode(str, 0));
    }
}
