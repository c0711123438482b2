/*
 * Wraps a document inside a granted tree URI. Metadata is read through DocumentQueries on every
 * call, and changes go through DocumentsContract on the context's content resolver. Children are
 * built by joining the tree URI with child document IDs, so they keep the same tree grant and get
 * this object as parent. Provider errors are caught and reported as null, false or a partial
 * listing instead of exceptions. The static helpers hold the creation and cursor-closing logic.
 */
package documentfile;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;

import util.AutoCloseableCompat;

/**
 * Tree document URIs need API level 21 or higher.
 */
@RequiresApi(21)
public class TreeDocumentFile extends DocumentFile {
    public Context context;
    /**
     * Not final: renameTo swaps in the URI that the provider returns.
     */
    public Uri uri;

    public TreeDocumentFile(@Nullable DocumentFile parent, Context context, Uri uri) {
        super(parent);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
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
        try {
            // Every exception, such as a revoked grant or a missing document, becomes false.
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
        // A null URI from the helper means creation failed, so no wrapper is made.
        Uri result = createDocumentUri(context, uri, mimeType, displayName);
        return (result != null) ? new TreeDocumentFile(this, context, result) : null;
    }

    @Override
    public @Nullable DocumentFile createDirectory(@NonNull String name) {
        Uri result;
        // A directory is created as a document with the directory MIME type, and the name is
        // passed unchanged with no extension added.
        result = createDocumentUri(context, uri, DocumentsContract.Document.MIME_TYPE_DIR, name);
        return (result != null) ? new TreeDocumentFile(this, context, result) : null;
    }

    @Override
    public DocumentFile[] listFiles() {
        final ContentResolver resolver = context.getContentResolver();
        // Built from this document's own ID within the tree, so listing works at any depth, not
        // only at the tree root.
        final Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri,
                    DocumentsContract.getDocumentId(uri));

        final ArrayList<Uri> result = new ArrayList<>();
        Cursor c = null;
        try {
            // Only the ID column is requested, and names and types are queried later per child. A
            // null cursor makes moveToNext throw, which the catch turns into an empty result.
            c = resolver.query(childrenUri, new String[] { DocumentsContract.Document.COLUMN_DOCUMENT_ID }, null, null, null);
            while (c.moveToNext()) {
                final String documentId = c.getString(0);
                // Each child ID is rebuilt under the same tree URI, so the child keeps the tree's
                // access grant.
                final Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(uri,
                            documentId);
                result.add(documentUri);
            }
        } catch (Exception e) {
            // A failed query leaves the list with whatever was read so far.
        } finally {
            // Runs even after a failed query, and accepts the null cursor left when query itself
            // threw.
            closeQuietly(c);
        }
        Uri[] resultArray = new Uri[result.size()];
        result.toArray(resultArray);

        DocumentFile[] resultFiles = new DocumentFile[resultArray.length];
        for (int i = 0; i < resultArray.length; i++) {
            resultFiles[i] = new TreeDocumentFile(this, context, resultArray[i]);
        }
        return resultFiles;
    }

    @Override
    public boolean renameTo(@NonNull String displayName) {
        try {
            // The provider may give the renamed document a new ID, so the returned URI replaces
            // the stored one. A null result or an exception leaves the URI unchanged and returns
            // false.
            final Uri result = DocumentsContract.renameDocument(context.getContentResolver(), uri, displayName);
            if (result != null) {
                uri = result;
                return true;
            }
        } catch (Exception ignored) { }
        return false;
    }

    @Nullable
    public static Uri createDocumentUri(@NonNull Context context,
                                        @NonNull Uri parentDocumentUri,
                                        @NonNull String mimeType,
                                        @NonNull String displayName) {
        try {
            // Every exception becomes null, which createFile and createDirectory turn into a null
            // result.
            return DocumentsContract.createDocument(context.getContentResolver(),
                    parentDocumentUri, mimeType, displayName);
        } catch (Exception e) {
            return null;
        }
    }

    public static void closeQuietly(@Nullable AutoCloseable closeable) {
        if (closeable == null)
            return;
        try {
            // Runtime exceptions from closing reach the caller, while checked ones are dropped.
            AutoCloseableCompat.close(closeable);
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }

}
