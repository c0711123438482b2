/*
 * Forwards static calls to an AppStorage so callers need not hold one. Each method without a
 * storage argument finds its target through getInstance on every call: the storage set by
 * setInstance if there is one, otherwise AppStorage.getInstance(). Each method that takes a
 * storage argument ignores that lookup and uses the argument. Getter overloads without a default
 * pass null as the default, and put overloads without secondsToExpire pass -1.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.calnomex.dimension.willow.rise.suns.util.AppStorage;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static facade over {@link AppStorage}.
 */
public final class StorageFacade {

    /**
     * Public and mutable, so code may assign it directly as well as through setInstance. A null
     * here means fall back to the default storage.
     */
    public static AppStorage instance;

    /**
     * Returns the storage set by {@link #setInstance(AppStorage)}, or the default {@link AppStorage}.
     */
    public static AppStorage getInstance() {
        // Reads the field once into a local, so the null check and the return use the same value
        // even if another thread changes the field in between.
        AppStorage storage = instance;
        if (storage != null) return storage;
        // Reached whenever no storage has been set, including after setInstance(null).
        return AppStorage.getInstance();
    }

    /**
     * Sets the {@link AppStorage} used by the methods without a storage argument.
     */
    public static void setInstance(final AppStorage appStorage) {
        // Passing null restores the fallback. Later facade calls see the change at once because
        // none of them cache the storage.
        instance = appStorage;
    }

    /**
     * See {@link AppStorage#containsKey(String)}
     */
    public static boolean containsKey(@NonNull final String key) {
        // The result depends on which storage getInstance returns at the moment of the call, so a
        // setInstance in between can change the answer for the same key.
        return getInstance().containsKey(key);
    }

    /**
     * See {@link AppStorage#containsKey(String)}
     */
    public static boolean containsKey(@NonNull final String key, @NonNull final AppStorage storage) {
        // Uses only the given storage; the field set by setInstance plays no part.
        return storage.containsKey(key);
    }

    /**
     * See {@link AppStorage#getBitmap(String, Bitmap)}.
     */
    public static Bitmap getBitmap(@NonNull final String key) {
        // Use this form rather than getBitmap(key, null). A bare null second argument matches both
        // the Bitmap and the AppStorage overloads, and the compiler rejects it as ambiguous.
        return getInstance().getBitmap(key, null);
    }

    /**
     * See {@link AppStorage#getBitmap(String, Bitmap)}.
     */
    public static Bitmap getBitmap(@NonNull final String key, final Bitmap defaultValue) {
        // Passes the default, including a null, unchanged to the storage returned by getInstance.
        return getInstance().getBitmap(key, defaultValue);
    }

    /**
     * See {@link AppStorage#getBitmap(String, Bitmap)}.
     */
    public static Bitmap getBitmap(@NonNull final String key,
                                   final Bitmap defaultValue,
                                   @NonNull final AppStorage storage) {
        // The order is key, default, storage; storage comes last in every overload of this facade.
        return storage.getBitmap(key, defaultValue);
    }

    /**
     * See {@link AppStorage#getBitmap(String, Bitmap)}.
     */
    public static Bitmap getBitmap(@NonNull final String key, @NonNull final AppStorage storage) {
        // Supplies null as the default and reads from the given storage instead of the shared one.
        return storage.getBitmap(key, null);
    }

    /**
     * See {@link AppStorage#getBytes(String, byte[])}.
     */
    public static byte[] getBytes(@NonNull final String key) {
        // Same null-default pattern as getBitmap. getBytes(key, null) is likewise ambiguous
        // between the byte[] and AppStorage overloads.
        return getInstance().getBytes(key, null);
    }

    /**
     * See {@link AppStorage#getBytes(String, byte[])}.
     */
    public static byte[] getBytes(@NonNull final String key, final byte[] defaultValue) {
        // Neither the key nor the default array is copied or checked here; both go straight to the
        // current storage.
        return getInstance().getBytes(key, defaultValue);
    }

