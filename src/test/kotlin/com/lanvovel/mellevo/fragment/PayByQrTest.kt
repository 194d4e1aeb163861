package com.lanvovel.mellevo.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.lanvovel.mellevo.FuelingFragment
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.StandIn
import com.lanvovel.mellevo.activity.SplashActivity
import com.lanvovel.mellevo.api.models.Fuel
import com.lanvovel.mellevo.api.models.Service
import com.lanvovel.mellevo.model.payment.PayableOrder
import com.lanvovel.mellevo.model.payment.ext.fromBundle
import com.lanvovel.mellevo.ui.main.MainActivity
import com.lanvovel.mellevo.ui.map.Screens
import com.lanvovel.mellevo.ui.payment.PaymentActivity
import com.lanvovel.mellevo.ui.payment.addcard.AddPaymentCardActivity
import com.lanvovel.mellevo.ui.payment.selectpaymentmethod.SelectPaymentMethodActivity
import ic.android.ms.google.pay.GooglePayActivity
import ic.android.ms.google.pay.invoice.GooglePayInvoice
import ic.android.ms.google.pay.invoice.ext.fromBundle
import java.net.URL
import utils.BundleKey
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Paying by QR: a pump's code (the fuel, the litres, the order, the payment, the refuelling), a coffee machine's or a bill's. */
@RunWith(RobolectricTestRunner::class)
class PayByQrTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StandIn.start() }
    }

    @After fun stopKoin() {
        org.koin.core.context.stopKoin()
        // no test's activity is destroyed here: the paying fragments' handles would outlive it into the next test
        SelectCountGasFragment.instance = null
        ConfirmOrderFragment_.instance = null
    }

    /** Signs in, then opens the app through [link] (the pump's QR link, as the phone's camera app does), if any. */
    private fun open(phone: String, link: String? = null, before: () -> Unit = {}): Activity {
        val main = StandIn.signIn(phone)
        before()
        Screens.track()
        link ?: return main
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        return StandIn.launch(Intent(app, SplashActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse(link)), 4000)
    }

    /** Opens the scanner from the main screen and hands it [code], as the camera does once it reads one. */
    private fun scan(main: Activity, code: String) {
        StandIn.reach(main.findViewById(R.id.qr_type)).performClick()
        StandIn.follow(main, 1000)
        StandIn.see(main, "Point the camera at the QR code")
        val scanner = (main as MainActivity).supportFragmentManager.fragments.filterIsInstance<QRTypeFragment>().single()
        scanner.qr.handleResult(Result(code, null, null, BarcodeFormat.QR_CODE))
        StandIn.follow(main, 1500)
    }

    /** Chooses [method] among the payment methods the app opened over [main]; hands the payment's result back to [main]. */
    private fun pay(main: Activity, method: String) {
        val select = StandIn.follow(main, 2500)
        assertTrue("got $select", select is SelectPaymentMethodActivity)
        StandIn.reach(Screens.item(select.findViewById(R.id.paymentMethodsListView), method)).performClick()
        val payment = Screens.last<PaymentActivity>()
        Screens.returnResult(select, payment)
        StandIn.follow(payment, 2500)
        Screens.returnResult(payment, main)
    }

    /** Chooses the pump's fuel on [main] and orders it with [value] in the order screen's [field] (litres or amount). */
    private fun order(main: Activity, field: Int, value: String) {
        StandIn.reach(main.findViewById(R.id.done_select_type_gas)).performClick()
        StandIn.follow(main, 1500)
        StandIn.reach(main.findViewById<TextView>(field)).text = value
        StandIn.reach(main.findViewById(R.id.done_select_count_gas)).performClick()
    }

    /** The done screen of type [T] once the app shows it over [main] (the fuelling dialog's sign, the waiting dialog's wheel animate endlessly). */
    private inline fun <reified T : Fragment> doneScreen(main: Activity): T {
        val fragments = (main as MainActivity).supportFragmentManager
        StandIn.stepUntil(main) { fragments.fragments.any { it is T && it.view != null } }
        return fragments.fragments.filterIsInstance<T>().single()
    }

    /** A card added on the payment provider's form (the stand-in's form finishes at once); its last four digits. */
    private fun addCard(): String {
        val card = JSONObject(Screens.call("POST", "ps/wallet/cards", "{}"))
        URL(card.getString("url")).readText()
        return card.getLong("id").rem(10000).toString().padStart(4, '0')
    }

    @Test
    fun aPumpQrLinkLeadsToTheFuelTheOrderAndTheDeclinedCardPayment() {
        var pan = ""
        val main = open("+380501120001", "https://qr.testhost.example/qr/NA-MQ") { pan = addCard() }
        assertTrue("got $main", main is MainActivity)
        StandIn.reach(main.findViewById(R.id.done_select_type_gas)).performClick()
        StandIn.follow(main, 1500)
        // the litres screen (over the fuel's screen): the station, the pump, the price per litre and the total
        val litres = SelectCountGasFragment.instance!!.requireView()
        listOf("Station", "Kyiv, Peremohy Ave, 101", "Pump 1", "56.99 UAH/L", "Total")
            .forEach { StandIn.see(listOf(litres), it) }
        StandIn.reach(main.findViewById<TextView>(R.id.num_count_gas)).text = "10"
        StandIn.reach(main.findViewById(R.id.done_select_count_gas)).performClick()
        val select = StandIn.follow(main, 2500)
        assertTrue("got $select", select is SelectPaymentMethodActivity)
        StandIn.see(select, "To pay: 569.90 UAH")

        val card = Screens.item(select.findViewById(R.id.paymentMethodsListView), pan)
        assertFalse("a card's row shows no Google Pay mark", card.findViewById<View>(R.id.gp).isShown)
        listOf(R.id.nameTextView, R.id.noteTextView).forEach { StandIn.reach(card.findViewById(it)) }
        StandIn.reach(card).performClick()
        val payment = Screens.last<PaymentActivity>()
        Screens.returnResult(select, payment)
        StandIn.follow(payment, 2500)
        assertTrue(payment.isFinishing)
        Screens.returnResult(payment, main)
        StandIn.follow(main, 500)
        assertEquals("The payment was declined by the bank.", ShadowToast.getTextOfLatestToast())
        val order = PayableOrder.fromBundle(payment.intent.extras!!.getBundle("order")!!)
        val saved = JSONObject(Screens.call("GET", "orders/common/${order.id}"))
        assertEquals("declined", saved.getString("status"))
        assertEquals(569.9, saved.getDouble("amount"), 0.001)
    }

    @Test
    fun theGooglePayRowShowsItsWordAndOpensGooglePayWithTheOrdersInvoice() {
        val main = open("+380501120009", "https://qr.testhost.example/qr/NA-MQ")
        order(main, R.id.num_count_gas, "3")
        val select = StandIn.follow(main, 2500)
        assertTrue("got $select", select is SelectPaymentMethodActivity)
        // the Google Pay row's mark, missing art: its placeholder, the image of the word, with nothing over it
        val list = select.findViewById<ViewGroup>(R.id.paymentMethodsListView)
        val row = (0 until list.childCount).map(list::getChildAt).single { it.findViewById<View>(R.id.gp).isShown }
        val mark = StandIn.reach(row.findViewById<ImageView>(R.id.gp))
        assertNull("nothing covers the mark", mark.drawable)
        assertEquals(R.drawable.ic_google_pay, shadowOf(mark.background).createdFromResId)
        assertTrue("the mark is the word's image, ${mark.background}", mark.background is BitmapDrawable)

        StandIn.reach(row).performClick()
        val payment = Screens.last<PaymentActivity>()
        Screens.returnResult(select, payment)
        // the payment screen starts the Google Pay screen (whose Play services sheet doesn't run here) with the order's invoice
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        StandIn.waitFor(payment) { shadowOf(app).peekNextStartedActivity() != null }
        val googlePay = shadowOf(app).nextStartedActivity
        assertEquals(GooglePayActivity::class.java.name, googlePay.component!!.className)
        val invoice = GooglePayInvoice.fromBundle(googlePay.extras!!.getBundle(BundleKey.INVOICE.key)!!)
        val order = PayableOrder.fromBundle(payment.intent.extras!!.getBundle("order")!!)
        // 3 l of A-95 at 56.99
        assertEquals(170.97, order.amountUah, 0.001)
        assertEquals(order.amountUah, invoice.amountUah.toDouble(), 0.001)
        assertEquals("wayforpay" to "stand_in_merchant", invoice.gateway to invoice.gatewayMerchantId)
    }

    @Test
    fun aPumpQrLinkPaidWithBonusesEndsOnTheDoneScreenOnceRefuelled() {
        val main = open("+380501120006", "https://qr.testhost.example/qr/NA-MQ") {
            Screens.call("POST", "bonus/certificates", """{"number":"CERT100000000001"}""")
        }
        order(main, R.id.num_count_gas, "10")
        pay(main, "Bonus account")
        val done = doneScreen<DonePayFuelFragment>(main)
        val texts = StandIn.texts(done.requireView())
        assertTrue(texts.toString(), texts.any { it.contains("569.9") })
        assertEquals(430.1, JSONObject(Screens.call("GET", "bonus/balance")).getDouble("available"), 0.001)
    }

    @Test
    fun anAmountTypedWithTheLitresEmptyOrdersByAmount() {
        val main = open("+380501120008", "https://qr.testhost.example/qr/NA-NQ") {
            Screens.call("POST", "bonus/certificates", """{"number":"CERT100000000002"}""")
        }
        order(main, R.id.num_price_fuel, "500.00")
        pay(main, "Bonus account")
        // 500 UAH of A-95 at 56.99 is 8.77 l
        val texts = StandIn.texts(doneScreen<DonePayFuelFragment>(main).requireView())
        assertTrue(texts.toString(), texts.contains("8.77") && texts.any { it.contains("500.0") })
    }

    @Test
    fun theLitresLeftEmptyOrderThePrefilledAmount() {
        val main = open("+380501120004", "https://qr.testhost.example/qr/NA-MQ")
        StandIn.reach(main.findViewById(R.id.done_select_type_gas)).performClick()
        StandIn.follow(main, 1500)
        StandIn.reach(main.findViewById(R.id.done_select_count_gas)).performClick()
        val select = StandIn.follow(main, 2500)
        assertTrue("got $select", select is SelectPaymentMethodActivity)
        // the prefilled amount: 30 l at 56.99
        StandIn.see(select, "To pay: 1709.70 UAH")
    }

    @Test
    fun moreLitresThanThePumpGivesAtOnceAreRefusedWithTheServersMessage() {
        val main = open("+380501120005", "https://qr.testhost.example/qr/NA-MQ")
        order(main, R.id.num_count_gas, "150")
        assertTrue(StandIn.follow(main, 1500) is MainActivity)
        assertEquals("No more than 100 l at a time.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aScannedPumpCodeOpensItsFuel() {
        val main = open("+380501120002")
        scan(main, "https://qr.testhost.example/qr/NA-Mw")
        StandIn.see(main, "54.49 UAH/L")
    }

    @Test
    fun aScannedCoffeeMachineCodeOpensItsDrinkPaidWithBonuses() {
        val main = open("+380501120007") { Screens.call("POST", "bonus/certificates", """{"number":"CERT010000000001"}""") }
        scan(main, "6206210201")
        val texts = StandIn.texts(main)
        assertTrue(texts.toString(), texts.contains("Cappuccino") && texts.any { it.startsWith("45.0") })
        StandIn.reach(main.findViewById(R.id.pay_coffee)).performClick()
        pay(main, "Bonus account")
        val done = doneScreen<DonePayCoffeeFragment>(main)
        assertTrue(StandIn.texts(done.requireView()).contains("Cappuccino"))
        assertEquals(55.0, JSONObject(Screens.call("GET", "bonus/balance")).getDouble("available"), 0.001)
    }

    @Test
    fun aScannedBillIsShownAndItsPaymentDeclined() {
        var pan = ""
        val main = open("+380501120003") { pan = addCard() }
        scan(main, "https://qr.testhost.example/qr/BILL-1001")
        val texts = StandIn.texts(main)
        assertTrue(texts.toString(), texts.contains("1001") && texts.any { it.startsWith("203.0") } && texts.any { it.contains("Classic hot dog") })

        StandIn.reach(main.findViewById(R.id.pay_order)).performClick()
        pay(main, pan)
        StandIn.follow(main, 500)
        assertEquals("The payment was declined by the bank.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theFuellingDialogKeepsItsFuelWhenItsScreenIsMadeAnew() {
        val fuel = Fuel().apply { service = Service(1, "A-95", null, null, 56.99, null, null, null) }
        // the screens are never made visible: the dialog's sign pulses endlessly, which no idling of the looper outlasts
        val host = { Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) } }
        val first = host().create().start().resume()
        first.get().supportFragmentManager.beginTransaction().add(android.R.id.content, FuelingFragment(fuel)).commitNow()
        // as when the phone turns or the app's process comes back: the screen and its fragments are made anew from their saved state
        val saved = Bundle()
        first.pause().stop().saveInstanceState(saved).destroy()
        val fueling = host().create(saved).start().get().supportFragmentManager.fragments.filterIsInstance<FuelingFragment>().single()
        assertEquals("A-95", fueling.name_fuel.text.toString())
    }

    /** Opens the card picker [picker] over [main] as the app's screens are added. */
    private fun openPicker(main: Activity, picker: Fragment): View {
        (main as MainActivity).supportFragmentManager.beginTransaction().add(R.id.fragment_container, picker).commitNow()
        StandIn.follow(main, 500)
        return picker.requireView()
    }

    @Test
    fun theBillsCardPickerShowsItsOwnScreenNotTheBaskets() {
        val main = open("+380501120010")
        val picker = openPicker(main, SelectCardFoQrFragment_.builder().build())
        // the basket's picker has a second add-card row of its own
        assertNull(picker.findViewById(R.id.root_add_new_card))
    }

    @Test
    fun theCardPickersAddANewCardFromTheirAddCardButton() {
        val main = open("+380501120011")
        val fuel = Fuel().apply { amount = 100.0 }
        val notOpened = listOf(SelectCardFoQrFragment_.builder().build(), SelectCardFragment_.builder().fuel(fuel).build()).filter {
            StandIn.reach(openPicker(main, it).findViewById<View>(R.id.btnAddNewCard)).performClick()
            shadowOf(main).nextStartedActivity?.component?.className != AddPaymentCardActivity::class.java.name
        }
        assertEquals(listOf<Fragment>(), notOpened)
    }
}
