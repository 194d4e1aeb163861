/*
 * Opens an image in an external viewer through an ACTION_VIEW intent; the String and Bitmap
 * overloads turn their input into a Uri and hand it to the Uri overload.
 */
package ic.android.ui.activity.ext.nav.external

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import ic.android.graphics.bitmap.ext.toUriOrNull

fun Activity.goToImageViewer(imageUri: Uri) {
    startActivity(
        Intent(
            Intent.ACTION_VIEW,
            imageUri
        )
    )
}

fun Activity.goToImageViewer(imageUri: String) {
    goToImageViewer(Uri.parse(imageUri))
}

fun Activity.goToImageViewer(bitmap: Bitmap) {
    goToImageViewer(
        bitmap.toUriOrNull()!!
    )
}
