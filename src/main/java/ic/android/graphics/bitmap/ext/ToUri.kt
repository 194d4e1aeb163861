/*
 * Saves a bitmap as a PNG image in the shared media store and returns its content Uri, or null
 * when the store gives none. On Android P and above, it inserts a row with the title and
 * description, writes the PNG stream into that row, and then issues an update. On older versions,
 * it uses the legacy insertImage call and parses the string that call returns.
 */
package ic.android.graphics.bitmap.ext

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import ic.android.app.getThisApp

fun Bitmap.toUriOrNull(
    title: String? = null,
    description: String? = null
) : Uri? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.ImageColumns.TITLE, title)
            put(MediaStore.Images.ImageColumns.DESCRIPTION, description)
        }
        val contentResolver = getThisApp().contentResolver
        val uri = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )
        if (uri != null) contentResolver.openOutputStream(uri)!!.run {
            compress(Bitmap.CompressFormat.PNG, 100, this)
            flush()
            close()
        }
        contentValues.clear()
        if (uri != null) contentResolver.update(uri, contentValues, null, null)
        uri
    }
    else MediaStore.Images.Media.insertImage(
        getThisApp().contentResolver,
        this,
        title,
        description
    ).let { if (it == null) null else Uri.parse(it) }
