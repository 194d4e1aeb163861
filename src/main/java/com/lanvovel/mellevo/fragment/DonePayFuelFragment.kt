/*
 * Shows the result of a fuel payment. init hides the activity's inbox button and the keyboard,
 * then sets a text toolbar. initCardStation and initUI fill TextViews handed in by the caller from
 * the fuel field, which must be set before either runs. The thank-you click, the toolbar settings
 * button and back all return to the menu.
 */
package com.lanvovel.mellevo.fragment

import android.view.View
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.api.models.Fuel
import com.lanvovel.mellevo.bean.ProvideBeanFuel
import com.lanvovel.mellevo.fragment.core.BaseFragment
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EFragment

@EFragment(R.layout.fragment_done_pay_fuel)
open class DonePayFuelFragment : BaseFragment() {

    @JvmField
    var fuel: Fuel? = null

    @Bean
    @JvmField
    var provideBeanFuel: ProvideBeanFuel? = null

    fun init() {
        requireActivity().findViewById<View>(R.id.inbox_btn).visibility = View.INVISIBLE
        baseActivity.hideKeyboardFrom(baseActivity, view)
        val manger = MangerMainActivity(baseActivity, this@DonePayFuelFragment)
        manger.initToolbar(
            ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW_SECOND,
            R.string.result_fuel,
            R.string.done
        )
    }

    fun initCardStation(idStation: TextView, station: TextView) {
        // Throws NullPointerException if fuel was never set. Append adds to whatever label text
        // the view already holds, so a second call repeats the value.
        val fuel = this.fuel!!
        idStation.append(fuel.disp.toString())
        station.text = fuel.station.address
    }

    fun initUI(
        price: TextView, count: TextView, nameFuel: TextView,
        sum: TextView, time: TextView, numOrder: TextView
    ) {
        val fuel = this.fuel!!
        // For a date shaped like "yyyy-MM-ddTHH:mm:ss", characters 11 to 15 give "HH:mm"; a null
        // date gives empty text.
        time.text = fuel.date?.substring(11, 16) ?: ""
        // The real amount wins unless it is null or "0"; for example reatAmount "0" with amount
        // 500 shows "500" plus the currency string.
        if (fuel.reatAmount != null && fuel.reatAmount != "0") {
            sum.append(fuel.reatAmount + " " + getString(R.string.grn))
        } else {
            sum.append(fuel.amount.toString() + " " + getString(R.string.grn))
        }
        price.append(fuel.price.toString() + " " + getString(R.string.grn))
        // Volume follows the same rule: realVolume is shown unless it is null or "0", else the
        // planned volume.
        if (fuel.realVolume != null) {
            if (fuel.realVolume != "0") {
                count.text = fuel.realVolume
            } else {
                count.text = fuel.volume.toString()
            }
        } else {
            count.text = fuel.volume.toString()
        }
        if (fuel.service != null) {
            nameFuel.text = fuel.service.name.toString()
        }
        numOrder.append(fuel.externalId.toString())
    }

    @Click
    fun clickToThx() {
        backPressed()
    }

    override fun clickToToolbarSettings() {
        backPressed()
    }

    /**
     * Does nothing if navigation is null.
     */
    override fun backPressed() {
        navigation?.backToMenu()
    }
}
