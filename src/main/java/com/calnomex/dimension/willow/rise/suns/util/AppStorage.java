/*
 * Keeps key-value entries on disk in the app's cache folder, one file per key. Each typed put
 * turns its value into bytes and hands them to write, and each typed get pulls bytes from read and
 * turns them back. The getters that take a default return it when the entry is missing or expired,
 * and the decoding ones also return it when decoding fails. A null value passed to any put removes
 * the entry. write and read are synchronized on the single instance, so within this process a
 * write and a read of the same key never interleave.
 */
package com.calnomex.dimension.willow.rise.suns.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A disk cache of values by key in the app's cache folder. Each entry is one file holding its
 * expiry time (milliseconds, -1 for never) followed by the value's bytes; an expired entry is
 * deleted when read. The put methods take the lifetime in seconds, -1 for no expiry.
 */
public final class AppStorage {

    /**
     * Being under the cache folder, entries can vanish whenever the system clears app caches.
     */
    private static final String DIR_NAME = "AppStorage";
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile AppStorage instance;

    private final File dir;

    private AppStorage(File dir) {
        this.dir = dir;
    }

    /** The storage in the app's cache folder. */
    public static AppStorage getInstance() {
        // The outer check skips the lock once the instance exists, and the inner check stops two
        // racing threads from both creating one.
        if (instance == null) {
            synchronized (AppStorage.class) {
                if (instance == null) {
                    instance = new AppStorage(new File(Utils.getApp().getCacheDir(), DIR_NAME));
                }
            }
        }
        return instance;
    }

    /** True once the cache folder exists (it is made by the first put). */
    public boolean isInitialized() {
        // dir is created only inside write, so this stays false until the first non-null put
        // succeeds.
        return dir.isDirectory();
    }

    public boolean containsKey(@NonNull String key) {
        // Goes through read, so an expired entry counts as absent and is deleted by this check.
        return read(key) != null;
    }

    /** The number of entries. */
    public int getInt() {
        // Counts every file in the folder, including expired entries not yet read. It is 0 when
        // the folder does not exist, because listFiles then returns null.
        File[] files = dir.listFiles();
        return files == null ? 0 : files.length;
    }

    /** The size of all entries in bytes. */
    public long getLong() {
        // Each file includes its 8-byte expiry header, so values of 10 and 20 bytes give 46.
        File[] files = dir.listFiles();
        long size = 0;
        if (files != null) {
            for (File f : files) {
                size += f.length();
            }
        }
        return size;
    }

    public void putBytes(@NonNull String key, byte[] value, int secondsToExpire) {
        write(key, value, secondsToExpire);
    }

    public byte[] getBytes(@NonNull String key, byte[] defaultValue) {
        byte[] data = read(key);
        return data == null ? defaultValue : data;
    }

    public void putString(@NonNull String key, String value, int secondsToExpire) {
        // Encodes as UTF-8 to match the decoding in getString.
        write(key, value == null ? null : value.getBytes(StandardCharsets.UTF_8), secondsToExpire);
    }

    public String getString(@NonNull String key, String defaultValue) {
        byte[] data = read(key);
        return data == null ? defaultValue : new String(data, StandardCharsets.UTF_8);
    }

    public void putJsonObject(@NonNull String key, JSONObject value, int secondsToExpire) {
        putString(key, value == null ? null : value.toString(), secondsToExpire);
    }

