/*
 * Recursively deletes the app's internal and external cache directories, logging any failure
 * instead of passing it on.
 */
package app.core

import android.content.Context
import android.os.Environment
import java.io.File

object CacheUtils {
    /**
     * Deletes the app's internal cache directory and, when external storage
     * is mounted, its external cache directory.
     */
    fun clearCache(context: Context) {
        try {
            deleteDir(context.cacheDir)
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                deleteDir(context.externalCacheDir)
            }

        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }


    /**
     * Works depth-first: each child is deleted before its parent. The walk stops at the first
     * child that cannot be deleted and returns false, so later siblings and the parent are left in
     * place.
     */
    fun deleteDir(path: File?): Boolean {
        if (path != null && path.isDirectory) {
            val children = path.list()
            val length = children.size
            for (i in 0 until length) {
                val success = deleteDir(File(path, children[i]))
                if (!success) return false
            }
        }
        // A plain file skips the loop and is deleted here directly; a directory reaches this line
        // only once it is empty.
        return path!!.delete()
    }

}
