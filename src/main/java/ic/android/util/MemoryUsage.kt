/*
 * Reports total and available bytes for internal storage, external storage and RAM as MemoryUsage
 * pairs, and storageUsage adds the internal and external figures together.
 */
package ic.android.util

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import ic.android.application.BaseApplication

/**
 * Byte counts are block counts times block size. For example, 1000 blocks of 4096 bytes give
 * 4,096,000 bytes.
 */
private fun getStorageUsage(statFs: StatFs): MemoryUsage {
    val total = statFs.blockCountLong * statFs.blockSizeLong
    val available = statFs.availableBlocksLong * statFs.blockSizeLong
    return MemoryUsage(total, available)
}

val internalStorageUsage: MemoryUsage
    get() = StatFs(Environment.getDataDirectory().path).let(::getStorageUsage)

val externalStorageUsage: MemoryUsage
    get() {
        // When external storage is not mounted, the result is zero total and zero available.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            val path = Environment.getExternalStorageDirectory().path
            return StatFs(path).let(::getStorageUsage)
        }
        return MemoryUsage(0, 0)
    }

val storageUsage: MemoryUsage
    get() = internalStorageUsage + externalStorageUsage


val ramUsage: MemoryUsage get() {
    val activityManager = BaseApplication.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val memoryInfo = ActivityManager.MemoryInfo()
    // getMemoryInfo fills memoryInfo in place, and the result is then read from its totalMem and
    // availMem fields.
    activityManager.getMemoryInfo(memoryInfo)
    return MemoryUsage(memoryInfo.totalMem, memoryInfo.availMem)
}
