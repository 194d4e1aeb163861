package com.lanvovel.mellevo.bean.dialog

import com.lanvovel.mellevo.bean.core.Bean
import com.lanvovel.mellevo.ui.common.station.impl.showServiceInfo

/**
 * Shows what a station's fuel or service is: its name, description and logo.
 */
open class ProviderBeanDialogInfoService : Bean() {

    fun showInfo(title: String?, description: String?, logo: String?) {
        activity.showServiceInfo(title.orEmpty(), description.orEmpty(), logo.orEmpty())
    }
}
