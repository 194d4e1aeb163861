package ic.android.graphics.image

import ic.graphics.image.loadfromurl.imageFromUrlLoader

/**
 * Makes loadImageFromUrl go through the Android bitmap job (RAM and storage caches over HTTP).
 */
fun initAndroidImageFromUrlLoader() {
    imageFromUrlLoader = AndroidImageFromUrlLoader
}
