package com.zenmelix.edustream.ui.createEducation

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

import java.io.File

/**
 * Turns a picked Uri into a file path. A content Uri gives the MediaStore file path; when the
 * provider has none, its content is copied to a file in the app's cache folder.
 */
object RealPathUtil {

    fun getRealPath(context: Context, uri: Uri): String? {
        return when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> uri.path
            ContentResolver.SCHEME_CONTENT -> getDataColumn(context, uri) ?: copyToCache(context, uri)
            else -> null
        }
    }

    private fun getDataColumn(context: Context, uri: Uri): String? {
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        val cursor = try {
            context.contentResolver.query(uri, projection, null, null, null)
        } catch (e: IllegalArgumentException) {
            // The provider has no such column.
            null
        } ?: return null
        cursor.use {
            val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
            return if (index != -1 && it.moveToFirst()) it.getString(index) else null
        }
    }

    private fun copyToCache(context: Context, uri: Uri): String? {
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = File.createTempFile("picked", null, context.cacheDir)
        input.use { source ->
            file.outputStream().use { source.copyTo(it) }
        }
        return file.path
    }
}
