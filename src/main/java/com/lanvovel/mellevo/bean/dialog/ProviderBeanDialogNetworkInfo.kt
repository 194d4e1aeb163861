package com.lanvovel.mellevo.bean.dialog

import com.lanvovel.mellevo.api.utils.Utils
import com.lanvovel.mellevo.bean.core.Bean

/**
 * Tells the sign-in screens whether the device is online.
 */
open class ProviderBeanDialogNetworkInfo : Bean() {

    val isOnline: Boolean get() = Utils.init(activity).isNetworkAvailable
}