    /**
     * See {@link AppStorage#getBytes(String, byte[])}.
     */
    public static byte[] getBytes(@NonNull final String key,
                                  final byte[] defaultValue,
                                  @NonNull final AppStorage storage) {
        // Explicit-storage variant: the storage argument replaces getInstance, and everything else
        // is forwarded.
        return storage.getBytes(key, defaultValue);
    }

    /**
     * See {@link AppStorage#getBytes(String, byte[])}.
     */
    public static byte[] getBytes(@NonNull final String key, @NonNull final AppStorage storage) {
        // Same as calling the three-argument form with a null default.
        return storage.getBytes(key, null);
    }

    /**
     * See {@link AppStorage#getDrawable(String, Drawable)}.
     */
    public static Drawable getDrawable(@NonNull final String key) {
        // Supplies null as the default to the storage returned by getInstance.
        return getInstance().getDrawable(key, null);
    }

    /**
     * See {@link AppStorage#getDrawable(String, Drawable)}.
     */
    public static Drawable getDrawable(@NonNull final String key, final Drawable defaultValue) {
        // Passes the Drawable default unchanged to the storage chosen by getInstance.
        return getInstance().getDrawable(key, defaultValue);
    }

    /**
     * See {@link AppStorage#getDrawable(String, Drawable)}.
     */
    public static Drawable getDrawable(@NonNull final String key,
                                       final Drawable defaultValue,
                                       @NonNull final AppStorage storage) {
        // Resolves against the given storage only, whatever setInstance last stored.
        return storage.getDrawable(key, defaultValue);
    }

    /**
     * See {@link AppStorage#getDrawable(String, Drawable)}.
     */
    public static Drawable getDrawable(@NonNull final String key, @NonNull final AppStorage storage) {
        // Reads from the given storage with a null default; the shared storage is not consulted.
        return storage.getDrawable(key, null);
    }

    /**
     * See {@link AppStorage#getInt()}
     */
    public static int getInt() {
        // Takes no key. The call is forwarded with no arguments, so the returned int is chosen
        // entirely by the storage.
        return getInstance().getInt();
    }

    /**
     * See {@link AppStorage#getInt()}
     */
    public static int getInt(@NonNull final AppStorage storage) {
        // Keyless read from the given storage; no default applies to this int.
        return storage.getInt();
    }

    /**
     * See {@link AppStorage#getString(String, String)}.
     */
    public static String getString(@NonNull final String key) {
        // getString(key) passes null as the default. getString(key, null) would not compile,
        // because null fits both the String and the AppStorage parameters.
        return getInstance().getString(key, null);
    }

    /**
     * See {@link AppStorage#getString(String, String)}.
     */
    public static String getString(@NonNull final String key, final String defaultValue) {
        // A String-typed second argument selects this overload, and an AppStorage-typed one
        // selects the storage overload instead.
        return getInstance().getString(key, defaultValue);
    }

    /**
     * See {@link AppStorage#getString(String, String)}.
     */
    public static String getString(@NonNull final String key,
                                   final String defaultValue,
                                   @NonNull final AppStorage storage) {
        // The three-argument form has only one candidate, so a null default needs no cast here.
        return storage.getString(key, defaultValue);
    }

    /**
     * See {@link AppStorage#getString(String, String)}.
     */
    public static String getString(@NonNull final String key, @NonNull final AppStorage storage) {
        // Uses the given storage with a null default. The two-argument call resolves here because
        // its second argument is typed AppStorage.
        return storage.getString(key, null);
    }

    /**
     * See {@link AppStorage#getObject(String, Object)}.
     */
    public static Object getObject(@NonNull final String key) {
        // Use this form for a null default; the next overload explains why.
        return getInstance().getObject(key, null);
    }

    /**
     * See {@link AppStorage#getObject(String, Object)}.
     */
    public static Object getObject(@NonNull final String key, final Object defaultValue) {
        // A literal null, or any AppStorage-typed second argument, binds to getObject(String,
        // AppStorage) instead, because AppStorage is more specific than Object. A null passed that
        // way would then be used as the storage.
        return getInstance().getObject(key, defaultValue);
    }