    public JSONObject getJsonObject(@NonNull String key, JSONObject defaultValue) {
        // Reads with a null default so a missing entry and a stored one can be told apart; text
        // that does not parse also yields defaultValue.
        String json = getString(key, null);
        try {
            return json == null ? defaultValue : new JSONObject(json);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public void putJsonArray(@NonNull String key, JSONArray value, int secondsToExpire) {
        putString(key, value == null ? null : value.toString(), secondsToExpire);
    }

    public JSONArray getJsonArray(@NonNull String key, JSONArray defaultValue) {
        // Same flow as getJsonObject, but parsed as an array.
        String json = getString(key, null);
        try {
            return json == null ? defaultValue : new JSONArray(json);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public void putBitmap(@NonNull String key, Bitmap value, int secondsToExpire) {
        if (value == null) {
            write(key, null, secondsToExpire);
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the stored bytes.
        value.compress(Bitmap.CompressFormat.PNG, 100, out);
        write(key, out.toByteArray(), secondsToExpire);
    }

    public Bitmap getBitmap(@NonNull String key, Bitmap defaultValue) {
        byte[] data = read(key);
        if (data == null) return defaultValue;
        // decodeByteArray returns null for bytes that are not an image, which also falls back to
        // the default.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        return bitmap == null ? defaultValue : bitmap;
    }

    public void putDrawable(@NonNull String key, Drawable value, int secondsToExpire) {
        putBitmap(key, value == null ? null : toBitmap(value), secondsToExpire);
    }

    public Drawable getDrawable(@NonNull String key, Drawable defaultValue) {
        // Wraps the bitmap with the app's resources, so it is scaled for the screen density; each
        // call makes a new drawable.
        Bitmap bitmap = getBitmap(key, null);
        return bitmap == null ? defaultValue
                : new BitmapDrawable(Utils.getApp().getResources(), bitmap);
    }

    public void putParcelable(@NonNull String key, Parcelable value, int secondsToExpire) {
        if (value == null) {
            write(key, null, secondsToExpire);
            return;
        }
        // Parcels come from a shared pool; the finally block returns this one even if
        // writeToParcel throws.
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            write(key, parcel.marshall(), secondsToExpire);
        } finally {
            parcel.recycle();
        }
    }

    public <T> T getParcelable(@NonNull String key, @NonNull Parcelable.Creator<T> creator,
            T defaultValue) {
        byte[] data = read(key);
        if (data == null) return defaultValue;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(data, 0, data.length);
            // unmarshall leaves the position at the end of the data, so it is reset before
            // createFromParcel reads from the start.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } catch (Exception e) {
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    public void putSerializable(@NonNull String key, Serializable value, int secondsToExpire) {
        if (value == null) {
            write(key, null, secondsToExpire);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // If serialization throws, nothing is written and any older entry under the key stays as
        // it was.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        write(key, bytes.toByteArray(), secondsToExpire);
    }

    public Object getObject(@NonNull String key, Object defaultValue) {
        byte[] data = read(key);
        if (data == null) return defaultValue;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            // Returns whatever object was stored, and the caller casts it; a stream that cannot be
            // read yields defaultValue.
            return in.readObject();
        } catch (Exception e) {
            return defaultValue;
        }
    }

    private File file(String key) {
        // The key itself is not stored. "a" has hashCode 97, so its file is c_61_1, and two keys
        // with equal hashCode and length share one file.
        return new File(dir, "c_" + Integer.toHexString(key.hashCode()) + "_" + key.length());
    }

    /** Writes the entry; a null value removes it. */
    private synchronized void write(String key, byte[] value, int secondsToExpire) {
        // A null value deletes the file before the folder check, so a removal works even when the
        // folder is missing.
        File f = file(key);
        if (value == null) {
            f.delete();
            return;
        }
        // The folder is made lazily on the first write; if it cannot be made, the value is dropped
        // silently.
        if (!dir.isDirectory() && !dir.mkdirs()) return;
        // Multiplying by 1000L keeps the value a long: 60 seconds at time T gives T + 60000. A
        // lifetime of 0 expires as soon as the clock passes the write time.
        long expiry = secondsToExpire < 0 ? -1L
                : System.currentTimeMillis() + secondsToExpire * 1000L;
        try (FileOutputStream out = new FileOutputStream(f)) {
            // ByteBuffer writes big-endian by default, which matches the getLong in read.
            out.write(ByteBuffer.allocate(8).putLong(expiry).array());
            out.write(value);
        } catch (IOException e) {
            e.printStackTrace();
            // Deletes a partly written file so read never sees a truncated entry.
            f.delete();
        }
    }

    /** The entry's bytes, or null when it is missing or expired (an expired one is deleted). */
    private synchronized byte[] read(String key) {
        File f = file(key);
        // A file shorter than the 8-byte header cannot hold an expiry, so it is treated as
        // missing.
        if (!f.isFile() || f.length() < 8) return null;
        try (FileInputStream in = new FileInputStream(f)) {
            byte[] all = new byte[(int) f.length()];
            int off = 0;
            // A single read may return fewer bytes than asked for, so the loop continues until the
            // buffer is full or the stream ends; off counts the bytes actually read.
            while (off < all.length) {
                int n = in.read(all, off, all.length - off);
                if (n < 0) break;
                off += n;
            }
            long expiry = ByteBuffer.wrap(all, 0, 8).getLong();
            // -1 never expires; any other time earlier than now marks the entry expired, and it is
            // deleted.
            if (expiry != -1L && expiry < System.currentTimeMillis()) {
                f.delete();
                return null;
            }
            // Sized from off rather than the file length, so a file that shrank during the read
            // yields only the bytes read.
            byte[] data = new byte[off - 8];
            System.arraycopy(all, 8, data, 0, data.length);
            return data;
        } catch (IOException e) {
            // Any I/O error is treated as a missing entry.
            return null;
        }
    }

    private static Bitmap toBitmap(Drawable drawable) {
        // A BitmapDrawable that already has a bitmap is stored from that bitmap directly.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, which max turns into 1, giving a 1x1
        // bitmap. setBounds also changes the drawable's own bounds.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
