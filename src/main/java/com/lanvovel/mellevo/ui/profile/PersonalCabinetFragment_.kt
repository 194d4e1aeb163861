/*
 * Wires the profile screen onto PersonalCabinetFragment in the AndroidAnnotations style. onCreate
 * installs a private notifier while init_ injects the beans and registers the fragment as a
 * listener. onViewCreated fires that notifier, and onViewChanged then binds the toolbar, the list
 * and the click handlers before running init and bindAdapter. The personal-cabinet bean's
 * setEditable drives the isEditable flag and the phone-edit controls. onResume formats the saved
 * phone number into the phone field. The companion's instance refers to the fragment while its
 * view exists.
 */
package com.lanvovel.mellevo.ui.profile

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_
import com.lanvovel.mellevo.bean.ProvideBeanWayForPay_
import com.lanvovel.mellevo.bean.ProviderBeanCreditCard_
import com.lanvovel.mellevo.bean.ProviderBeanPersonalCabinet_
import com.lanvovel.mellevo.io.account.savedPhoneNumber
import com.lanvovel.mellevo.ui.flows.changephone.startChangePhoneNumberActivity
import com.lanvovel.mellevo.utils.ScreenName
import ic.android.app.ext.getVersionName
import ic.android.app.getThisApp
import ic.android.storage.res.getResString
import ic.util.analytics.trackScreenStart
import org.androidannotations.api.builder.FragmentBuilder
import org.androidannotations.api.view.HasViews
import org.androidannotations.api.view.OnViewChangedListener
import org.androidannotations.api.view.OnViewChangedNotifier
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logError

class PersonalCabinetFragment_ : PersonalCabinetFragment(), HasViews, OnViewChangedListener {
    private var contentView_: View? = null
    private val onViewChangedNotifier_ = OnViewChangedNotifier()
    /**
     * Written only by the bean's setEditable override; the edit button's listener reads it at
     * click time, so clicks do nothing while it is false.
     */
    internal var isEditable: Boolean = false

    companion object {
        /**
         * Set in onCreateView and cleared in onDestroyView.
         */
        var instance: PersonalCabinetFragment_? = null
        @JvmStatic
        fun builder(): FragmentBuilder_ {
            return FragmentBuilder_()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment's own notifier stays current through init_ and super.onCreate, so the
        // registration in init_ attaches to it; the previous notifier is restored afterwards.
        val previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_)
        init_(savedInstanceState)
        super.onCreate(savedInstanceState)
        OnViewChangedNotifier.replaceNotifier(previousNotifier)
    }

    override fun <T : View> internalFindViewById(id: Int): T? {
        // Returns null before onCreateView and after onDestroyView, because contentView_ is null
        // then.
        return this.contentView_?.findViewById(id) as T?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        instance = this
        // A view from the superclass takes precedence; R.layout.profile is inflated only when it
        // returns null.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState)
        if (this.contentView_ == null) {
            this.contentView_ = inflater.inflate(R.layout.profile, container, false)
        }
        return this.contentView_
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.contentView_ = null
        // Releases view references so the destroyed view hierarchy is not kept alive.
        toolbar = null
        toolbarContainer = null
        rv = null
        instance = null
    }

    internal fun getPhoneNumberEditButton(): View {
        // requireView throws when the fragment has no view, so these getters, and setEditable, may
        // only run while the view exists.
        return this.requireView().findViewById(R.id.phoneNumberEditButton)
    }

    internal fun getPhoneNumberEditIndicator(): View {
        return this.requireView().findViewById(R.id.phoneNumberEditIndicator)
    }

    /**
     * Runs before super.onCreate, so these fields are assigned before the superclass's onCreate
     * executes; requireActivity needs the fragment to be attached.
     */
    private fun init_(savedInstanceState: Bundle?) {
        OnViewChangedNotifier.registerOnViewChangedListener(this as OnViewChangedListener)
        val activity = this.requireActivity()
        this.navigation = ProvideBeanNavigation_.getInstance_(activity)
        this.providerBeanCreditCard = ProviderBeanCreditCard_(activity)
        // setEditable is overridden so the bean's edit state also reaches this fragment: when
        // false, the edit button stops taking clicks and focus, and the indicator turns INVISIBLE,
        // keeping its layout space.
        this.providerBeanPersonalCabinet = object : ProviderBeanPersonalCabinet_(activity) {
            override fun setEditable(isEditable: Boolean) {
                this@PersonalCabinetFragment_.isEditable = isEditable
                this@PersonalCabinetFragment_.getPhoneNumberEditButton().isClickable = isEditable
                this@PersonalCabinetFragment_.getPhoneNumberEditButton().isFocusable = isEditable
                this@PersonalCabinetFragment_.getPhoneNumberEditIndicator().visibility = if (isEditable) View.VISIBLE else View.INVISIBLE
            }
        }
        this.provideBeanWayForPay = ProvideBeanWayForPay_.getInstance_(activity)
    }

