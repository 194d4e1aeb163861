package com.lanvovel.mellevo.bean

import com.lanvovel.mellevo.api.models.Fuel
import com.lanvovel.mellevo.bean.core.Bean

/**
 * Holds the fuel the litre counter of the fuel order screen is for.
 */
open class ProviderBeanCouterGas : Bean() {

    @JvmField
    var fuel: Fuel? = null
}