    /**
     * See {@link AppStorage#getObject(String, Object)}.
     */
    public static Object getObject(@NonNull final String key,
                                   final Object defaultValue,
                                   @NonNull final AppStorage storage) {
        // The three-argument form avoids the overload clash of the two-argument one, because the
        // default and the storage sit in separate positions.
        return storage.getObject(key, defaultValue);
    }

    /**
     * See {@link AppStorage#getObject(String, Object)}.
     */
    public static Object getObject(@NonNull final String key, @NonNull final AppStorage storage) {
        // Reads from the given storage with a null default. A second argument typed Object never
        // reaches this overload.
        return storage.getObject(key, null);
    }

    /**
     * See {@link AppStorage#getJsonArray(String, JSONArray)}
     */
    public static JSONArray getJsonArray(@NonNull final String key) {
        // Reads with a null default from the storage that getInstance returns at call time.
        return getInstance().getJsonArray(key, null);
    }

    /**
     * See {@link AppStorage#getJsonArray(String, JSONArray)}
     */
    public static JSONArray getJsonArray(@NonNull final String key, final JSONArray defaultValue) {
        // Passes the JSONArray default unchanged to the current storage.
        return getInstance().getJsonArray(key, defaultValue);
    }

    /**
     * See {@link AppStorage#getJsonArray(String, JSONArray)}
     */
    public static JSONArray getJsonArray(@NonNull final String key,
                                         final JSONArray defaultValue,
                                         @NonNull final AppStorage storage) {
        // The only JSONArray getter that takes both a caller default and an explicit storage.
        return storage.getJsonArray(key, defaultValue);
    }

    /**
     * See {@link AppStorage#getJsonArray(String, JSONArray)}
     */
    public static JSONArray getJsonArray(@NonNull final String key, @NonNull final AppStorage storage) {
        // Uses a null default on the given storage; the field set by setInstance is ignored.
        return storage.getJsonArray(key, null);
    }

    /**
     * See {@link AppStorage#getJsonObject(String, JSONObject)}
     */
    public static JSONObject getJsonObject(@NonNull final String key) {
        // Reads a JSONObject from the current storage with null as the default.
        return getInstance().getJsonObject(key, null);
    }

    /**
     * See {@link AppStorage#getJsonObject(String, JSONObject)}
     */
    public static JSONObject getJsonObject(@NonNull final String key, final JSONObject defaultValue) {
        // Passes the JSONObject default unchanged to the current storage.
        return getInstance().getJsonObject(key, defaultValue);
    }

    /**
     * See {@link AppStorage#getJsonObject(String, JSONObject)}
     */
    public static JSONObject getJsonObject(@NonNull final String key,
                                           final JSONObject defaultValue,
                                           @NonNull final AppStorage storage) {
        // Forwards all three arguments straight to the given storage.
        return storage.getJsonObject(key, defaultValue);
    }

    /**
     * See {@link AppStorage#getJsonObject(String, JSONObject)}
     */
    public static JSONObject getJsonObject(@NonNull final String key, @NonNull final AppStorage storage) {
        // This two-argument call takes a storage rather than a default, so the default becomes
        // null.
        return storage.getJsonObject(key, null);
    }

    /**
     * See {@link AppStorage#getLong()}
     */
    public static long getLong() {
        // Keyless like getInt; the long comes entirely from the current storage.
        return getInstance().getLong();
    }

    /**
     * See {@link AppStorage#getLong()}
     */
    public static long getLong(@NonNull final AppStorage storage) {
        // Keyless long read from the given storage.
        return storage.getLong();
    }

    /**
     * See {@link AppStorage#getParcelable(String, android.os.Parcelable.Creator, Object)}
     */
    public static <T> T getParcelable(@NonNull final String key,
                                      @NonNull final android.os.Parcelable.Creator<T> creator) {
        // Forwards the Parcelable.Creator along with the key and supplies null as the default.
        return getInstance().getParcelable(key, creator, null);
    }

