/*
 * Device-maker flags, computed once by checking whether the lowercased manufacturer contains the
 * enum's type string.
 */
package ic.android.system

import android.os.Build
import utils.Manufacturer

val isXiaomi: Boolean = Build.MANUFACTURER.lowercase().contains(Manufacturer.XIAOMI.type)

val isHuawei: Boolean = Build.MANUFACTURER.lowercase().contains(Manufacturer.HUAWEI.type)
