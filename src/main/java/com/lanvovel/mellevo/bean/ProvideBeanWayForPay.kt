/*
 * Sends card and bonus payments through a WayForPayPresenter and serves as its view. Each pay or
 * setPin call stores the item and the fragment in fields, then builds a fresh presenter on a
 * Retrofit WayforpayService. The success callbacks read those fields to choose the done screen's
 * data, so the fields must still hold the order in flight when its answer comes. Waiting is shown
 * by the loading dialog bean, and errors appear as a toast.
 */
package com.lanvovel.mellevo.bean

import android.widget.Toast

import com.lanvovel.mellevo.api.core.WayForPay
import com.lanvovel.mellevo.api.models.Amount
import com.lanvovel.mellevo.api.models.Card
import com.lanvovel.mellevo.api.models.Coffee
import com.lanvovel.mellevo.api.models.Fuel
import com.lanvovel.mellevo.api.models.History
import com.lanvovel.mellevo.api.models.OrderQr
import com.lanvovel.mellevo.api.models.Pay
import com.lanvovel.mellevo.api.models.PayBonus
import com.lanvovel.mellevo.api.models.core.RootHead
import com.lanvovel.mellevo.api.networking.NetworkWayForPay
import com.lanvovel.mellevo.api.presenter.WayForPayPresenter
import com.lanvovel.mellevo.api.service.WayforpayService
import com.lanvovel.mellevo.bean.core.Bean
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogLoading
import com.lanvovel.mellevo.fragment.core.BaseFragment
import com.lanvovel.mellevo.io.account.authorizationHeader
import com.lanvovel.mellevo.junk.GetRetrofit
import com.lanvovel.mellevo.navigat.NavigatorManager
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager
import com.lanvovel.mellevo.ui.payment.addcard.AddPaymentCardActivity

/**
 * Card payments of the legacy payment screens: fuel, coffee and shop orders paid by card or by
 * bonuses, and a new card's PIN. A paid order opens its done screen; a 3-D Secure answer is shown
 * as its message.
 */
open class ProvideBeanWayForPay : Bean(), WayForPay<RootHead<Card>> {

    /**
     * ProvideBeanWayForPay_ sets this from its context; while it is null, showWait and removeWait
     * do nothing.
     */
    @JvmField
    var providerLoading: ProviderBeanDialogLoading? = null

    private var fuel: Fuel? = null

    private var coffee: Coffee? = null

    private var order: OrderQr? = null

    private var fragment: BaseFragment? = null

    /**
     * Each call builds a new presenter over a new WayforpayService, with this bean as the view
     * that receives its answers.
     */
    private fun presenter() = WayForPayPresenter(
        NetworkWayForPay(GetRetrofit.getRetrofit().create(WayforpayService::class.java), activity),
        this
    )

    /**
     * Keeps the fragment so that a later setPinSuccess can close it, then starts the add-card
     * activity from the bean's activity.
     */
    fun addCard(fragment: BaseFragment) {
        this.fragment = fragment
        AddPaymentCardActivity.startForResult(activity)
    }

    /**
     * The fuel may be null; it is passed as it is to the done screen by paySuccess or
     * dummyPaySuccess.
     */
    fun payFuel(pay: Pay, fuel: Fuel?, fragment: BaseFragment) {
        this.fuel = fuel
        this.fragment = fragment
        presenter().pay(authorizationHeader.orEmpty(), pay)
    }

    fun payFuel(payBonus: PayBonus, fuel: Fuel?, fragment: BaseFragment) {
        this.fuel = fuel
        this.fragment = fragment
        presenter().pay(authorizationHeader.orEmpty(), payBonus)
    }

    /**
     * The coffee kept here is what payCoffeeSuccess passes to its done screen.
     */
    fun payCoffee(pay: Pay, coffee: Coffee?, fragment: BaseFragment) {
        this.coffee = coffee
        this.fragment = fragment
        presenter().payCoffee(authorizationHeader.orEmpty(), pay)
    }

    fun payCoffee(payBonus: PayBonus, coffee: Coffee?, fragment: BaseFragment) {
        this.coffee = coffee
        this.fragment = fragment
        presenter().payCoffee(authorizationHeader.orEmpty(), payBonus)
    }

    /**
     * Shop orders go through payOrder; the order kept here reaches the QR-order done screen in
     * payOrderSuccess.
     */
    fun pay(order: OrderQr?, pay: Pay, fragment: BaseFragment) {
        this.order = order
        this.fragment = fragment
        presenter().payOrder(authorizationHeader.orEmpty(), pay)
    }

    fun pay(order: OrderQr?, payBonus: PayBonus, fragment: BaseFragment) {
        this.order = order
        this.fragment = fragment
        presenter().payOrder(authorizationHeader.orEmpty(), payBonus)
    }

    /**
     * Only the fragment is recorded; on success, setPinSuccess calls its backPressed.
     */
    fun setPin(cardId: Int, pin: String, fragment: BaseFragment) {
        this.fragment = fragment
        presenter().setPin(authorizationHeader.orEmpty(), cardId, pin)
    }

    private fun navigation() = NavigatorManager().getManagerMain(baseActivity)

    /**
     * An answer with a 3-D Secure page is not paid yet: its url is shown instead of the done
     * screen.
     */
    private fun paid(amount: Amount, doneScreen: () -> Unit) {
        // The url goes through onFailure, so it appears as a short toast rather than as a page,
        // and the navigator is not touched.
        if (amount.url != null) {
            onFailure(amount.url)
        } else {
            doneScreen()
        }
    }

    /**
     * paySuccess, payCoffeeSuccess and payOrderSuccess differ only in the screen id and in which
     * recorded field they pass.
     */
    override fun paySuccess(amount: Amount) = paid(amount) { navigation().moveFragmentTo(ResourceManager.DONE_PAY_FUEL_FRAGMENT, fuel) }

    override fun payCoffeeSuccess(amount: Amount) = paid(amount) { navigation().moveFragmentTo(ResourceManager.DONE_PAY_COFFEE_FRAGMENT, coffee) }

    override fun payOrderSuccess(amount: Amount) = paid(amount) { navigation().moveFragmentTo(ResourceManager.DONE_PAY_QR_ORDER_FRAGMENT, order) }

    /**
     * Opens the fuel done screen with no url check, reusing the fuel recorded by payFuel.
     */
    override fun dummyPaySuccess() {
        navigation().moveFragmentTo(ResourceManager.DONE_PAY_FUEL_FRAGMENT, fuel)
    }

    override fun setPinSuccess() {
        fragment?.backPressed()
    }

    /**
     * Answers this bean has no screen for are ignored here, as are not-authorized answers.
     */
    override fun saveSuccess(card: Card) {}

    override fun historyCardSuccess(history: RootHead<History>) {}

    override fun deleteSuccess() {}

    override fun payToPaySuccess(amount: Amount) {}

    override fun checkSuccess() {}

    override fun failSuccess() {}

    override fun getSuccess(response: RootHead<Card>) {}

    override fun showWait() {
        providerLoading?.showDialog(this)
    }

    override fun removeWait() {
        providerLoading?.dismissDialog(this)
    }

    override fun onFailure(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun onNotAuthorized() {}
}
