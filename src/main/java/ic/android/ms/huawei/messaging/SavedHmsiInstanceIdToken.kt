/*
 * Stores the latest HMS token in preferences under a fixed group and key; reading gives null when
 * none is saved.
 */
package ic.android.ms.huawei.messaging

import ic.android.storage.prefs.getPrefStringOrNull
import ic.android.storage.prefs.setPrefString

private const val groupName = "ic.android.ms.huawei"
private const val propName = "hmsInstanceId"


var savedHmsInstanceIdToken: String?
    get() = getPrefStringOrNull(groupName, propName)
    set(value) = setPrefString(groupName, propName, value)
