package ic.graphics.image.loadfromurl

/**
 * The loader loadImageFromUrl hands every call to; the platform sets it at start (on Android,
 * initAndroidImageFromUrlLoader).
 */
lateinit var imageFromUrlLoader: ImageFromUrlLoader
