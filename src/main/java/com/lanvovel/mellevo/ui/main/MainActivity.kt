package com.lanvovel.mellevo.ui.main

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.bean.ProvideBeanUpdate_
import com.lanvovel.mellevo.bean.ProviderBeanNotificationFCM_
import com.lanvovel.mellevo.fragment.ConfirmOrderFragment_
import com.lanvovel.mellevo.fragment.PayCoffeeFragment_
import com.lanvovel.mellevo.fragment.SelectCountGasFragment
import com.lanvovel.mellevo.ui.payment.PaymentActivity
import ic.android.app.thisApp
import ic.android.storage.res.getResString
import org.androidannotations.api.view.HasViews
import org.androidannotations.api.view.OnViewChangedListener
import org.androidannotations.api.view.OnViewChangedNotifier

/**
 * The main screen under the name the app starts it by. It is the AndroidAnnotations-style
 * subclass of the older activity.MainActivity (what its generated MainActivity_ did): it sets
 * the @EActivity layout and runs the @AfterViews init once the views are there. The fragment host,
 * the redirector and the push and deep-link handling stay in the parent. Of the parent's @Bean fields
 * it sets the two that init uses (push registration, update check).
 */
class MainActivity : com.lanvovel.mellevo.activity.MainActivity(), HasViews, OnViewChangedListener {

    private val onViewChangedNotifier_ = OnViewChangedNotifier()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The listener registers on this activity's own notifier; the previous one comes back
        // afterwards.
        val previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_)
        OnViewChangedNotifier.registerOnViewChangedListener(this)
        super.onCreate(savedInstanceState)
        ProviderBeanNotificationFCM = ProviderBeanNotificationFCM_.getInstance_(this)
        provideBeanUpdate = ProvideBeanUpdate_.getInstance_(this)
        OnViewChangedNotifier.replaceNotifier(previousNotifier)
        // Notifies the listener, which runs init with the views in place.
        setContentView(R.layout.crm_activity_main)
    }

    override fun <T : View> internalFindViewById(id: Int): T? = findViewById(id)

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        onViewChangedNotifier_.notifyViewChanged(this)
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        onViewChangedNotifier_.notifyViewChanged(this)
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        onViewChangedNotifier_.notifyViewChanged(this)
    }

    override fun onViewChanged(hasViews: HasViews) {
        init()
    }

    /**
     * The payment of a fuel order (SelectCountGasFragment), a bill (ConfirmOrderFragment) or a coffee
     * (PayCoffeeFragment_), which all start PaymentActivity from this activity: success goes on in the fragment that is
     * showing, a failure shows its message.
     */
    override fun onActivityResult(receivedActivityClass: Class<out Activity>, resultCode: Int, resultBundle: Bundle, isOriginalActivity: Boolean) {
        super.onActivityResult(receivedActivityClass, resultCode, resultBundle, isOriginalActivity)
        if (receivedActivityClass != PaymentActivity::class.java) return
        PaymentActivity.handleResult(
            resultBundle,
            onCanceled = {},
            onNetworkFailure = { Toast.makeText(thisApp, getResString(R.string.connectionFailure), Toast.LENGTH_LONG).show() },
            onPaymentError = { message -> Toast.makeText(thisApp, message ?: getResString(R.string.serverError), Toast.LENGTH_LONG).show() },
        ) {
            SelectCountGasFragment.instance?.notifyPaymentSuccess() ?: ConfirmOrderFragment_.instance?.notifyPaymentSuccess()
                ?: PayCoffeeFragment_.instance?.notifyPaymentSuccess()
        }
    }

}
