package com.lanvovel.mellevo.bean

import com.lanvovel.mellevo.api.models.Fuel
import com.lanvovel.mellevo.navigat.NavigatorManager

/**
 * A scanned dispenser code: the fuel it offers opens the screen where the amount is chosen.
 */
open class ProvideBeanQR : ProvideBeanFuel() {

    override fun info(fuel: Fuel) {
        NavigatorManager().getManagerMain(baseActivity).moveFragmentTo(16, fuel, qr)
    }
}
