/*
 * Wraps one document URI that has no tree around it. Each metadata query goes to DocumentQueries
 * with the stored context and URI, so every call asks the provider again and nothing is cached.
 * Deletion goes through DocumentsContract, while creating children, listing and renaming throw
 * UnsupportedOperationException.
 */
package documentfile;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Callers must run on API level 19 or higher.
 */
@RequiresApi(19)
public class SingleDocumentFile extends DocumentFile {
    @NonNull public Context context;
    @NonNull public Uri uri;

    /**
     * Instances made by DocumentFile.fromSingleUri have a null parent, so getParentFile returns
     * null for them.
     */
    public SingleDocumentFile(@Nullable DocumentFile parent, @NonNull Context context, @NonNull Uri uri) {
        super(parent);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public @NonNull Uri getUri() {
        return uri;
    }

    @Override
    public @Nullable String getName() {
        return DocumentQueries.getName(context, uri);
    }

    @Override
    public @Nullable String getType() {
        return DocumentQueries.getType(context, uri);
    }

    @Override
    public boolean isDirectory() {
        return DocumentQueries.isDirectory(context, uri);
    }

    @Override
    public boolean isFile() {
        return DocumentQueries.isFile(context, uri);
    }

    @Override
    public boolean isVirtual() {
        return DocumentQueries.isVirtual(context, uri);
    }

    @Override
    public long lastModified() {
        return DocumentQueries.lastModified(context, uri);
    }

    @Override
    public long length() {
        return DocumentQueries.length(context, uri);
    }

    @Override
    public boolean canRead() {
        return DocumentQueries.canRead(context, uri);
    }

    @Override
    public boolean canWrite() {
        return DocumentQueries.canWrite(context, uri);
    }

    @Override
    public boolean delete() {
        // Any exception from the provider, such as a missing permission or a vanished document,
        // becomes false, so callers only ever see a boolean.
        try {
            return DocumentsContract.deleteDocument(context.getContentResolver(), uri);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean exists() {
        return DocumentQueries.exists(context, uri);
    }

    @Override
    public @Nullable DocumentFile createFile(@NonNull String mimeType, @NonNull String displayName) {
        // Every structural operation on this type throws, so callers must know they hold a tree or
        // file document before creating, listing or renaming.
        throw new UnsupportedOperationException();
    }

    @Override
    public @Nullable DocumentFile createDirectory(@NonNull String displayName) {
        throw new UnsupportedOperationException();
    }

    @Override
    public DocumentFile[] listFiles() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean renameTo(@NonNull String displayName) {
        throw new UnsupportedOperationException();
    }
}
