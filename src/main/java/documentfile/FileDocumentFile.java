/*
 * Adapts a java.io.File to the DocumentFile API, so every query and change is a direct call on the
 * wrapped File instead of a provider lookup. Children from createFile, createDirectory and
 * listFiles are new FileDocumentFile objects whose parent is this one, which builds the parent
 * chain in memory. MIME types come only from the name's extension through MimeTypeMap, both when
 * reading a type and when naming a new file.
 */
package documentfile;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Representation of a document backed by a {@link File}.
 */
public class FileDocumentFile extends DocumentFile {
    /**
     * Not final: renameTo replaces it with the renamed path, so later calls see the new name.
     */
    public File file;

    public FileDocumentFile(@Nullable DocumentFile parent, File file) {
        super(parent);
        this.file = file;
    }

    @Override
    public Uri getUri() {
        return Uri.fromFile(file);
    }

    @Override
    public @Nullable String getName() {
        return file.getName();
    }

    @Override
    public @Nullable
    String getType() {
        // Directories get a null type, and files are typed from their name only, never from their
        // content.
        if (file.isDirectory()) {
            return null;
        } else {
            return getTypeForName(file.getName());
        }
    }

    @Override
    public boolean isDirectory() {
        return file.isDirectory();
    }

    @Override
    public boolean isFile() {
        return file.isFile();
    }

    @Override
    public boolean isVirtual() {
        return false;
    }

    @Override
    public long lastModified() {
        return file.lastModified();
    }

    @Override
    public long length() {
        return file.length();
    }

    @Override
    public boolean canRead() {
        return file.canRead();
    }

    @Override
    public boolean canWrite() {
        return file.canWrite();
    }

    @Override
    public boolean delete() {
        // Children go first because File.delete fails on a non-empty directory. The result of
        // clearing them is ignored, so only the final delete decides the return value.
        deleteContents(file);
        return file.delete();
    }

    @Override
    public boolean exists() {
        return file.exists();
    }

    @Override
    public @Nullable
    DocumentFile createFile(@NonNull String mimeType, @NonNull String displayName) {
        // Tack on extension when valid MIME type provided
        final String extName = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        // Example: "image/png" maps to "png", so "photo" becomes "photo.png". A type that
        // MimeTypeMap does not know leaves the name as given.
        if (extName != null) {
            displayName += "." + extName;
        }

        final File target = new File(file, displayName);
        try {
            // createNewFile returns false without throwing when the file already exists, so an
            // existing file is still wrapped. Only an IOException gives null.
            target.createNewFile();
            return new FileDocumentFile(this, target);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public @Nullable
    DocumentFile createDirectory(@NonNull String displayName) {
        final File target = new File(file, displayName);
        // An existing directory with this name counts as success.
        if (target.isDirectory() || target.mkdir()) {
            return new FileDocumentFile(this, target);
        } else {
            return null;
        }
    }

    @Override
    public DocumentFile[] listFiles() {
        final ArrayList<DocumentFile> result = new ArrayList<DocumentFile>();
        final File[] files = file.listFiles();
        // File.listFiles gives null when this is not a readable directory, which ends as an empty
        // array.
        if (files != null) {
            for (File child : files) {
                result.add(new FileDocumentFile(this, child));
            }
        }
        return result.toArray(new DocumentFile[result.size()]);
    }

    @Override
    public boolean renameTo(@NonNull String displayName) {
        final File target = new File(file.getParentFile(), displayName);
        if (file.renameTo(target)) {
            file = target;
            return true;
        } else {
            return false;
        }
    }

    public static boolean deleteContents(File dir) {
        File[] files = dir.listFiles();
        boolean success = true;
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Depth first: a subdirectory is emptied before its own delete. Any failure
                    // makes the result false, but the remaining entries are still tried.
                    success &= deleteContents(file);
                }
                if (!file.delete()) {
                    success = false;
                }
            }
        }
        return success;
    }

    public static String getTypeForName(String name) {
        final int lastDot = name.lastIndexOf('.');
        if (lastDot >= 0) {
            // Only the text after the last dot counts, lowercased: "Report.PDF" looks up "pdf".
            final String extension = name.substring(lastDot + 1).toLowerCase();
            final String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mime != null) {
                return mime;
            }
        }
        // Used for names with no dot, such as "README", or with an unknown extension.
        return "application/octet-stream";
    }
}