    private fun getAppVersionTextView(): TextView {
        return this.requireView().findViewById(R.id.appVersionTextView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment_ = this
        val activity = fragment_.requireActivity()
        // Calls onViewChanged, which was registered in init_; this must come after
        // super.onViewCreated so that the view exists.
        fragment_.onViewChangedNotifier_.notifyViewChanged(fragment_)
        // Produces "<appVersion string>: <versionName>".
        getAppVersionTextView().text = "${getResString(R.string.appVersion)}: ${getThisApp().getVersionName()}"
        // The flag is read on each click, so later setEditable calls take effect without rebinding
        // the listener.
        getPhoneNumberEditButton().setOnClickListener { if (fragment_.isEditable) activity.startChangePhoneNumberActivity() }
    }

    override fun onViewChanged(hasViews: HasViews) {
        toolbar = hasViews.internalFindViewById(R.id.toolbar)
        toolbarContainer = hasViews.internalFindViewById(R.id.toolbarContainer)
        rv = hasViews.internalFindViewById(R.id.rv)
        val rootClickNoting = hasViews.internalFindViewById<View>(R.id.root_click_noting)
        val rootAddNewCard = hasViews.internalFindViewById<View>(R.id.root_add_new_card)
        // Either view may be absent from the layout; a missing one just gets no listener.
        rootClickNoting?.setOnClickListener { this@PersonalCabinetFragment_.clickNoting() }
        rootAddNewCard?.setOnClickListener { this@PersonalCabinetFragment_.clickAddNewCard() }
        // Runs only after toolbar, toolbarContainer and rv are assigned, in this fixed order.
        this.initGoogleAnalytic()
        this.init()
        this.bindAdapter()
    }

    private fun getPhoneEditText(): EditText {
        return this.requireView().findViewById(R.id.phone_text)
    }

    override fun onResume() {
        super.onResume()
        trackScreenStart(ScreenName.PROFILE.screenName)
        val activity = this@PersonalCabinetFragment_.requireActivity()
        // The host activity must contain inbox_btn, since this call sits outside the try block.
        activity.findViewById<View>(R.id.inbox_btn).visibility = View.INVISIBLE
        try {
            // Removes every "+38"; a null saved number becomes an empty string.
            val savedPhone = savedPhoneNumber?.replace("+38", "").orEmpty()
            logDebug { "savedPhoneNumber: $savedPhone" }
            // Shown as "+38 XXX XXX XX XX"; a number shorter than 10 digits ends up in the catch below
            savedPhone.replace(" ", "").let {
                // Example: "+380501234567" becomes "0501234567", and its slices give "050", "123",
                // "45" and "67".
                val code = it.substring(0, 3)
                val code2 = it.substring(3, 6)
                val code55 = it.substring(6, 8)
                val code77 = it.substring(8, 10)
                // Html.fromHtml greys out only the +38 prefix; the digits keep the EditText's own
                // colour.
                this@PersonalCabinetFragment_.getPhoneEditText().setText(Html.fromHtml("<font color=#dadada>+38 </font> $code $code2 $code55 $code77"))
            }
        } catch (e: Exception) {
            logError(e) { "Failure to show phone" }
        }
    }

    /**
     * Returned by builder(); build creates the subclass and attaches the collected args as its
     * arguments.
     */
    class FragmentBuilder_ : FragmentBuilder<FragmentBuilder_, PersonalCabinetFragment>() {
        override fun build(): PersonalCabinetFragment {
            val fragment_ = PersonalCabinetFragment_()
            fragment_.arguments = this.args
            return fragment_
        }
    }
}
