/*
 * Click handler that records a menu-close analytics event and then returns to the home screen
 * through callMain.
 */
package com.lanvovel.mellevo.bean

import com.lanvovel.mellevo.bean.core.BeanClick
import com.lanvovel.mellevo.io.analytics.logAnalyticsMenuCloseEvent
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager

open class ProvideBeanExit : BeanClick() {

    override fun click() {
        logAnalyticsMenuCloseEvent()
        callMain(ResourceManager.Menu.HOME_FRAGMENT)
    }

}
