package ic.android.util

import ic.android.application.BaseApplication

import java.io.File

// External files dir is <sdcard>/Android/data/<package>/files, so the card root is four levels up
val sdCard: File get() = BaseApplication.instance.getExternalFilesDir(null)!!.parentFile!!.parentFile!!.parentFile!!.parentFile!!