    /**
     * See {@link AppStorage#getParcelable(String, android.os.Parcelable.Creator, Object)}
     */
    public static <T> T getParcelable(@NonNull final String key,
                                      @NonNull final android.os.Parcelable.Creator<T> creator,
                                      final T defaultValue) {
        // The default must be assignable to T, the type parameter of the given creator.
        return getInstance().getParcelable(key, creator, defaultValue);
    }

    /**
     * See {@link AppStorage#getParcelable(String, android.os.Parcelable.Creator, Object)}
     */
    public static <T> T getParcelable(@NonNull final String key,
                                      @NonNull final android.os.Parcelable.Creator<T> creator,
                                      @NonNull final AppStorage storage) {
        // Uses the given storage with a null default. This overload has the same number of
        // arguments as the defaultValue one above, so the static type of the third argument
        // decides which one runs.
        return storage.getParcelable(key, creator, null);
    }

    /**
     * See {@link AppStorage#getParcelable(String, android.os.Parcelable.Creator, Object)}
     */
    public static <T> T getParcelable(@NonNull final String key,
                                      @NonNull final android.os.Parcelable.Creator<T> creator,
                                      final T defaultValue,
                                      @NonNull final AppStorage storage) {
        // Full form: key, creator, default and storage are each forwarded unchanged.
        return storage.getParcelable(key, creator, defaultValue);
    }

    /**
     * See {@link AppStorage#isInitialized()}
     */
    public static boolean isInitialized() {
        // Reports only on the storage getInstance returns now, so a true result says nothing about
        // a storage set later.
        return getInstance().isInitialized();
    }

    /**
     * See {@link AppStorage#isInitialized()}
     */
    public static boolean isInitialized(@NonNull final AppStorage storage) {
        // Reports on the given storage only.
        return storage.isInitialized();
    }

    /**
     * See {@link AppStorage#putBitmap(String, Bitmap, int)}
     */
    public static void putBitmap(@NonNull final String key, final Bitmap value) {
        // The two-argument puts are the only ones that both write to the shared storage and fix
        // the expiry at -1.
        getInstance().putBitmap(key, value, -1);
    }

    /**
     * See {@link AppStorage#putBitmap(String, Bitmap, int)}
     */
    public static void putBitmap(@NonNull final String key,
                                 final Bitmap value,
                                 final int secondsToExpire) {
        // secondsToExpire is forwarded as given. Nothing here checks its range, so zero or
        // negative values reach the storage unchanged.
        getInstance().putBitmap(key, value, secondsToExpire);
    }

    /**
     * See {@link AppStorage#putBitmap(String, Bitmap, int)}
     */
    public static void putBitmap(@NonNull final String key,
                                 final Bitmap value,
                                 final int secondsToExpire,
                                 @NonNull final AppStorage storage) {
        // Writes to the given storage with the caller's expiry; the shared storage is untouched.
        storage.putBitmap(key, value, secondsToExpire);
    }

    /**
     * See {@link AppStorage#putBitmap(String, Bitmap, int)}
     */
    public static void putBitmap(@NonNull final String key,
                                 final Bitmap value,
                                 @NonNull final AppStorage storage) {
        // A literal null third argument resolves to this overload, not the int one, because int
        // cannot hold null; the expiry is then -1.
        storage.putBitmap(key, value, -1);
    }

    /**
     * See {@link AppStorage#putDrawable(String, Drawable, int)}
     */
    public static void putDrawable(@NonNull final String key, final Drawable value) {
        // Drawable counterpart of putBitmap(key, value): writes to the current storage with expiry
        // -1.
        getInstance().putDrawable(key, value, -1);
    }

    /**
     * See {@link AppStorage#putDrawable(String, Drawable, int)}
     */
    public static void putDrawable(@NonNull final String key,
                                   final Drawable value,
                                   final int secondsToExpire) {
        // Writes to the current storage with the caller's expiry; the value is passed without
        // conversion.
        getInstance().putDrawable(key, value, secondsToExpire);
    }

    /**
     * See {@link AppStorage#putDrawable(String, Drawable, int)}
     */
    public static void putDrawable(@NonNull final String key,
                                   final Drawable value,
                                   final int secondsToExpire,
                                   @NonNull final AppStorage storage) {
        // Forwards every argument to the given storage.
        storage.putDrawable(key, value, secondsToExpire);
    }

