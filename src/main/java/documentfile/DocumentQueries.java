/*
 * Answers questions about one document URI by reading a single column of its row through the
 * ContentResolver. The public checks are built on queryForString and queryForLong, which query,
 * read column 0 of the first row and close the cursor in finally; exists runs its own query and
 * looks at the row count. Nothing is cached or shared between calls, so they may come in any
 * order, but every check is a fresh query and canWrite makes two.
 */
package documentfile;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import util.AutoCloseableCompat;

/**
 * Single-column lookups on a document URI through the content resolver, as the document files
 * need them. Each call queries afresh; a failed query reads as the default value.
 */
final class DocumentQueries {

    private DocumentQueries() {
    }

    /**
     * A URI that is not a document URI is answered false without a query; otherwise the virtual
     * bit of the flags decides, and a failed flags query gives 0, so false.
     */
    static boolean isVirtual(Context context, Uri self) {
        if (!DocumentsContract.isDocumentUri(context, self)) {
            return false;
        }
        return (getFlags(context, self) & DocumentsContract.Document.FLAG_VIRTUAL_DOCUMENT) != 0;
    }

    @Nullable
    static String getName(Context context, Uri self) {
        return queryForString(context, self, DocumentsContract.Document.COLUMN_DISPLAY_NAME, null);
    }

    @Nullable
    private static String getRawType(Context context, Uri self) {
        return queryForString(context, self, DocumentsContract.Document.COLUMN_MIME_TYPE, null);
    }

    /**
     * A directory reports null instead of the directory MIME type, as does a missing or NULL
     * column, so only files yield a type.
     */
    @Nullable
    static String getType(Context context, Uri self) {
        String rawType = getRawType(context, self);
        if (DocumentsContract.Document.MIME_TYPE_DIR.equals(rawType)) {
            return null;
        }
        return rawType;
    }

    static long getFlags(Context context, Uri self) {
        return queryForLong(context, self, DocumentsContract.Document.COLUMN_FLAGS, 0);
    }

    static boolean isDirectory(Context context, Uri self) {
        return DocumentsContract.Document.MIME_TYPE_DIR.equals(getRawType(context, self));
    }

    /**
     * True only for a non-empty type other than the directory type: "image/png" gives true, while
     * the directory type or a failed query (null) gives false.
     */
    static boolean isFile(Context context, Uri self) {
        String type = getRawType(context, self);
        return !(DocumentsContract.Document.MIME_TYPE_DIR.equals(type) || TextUtils.isEmpty(type));
    }

    static long lastModified(Context context, Uri self) {
        return queryForLong(context, self, DocumentsContract.Document.COLUMN_LAST_MODIFIED, 0);
    }

    static long length(Context context, Uri self) {
        return queryForLong(context, self, DocumentsContract.Document.COLUMN_SIZE, 0);
    }

    static boolean canRead(Context context, Uri self) {
        // Without a read grant there is nothing to read.
        if (context.checkCallingOrSelfUriPermission(self, android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // A document without a type is not a document.
        return !TextUtils.isEmpty(getRawType(context, self));
    }

    /**
     * Needs a write grant first. Then any typed document that can be deleted or written, or a
     * directory that takes new children, counts as writable; a file whose flags hold only
     * FLAG_SUPPORTS_WRITE returns true at the last line.
     */
    static boolean canWrite(Context context, Uri self) {
        if (context.checkCallingOrSelfUriPermission(self, android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        String type = getRawType(context, self);
        // The int read keeps the low 32 bits of the flags, where the three bits tested below lie.
        int flags = queryForInt(context, self, DocumentsContract.Document.COLUMN_FLAGS, 0);
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        if ((flags & DocumentsContract.Document.FLAG_SUPPORTS_DELETE) != 0) {
            return true;
        }
        if (DocumentsContract.Document.MIME_TYPE_DIR.equals(type)
                && (flags & DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE) != 0) {
            // A directory that takes new documents is writable.
            return true;
        }
        return !TextUtils.isEmpty(type) && (flags & DocumentsContract.Document.FLAG_SUPPORTS_WRITE) != 0;
    }

    /**
     * Checks for at least one row under the document id column; a null cursor or an exception from
     * the provider reads as false.
     */
    static boolean exists(Context context, Uri self) {
        ContentResolver resolver = context.getContentResolver();
        Cursor c = null;
        try {
            c = resolver.query(self, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID},
                    null, null, null);
            return c != null && c.getCount() > 0;
        } catch (Exception e) {
            return false;
        } finally {
            AutoCloseableCompat.close(c);
        }
    }

    @Nullable
    private static String queryForString(Context context, Uri self, String column,
            @Nullable String defaultValue) {
        ContentResolver resolver = context.getContentResolver();
        Cursor c = null;
        try {
            c = resolver.query(self, new String[]{column}, null, null, null);
            // moveToFirst fails on an empty cursor and isNull guards a NULL cell, so both fall to
            // the default; only the first row is read.
            if (c != null && c.moveToFirst() && !c.isNull(0)) {
                return c.getString(0);
            }
            return defaultValue;
        } catch (Exception e) {
            return defaultValue;
        } finally {
            AutoCloseableCompat.close(c);
        }
    }

    /**
     * The default is widened for the query and the result is cut back to its low 32 bits.
     */
    private static int queryForInt(Context context, Uri self, String column, int defaultValue) {
        return (int) queryForLong(context, self, column, defaultValue);
    }

    private static long queryForLong(Context context, Uri self, String column, long defaultValue) {
        ContentResolver resolver = context.getContentResolver();
        Cursor c = null;
        try {
            c = resolver.query(self, new String[]{column}, null, null, null);
            if (c != null && c.moveToFirst() && !c.isNull(0)) {
                return c.getLong(0);
            }
            return defaultValue;
        } catch (Exception e) {
            return defaultValue;
        } finally {
            AutoCloseableCompat.close(c);
        }
    }
}
