package documentfile;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * Represents a single document, either a traditional file on disk or a
 * document backed by a {@link android.content.ContentProvider}. APIs are provided to
 * perform basic operations on each document, such as {@link #createFile(String,
 * String)}, {@link #listFiles()}, and {@link #delete()}.
 */
public abstract class DocumentFile {
    /**
     * Log tag for this class and its subclasses.
     */
    public static final String TAG = "DocumentFile";

    /**
     * Null for documents made by the static factory methods. Children made by createFile,
     * createDirectory or listFiles point back at the document that made them.
     */
    @Nullable
    public final DocumentFile parent;

    public DocumentFile(@Nullable DocumentFile parent) {
        this.parent = parent;
    }

    /**
     * Gets this document's URI.
     */
    @NonNull
    public abstract Uri getUri();

    /**
     * Create a DocumentFile corresponding to the given file object.
     */
    @NonNull
    public static DocumentFile fromFile(@NonNull File file) {
        // The result has no parent, even when the file has a parent directory on disk.
        return new FileDocumentFile(null, file);
    }

    /**
     * Create a new DocumentFile instance for a document corresponding to the given uri.
     */
    @Nullable
    public static DocumentFile fromSingleUri(@NonNull Context context,
                                             @NonNull Uri singleUri) {
        // Always returns an instance despite @Nullable. The URI is not checked for existence here.
        return new SingleDocumentFile(null, context, singleUri);
    }

    /**
     * Create a new DocumentFile instance for a directory tree corresponding to the given uri.
     */
    @Nullable
    public static DocumentFile fromTreeUri(@NonNull Context context, @NonNull Uri treeUri) {
        // Turns the tree URI into the document URI of the tree's root, so child queries can take
        // its document ID.
        return new TreeDocumentFile(null, context,
                DocumentsContract.buildDocumentUriUsingTree(treeUri,
                        DocumentsContract.getTreeDocumentId(treeUri)));
    }

    /**
     * Test if the given uri represents a <em>Document</em> backed by a
     * {@link android.content.ContentProvider}, as opposed to a file on disk.
     */
    public static boolean isDocumentUri(@NonNull Context context, @Nullable Uri uri) {
        return DocumentsContract.isDocumentUri(context, uri);
    }

    /**
     * Return the parent file of this document.
     */
    @Nullable
    public DocumentFile getParentFile() {
        // Returns the parent stored at construction. No lookup is done, so documents from the
        // factory methods give null.
        return parent;
    }

    /**
     * Get the MIME type of this document.
     */
    @Nullable
    public abstract String getType();

    /**
     * Indicates if this file represents a <em>directory</em>.
     *
     * @return {@code true} if this file is a <em>directory</em>, {@code false}
     *         otherwise.
     */
    public abstract boolean isDirectory();

    /**
     * Indicates if this file represents a <em>file</em>.
     *
     * @return {@code true} if this file is a regular <em>file</em>,
     *         {@code false} otherwise.
     */
    public abstract boolean isFile();

    /**
     * Returns the time when this file was last modified, measured in
     * milliseconds since January 1st,&nbsp;1970, midnight.
     */
    public abstract long lastModified();

    /**
     * Returns the length of this file in bytes.
     */
    public abstract long length();

    /**
     * Checks whether the document can be read.
     */
    public abstract boolean canRead();

    /**
     * Checks whether the document can be written.
     */
    public abstract boolean canWrite();

    /**
     * Indicates whether the document is virtual.
     */
    public abstract boolean isVirtual();

    /**
     * Gets the name of this document.
     */
    @Nullable
    public abstract String getName();

    /**
     * Creates a new document as a direct child of this document.
     *
     * @param mimeType The MIME type associated with the new document.
     * @param displayName The display name of the new document.
     * @return The document representing the new child, or null if it couldn't be created.
     */
    @Nullable
    public abstract DocumentFile createFile(@NonNull String mimeType, @NonNull String displayName);

    /**
     * Creates a new directory as a child of this document.
     *
     * @param displayName The display name of the new directory.
     * @return The document representing the new directory, or null if it couldn't be created.
     */
    @Nullable
    public abstract DocumentFile createDirectory(@NonNull String displayName);

    /**
     * Removes this document.
     *
     * @return <code>true</code> if the document is successfully deleted.
     */
    public abstract boolean delete();

    /**
     * Reports if this document exists.
     *
     * @return <code>true</code> if the document exists.
     */
    public abstract boolean exists();

    /**
     * Returns the contents of this <em>directory</em>, one entry for each direct child.
     */
    @NonNull
    public abstract DocumentFile[] listFiles();

    /**
     * A convenience method that searches through the direct children of this directory
     * and returns the first document whose {@link #getName()} is displayName.
     *
     * @param displayName The name of the file to find.
     * @return The file having the specified name or null if not found.
     */
    @Nullable
    public DocumentFile findFile(@NonNull String displayName) {
        // Lists every child on each call, so the cost grows with directory size. Names are
        // compared case-sensitively and the first match in listing order wins. A child whose name
        // is null never matches.
        for (DocumentFile doc : listFiles()) {
            if (displayName.equals(doc.getName())) {
                return doc;
            }
        }
        return null;
    }

    /**
     * Attempt to rename to the given <code>displayName</code>.
     *
     * @return If the rename fails, <code>false</code> will be returned.
     */
    public abstract boolean renameTo(@NonNull String displayName);
}