    /**
     * See {@link AppStorage#putDrawable(String, Drawable, int)}
     */
    public static void putDrawable(@NonNull final String key,
                                   final Drawable value,
                                   @NonNull final AppStorage storage) {
        // Writes to the given storage with the expiry fixed at -1.
        storage.putDrawable(key, value, -1);
    }

    /**
     * See {@link AppStorage#putParcelable(String, Parcelable, int)}
     */
    public static void putParcelable(@NonNull final String key, final Parcelable value) {
        // Accepts any Parcelable and stores it with expiry -1. Reading it back needs a
        // Parcelable.Creator, as the getParcelable overloads show.
        getInstance().putParcelable(key, value, -1);
    }

    /**
     * See {@link AppStorage#putParcelable(String, Parcelable, int)}
     */
    public static void putParcelable(@NonNull final String key,
                                     final Parcelable value,
                                     final int secondsToExpire) {
        // Uses the caller's expiry; the target comes from getInstance.
        getInstance().putParcelable(key, value, secondsToExpire);
    }

    /**
     * See {@link AppStorage#putParcelable(String, Parcelable, int)}
     */
    public static void putParcelable(@NonNull final String key,
                                     final Parcelable value,
                                     final int secondsToExpire,
                                     @NonNull final AppStorage storage) {
        // Writes to the given storage with the caller's expiry; nothing here validates the value.
        storage.putParcelable(key, value, secondsToExpire);
    }

    /**
     * See {@link AppStorage#putParcelable(String, Parcelable, int)}
     */
    public static void putParcelable(@NonNull final String key,
                                     final Parcelable value,
                                     @NonNull final AppStorage storage) {
        // Writes to the given storage with expiry -1.
        storage.putParcelable(key, value, -1);
    }

    /**
     * See {@link AppStorage#putSerializable(String, Serializable, int)}
     */
    public static void putSerializable(@NonNull final String key, final Serializable value) {
        // Accepts any Serializable and writes it to the current storage with expiry -1.
        getInstance().putSerializable(key, value, -1);
    }

    /**
     * See {@link AppStorage#putSerializable(String, Serializable, int)}
     */
    public static void putSerializable(@NonNull final String key,
                                       final Serializable value,
                                       final int secondsToExpire) {
        // Writes to the current storage with the caller-chosen expiry.
        getInstance().putSerializable(key, value, secondsToExpire);
    }

    /**
     * See {@link AppStorage#putSerializable(String, Serializable, int)}
     */
    public static void putSerializable(@NonNull final String key,
                                       final Serializable value,
                                       final int secondsToExpire,
                                       @NonNull final AppStorage storage) {
        // Full form for Serializable: key, value, expiry and storage.
        storage.putSerializable(key, value, secondsToExpire);
    }

    /**
     * See {@link AppStorage#putSerializable(String, Serializable, int)}
     */
    public static void putSerializable(@NonNull final String key,
                                       final Serializable value,
                                       @NonNull final AppStorage storage) {
        storage.putSerializable(key, value, -1);
    }

    /**
     * See {@link AppStorage#putString(String, String, int)}
     */
    public static void putString(@NonNull final String key, final String value) {
        // Writes with expiry -1. A later getString(key) reads from the same storage only if
        // setInstance has not changed it in between.
        getInstance().putString(key, value, -1);
    }

    /**
     * See {@link AppStorage#putString(String, String, int)}
     */
    public static void putString(@NonNull final String key,
                                 final String value,
                                 int secondsToExpire) {
        // The expiry passes straight through, so an explicit -1 here behaves exactly like the
        // two-argument form, which sends -1.
        getInstance().putString(key, value, secondsToExpire);
    }

    /**
     * See {@link AppStorage#putString(String, String, int)}
     */
    public static void putString(@NonNull final String key,
                                 final String value,
                                 int secondsToExpire,
                                 @NonNull final AppStorage storage) {
        // Writes to the given storage with the caller's expiry.
        storage.putString(key, value, secondsToExpire);
    }

