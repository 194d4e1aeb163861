/*
 * Drives the fuel check flow: checkFuel and info send the scanned code with the account
 * authorization header through a FuelPresenter, passing this object as the Fuel callback target.
 * checkFuel keeps the code in qr so that getSuccess can hand it, together with the fuel, to the
 * gas-count screen, while the info callback fills the station views. The loading dialog and the
 * station views must be set before any callback arrives, because they are dereferenced with !!.
 */
package com.lanvovel.mellevo.bean

import android.widget.TextView
import android.widget.Toast
import com.lanvovel.mellevo.api.core.Fuel
import com.lanvovel.mellevo.api.presenter.FuelPresenter
import com.lanvovel.mellevo.bean.core.BeanFuel
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogLoading
import com.lanvovel.mellevo.io.account.authorizationHeader
import com.lanvovel.mellevo.navigat.NavigatorManager
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager
import ua.mellevo.common.log.logError

open class ProvideBeanFuel : BeanFuel(), Fuel<com.lanvovel.mellevo.api.models.Fuel> {

    private var fuel: com.lanvovel.mellevo.api.models.Fuel? = null

    @JvmField
    var qr: String? = null

    @JvmField
    protected var providerLoading: ProviderBeanDialogLoading? = null

    @JvmField
    protected var idStation: TextView? = null
    @JvmField
    protected var station: TextView? = null

    fun setFuel(fuel: com.lanvovel.mellevo.api.models.Fuel?) {
        this.fuel = fuel
    }

    /**
     * qr is stored before the request is made, because getSuccess reads it once the result comes
     * back. Each call builds a new presenter.
     */
    fun checkFuel(qr: String?) {
        this.qr = qr
        FuelPresenter(networkFuel, this).checkFuel(
                authorizationHeader,
                qr
        )
    }

    fun info(qr: String?) {
        FuelPresenter(networkFuel, this).info(
                authorizationHeader,
                qr
        )

        logError {
            networkFuel.toString()
        }
    }

    fun initDeps() {
        deps.inject(this)
    }

    override fun showWait() {
       providerLoading!!.showDialog(this)
    }

    override fun removeWait() {
       providerLoading!!.dismissDialog(this)
    }

    override fun onFailure(appErrorMessage: String) {
        Toast.makeText(baseActivity, appErrorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun onNotAuthorized() {

    }

    override fun getSuccess(fuel: com.lanvovel.mellevo.api.models.Fuel) {
        NavigatorManager().getManagerMain(baseActivity).moveFragmentTo(ResourceManager.SELECT_COUNT_GAS_FRAGMENT, fuel, qr)
    }

    override fun info(fuel: com.lanvovel.mellevo.api.models.Fuel) {
        // append keeps whatever text the view already holds and adds the number after it, so the
        // view works as a label plus a value.
        this.idStation!!.append(fuel.disp.toString())
        if (fuel.station?.address != null) {
            this.station!!.text = fuel.station!!.address
        }

    }

}