    /**
     * See {@link AppStorage#putString(String, String, int)}
     */
    public static void putString(@NonNull final String key,
                                 final String value,
                                 @NonNull final AppStorage storage) {
        // Writes to the given storage with expiry -1. A null third argument lands here because it
        // cannot match int.
        storage.putString(key, value, -1);
    }

    /**
     * See {@link AppStorage#putJsonArray(String, JSONArray, int)}
     */
    public static void putJsonArray(@NonNull final String key, final JSONArray value) {
        // Writes the JSONArray to the current storage with expiry -1.
        getInstance().putJsonArray(key, value, -1);
    }

    /**
     * See {@link AppStorage#putJsonArray(String, JSONArray, int)}
     */
    public static void putJsonArray(@NonNull final String key,
                                    final JSONArray value,
                                    int secondsToExpire) {
        getInstance().putJsonArray(key, value, secondsToExpire);
    }

    /**
     * See {@link AppStorage#putJsonArray(String, JSONArray, int)}
     */
    public static void putJsonArray(@NonNull final String key,
                                    final JSONArray value,
                                    int secondsToExpire,
                                    @NonNull final AppStorage storage) {
        // Writes the JSONArray to the given storage with the caller's expiry.
        storage.putJsonArray(key, value, secondsToExpire);
    }

    /**
     * See {@link AppStorage#putJsonArray(String, JSONArray, int)}
     */
    public static void putJsonArray(@NonNull final String key,
                                    final JSONArray value,
                                    @NonNull final AppStorage storage) {
        storage.putJsonArray(key, value, -1);
    }

    /**
     * See {@link AppStorage#putJsonObject(String, JSONObject, int)}
     */
    public static void putJsonObject(@NonNull final String key, final JSONObject value) {
        // Writes the JSONObject to the current storage with expiry -1.
        getInstance().putJsonObject(key, value, -1);
    }

    /**
     * See {@link AppStorage#putJsonObject(String, JSONObject, int)}
     */
    public static void putJsonObject(@NonNull final String key,
                                     final JSONObject value,
                                     int secondsToExpire) {
        getInstance().putJsonObject(key, value, secondsToExpire);
    }

    /**
     * See {@link AppStorage#putJsonObject(String, JSONObject, int)}
     */
    public static void putJsonObject(@NonNull final String key,
                                     final JSONObject value,
                                     int secondsToExpire,
                                     @NonNull final AppStorage storage) {
        storage.putJsonObject(key, value, secondsToExpire);
    }

    /**
     * See {@link AppStorage#putJsonObject(String, JSONObject, int)}
     */
    public static void putJsonObject(@NonNull final String key,
                                     final JSONObject value,
                                     @NonNull final AppStorage storage) {
        storage.putJsonObject(key, value, -1);
    }

    /**
     * See {@link AppStorage#putBytes(String, byte[], int)}
     */
    public static void putBytes(@NonNull final String key, final byte[] value) {
        // Writes the byte array to the current storage with expiry -1. This method forwards the
        // array reference without copying it.
        getInstance().putBytes(key, value, -1);
    }

    /**
     * See {@link AppStorage#putBytes(String, byte[], int)}
     */
    public static void putBytes(@NonNull final String key,
                                final byte[] value,
                                int secondsToExpire) {
        // Writes to the current storage with the caller's expiry.
        getInstance().putBytes(key, value, secondsToExpire);
    }

    /**
     * See {@link AppStorage#putBytes(String, byte[], int)}
     */
    public static void putBytes(@NonNull final String key,
                                final byte[] value,
                                int secondsToExpire,
                                @NonNull final AppStorage storage) {
        // Forwards every argument to the given storage.
        storage.putBytes(key, value, secondsToExpire);
    }

    /**
     * See {@link AppStorage#putBytes(String, byte[], int)}
     */
    public static void putBytes(@NonNull final String key,
                                final byte[] value,
                                @NonNull final AppStorage storage) {
        // Writes to the given storage with expiry -1, like the other storage-taking puts that omit
        // an expiry.
        storage.putBytes(key, value, -1);
    }
}
