/*
 * Runs the personal-cabinet screen: it shows the app version and the saved phone number, lists
 * payment cards, and offers delete-account, change-phone and logout actions. Setup happens in a
 * fixed order. onCreate installs this fragment's notifier and init_ registers the fragment on it
 * and fetches the beans. onCreateView inflates the binding, and onViewCreated fires
 * notifyViewChanged, which runs onViewChanged to find views, build the toolbar and link text, and
 * bind the card adapter. instance, the binding and the found views exist only between onCreateView
 * and onDestroyView.
 */
package com.lanvovel.mellevo.ui.profile

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_
import com.lanvovel.mellevo.bean.ProvideBeanWayForPay
import com.lanvovel.mellevo.bean.ProvideBeanWayForPay_
import com.lanvovel.mellevo.bean.ProviderBeanCreditCard
import com.lanvovel.mellevo.bean.ProviderBeanCreditCard_
import com.lanvovel.mellevo.bean.ProviderBeanPersonalCabinet
import com.lanvovel.mellevo.bean.ProviderBeanPersonalCabinet_
import com.lanvovel.mellevo.databinding.ProfileBinding
import com.lanvovel.mellevo.fragment.core.BaseFragment
import com.lanvovel.mellevo.io.account.savedPhoneNumber
import com.lanvovel.mellevo.io.auth.setAuthorizationToken
import com.lanvovel.mellevo.io.payment.cards.getall.clearPaymentCardsCache
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity
import com.lanvovel.mellevo.ui.common.nav.logoutAndGoToAuth
import com.lanvovel.mellevo.ui.flows.changephone.startChangePhoneNumberActivity
import com.lanvovel.mellevo.ui.profile.impl.onClickDeleteAccount
import com.lanvovel.mellevo.utils.ScreenName

import ic.android.app.thisApp
import ic.android.app.ext.getVersionName
import ic.android.storage.res.getResString
import ic.base.strings.ext.replaceAllSubstring
import ic.util.analytics.trackScreenStart

import org.androidannotations.api.view.HasViews
import org.androidannotations.api.view.OnViewChangedListener
import org.androidannotations.api.view.OnViewChangedNotifier

import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logError

class PersonalCabinetFragment : BaseFragment(), HasViews, OnViewChangedListener {
    
    /**
     * Assigned in onViewChanged and cleared in onDestroyView; bindAdapter dereferences it with !!,
     * so the layout must contain R.id.rv.
     */
    var rv: RecyclerView? = null

    var providerBeanCreditCard: ProviderBeanCreditCard? = null

    @JvmField
    var providerBeanPersonalCabinet: ProviderBeanPersonalCabinet? = null

    var provideBeanWayForPay: ProvideBeanWayForPay? = null

    /**
     * Written only by the setEditable override in init_, and it gates whether the phone edit
     * button starts the change-phone flow.
     */
    internal var isEditable: Boolean = false

    companion object {
        /**
         * Set in onCreateView and cleared in onDestroyView, so it is non-null only while this
         * fragment's view exists.
         */
        var instance: PersonalCabinetFragment? = null

        @JvmStatic
        fun newInstance(): Fragment {
            return PersonalCabinetFragment()
        }
    }

    /**
     * Its only effect is hiding the soft keyboard for this fragment's view; onViewChanged calls it
     * before init.
     */
    fun initGoogleAnalytic() {
        baseActivity.hideKeyboardFrom(baseActivity, view)
    }

    /**
     * Bound to root_add_new_card in onViewChanged; needs init_ to have created
     * provideBeanWayForPay.
     */
    fun clickAddNewCard() {
        provideBeanWayForPay!!.addCard(this)
    }
    
    /**
     * Only resets the adapter, whereas updatePaymentCards also clears the payment cards cache
     * first.
     */
    fun setCardName() {
        providerBeanCreditCard!!.resetAdapter()
    }

    fun init() {
        val mainMenuActivity = requireActivity()
        MangerMainActivity(baseActivity, this).initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW, R.string.personal_cabinet)

        // Without LinkMovementMethod the ClickableSpan set below would never receive taps.
        binding.deleteAccountTextView.movementMethod = LinkMovementMethod.getInstance()
        
        // The resource must contain both markers, with linkStart before linkEnd. For example, "Tap
        // $(linkStart)here$(linkEnd)" gives linkStart at 4 and linkEnd at 20, so the span is 4..8,
        // which is "here" in the stripped "Tap here".
        val resString = getResString(R.string.toDeleteAccountTapHere)
        var text = resString
            .replaceAllSubstring(
                "$(linkStart)" to "",
                "$(linkEnd)" to "",
            )

        // Span bounds are taken from the unreplaced text; the end is shifted back by the length of "$(linkStart)"
        val spannableString = SpannableString(text).apply {
            setSpan(
                ForegroundColorSpan(0xFFCC1616.toInt()),
                resString.indexOf("$(linkStart)"),
                resString.indexOf("$(linkEnd)") - 12,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // TypefaceSpan(Typeface) exists only from API 28, so older devices get the colour and
            // click but not the bold font.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P) {
                val typeface = thisApp.resources.getFont(R.font.mellevo_sans_pro_bold)
                setSpan(
                    TypefaceSpan(typeface),
                    resString.indexOf("$(linkStart)"),
                    resString.indexOf("$(linkEnd)") - 12,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClickDeleteAccount(mainMenuActivity)
                    }
                    // Does not call super, so the default link colour and underline are not
                    // applied and the ForegroundColorSpan colour remains visible.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                },
                resString.indexOf("$(linkStart)"),
                resString.indexOf("$(linkEnd)") - 12,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        
        binding.deleteAccountTextView.text = spannableString
    }

    /**
     * Runs last in onViewChanged, after rv has been found; it passes false and null to
     * initCardAdapter.
     */
    private fun bindAdapter() {
        providerBeanCreditCard!!.initCardAdapter(rv!!, false, null)
    }

    fun updatePaymentCards() {
        clearPaymentCardsCache()
        providerBeanCreditCard!!.resetAdapter()
    }

    /**
     * Editing mode is switched off before leaving. navigation may be null, in which case no back
     * navigation happens, but the keyboard is still hidden if a view has focus.
     */
    override fun backPressed() {
        if (providerBeanPersonalCabinet!!.isEnable()) {
            providerBeanPersonalCabinet!!.setEnable(false)
        }

        navigation?.backToMenu()
        if (baseActivity.currentFocus != null) baseActivity.hideKeyboardFrom(baseActivity, baseActivity.currentFocus)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainMenuActivity = requireActivity()
        // Dispatches to listeners registered on onViewChangedNotifier, which is this fragment via
        // init_, so onViewChanged runs here, after the binding exists.
        onViewChangedNotifier.notifyViewChanged(this)

        binding.appVersionTextView.text = "${getResString(R.string.appVersion)}: ${thisApp.getVersionName()}"

        binding.phoneNumberEditButton.setOnClickListener {
            // The button's clickability is also toggled by setEditable; this check guards against
            // a click arriving while editing is off.
            if (isEditable) mainMenuActivity.startChangePhoneNumberActivity()
        }

        binding.exitPersonalCabinet.setOnClickListener {
            // The token is cleared before navigating to auth.
            setAuthorizationToken(null)
            mainMenuActivity.logoutAndGoToAuth()
        }
    }

    /**
     * Looked up on each access; requireView throws if the view is gone.
     */
    private val phoneEditText: EditText
        get() = requireView().findViewById(R.id.phone_text)

    override fun onResume() {
        super.onResume()
        trackScreenStart(ScreenName.PROFILE.screenName)

        val mainMenuButton = requireActivity().findViewById<View>(R.id.inbox_btn)
        // Hides the activity's inbox button; nothing in this fragment makes it visible again.
        mainMenuButton.visibility = View.INVISIBLE

        try {
            // For "+38 050 123 45 67", removing "+38" and the spaces leaves "0501234567", which is
            // shown as "+38 050 123 45 67" with a grey prefix. A null number becomes "", and any
            // string under 10 characters makes substring throw. That exception is caught and
            // logged, and the field is left unchanged.
            savedPhoneNumber?.replace("+38", "").orEmpty().let { savedPhoneNumber ->
                logDebug { "savedPhoneNumber: $savedPhoneNumber" }
                savedPhoneNumber.replace(" ", "").let { savedPhoneNumber2 ->
                    phoneEditText.setText(Html.fromHtml("<font color=#dadada>+38 </font> ${savedPhoneNumber2.substring(0, 3)} ${savedPhoneNumber2.substring(3, 6)} ${savedPhoneNumber2.substring(6, 8)} ${savedPhoneNumber2.substring(8, 10)}"))
                }
            }
        } catch (t: Exception) {
            logError(t) { "Failure to show phone" }
        }
    }

    /**
     * Throws IllegalArgumentException outside the onCreateView–onDestroyView window.
     */
    internal val binding: ProfileBinding get() = requireNotNull(mutableBinding)

    /**
     * Drops every view reference and the static instance so nothing keeps the destroyed view
     * hierarchy alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mutableBinding = null
        toolbar = null
        toolbarContainer = null
        rv = null
        instance = null
    }

    private var mutableBinding: ProfileBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        instance = this
        mutableBinding = ProfileBinding.inflate(inflater, container, false)
        // The base class's view is not used; the binding root is what gets returned.
        super.onCreateView(inflater, container, savedInstanceState) ?: binding
        return binding.root
    }

    private val onViewChangedNotifier = OnViewChangedNotifier()

    /**
     * replaceNotifier returns the previously installed notifier. Swapping this fragment's own
     * notifier in around init_ makes the listener registration land on it, and the old one is
     * restored afterwards.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val contentView = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier)
        init_(savedInstanceState)
        super.onCreate(savedInstanceState)
        OnViewChangedNotifier.replaceNotifier(contentView)
    }

    /**
     * Looks views up through internalFindViewById, so it only finds them once the binding is
     * inflated. The order is keyboard, toolbar and link text, then adapter.
     */
    override fun onViewChanged(hasViews: HasViews) {
        toolbar = hasViews.internalFindViewById(R.id.toolbar)
        toolbarContainer = hasViews.internalFindViewById(R.id.toolbarContainer)
        rv = hasViews.internalFindViewById(R.id.rv)
        val root: View? = hasViews.internalFindViewById(R.id.root_click_noting)
        val root_add_new_card: View? = hasViews.internalFindViewById(R.id.root_add_new_card)
        
        if (root != null) {
            root.setOnClickListener { clickNoting() }
        }
        if (root_add_new_card != null) {
            root_add_new_card.setOnClickListener { clickAddNewCard() }
        }

        Unit.run {
            initGoogleAnalytic()
        }

        Unit.run {
            init()
        }

        Unit.run {
            bindAdapter()
        }
    }

    /**
     * requireActivity needs the fragment to be attached, which holds during onCreate.
     */
    private fun init_(savedInstanceState: Bundle?) {
        OnViewChangedNotifier.registerOnViewChangedListener(this as OnViewChangedListener)
        val mainMenuActivity = requireActivity()
        val context = mainMenuActivity as Context
        navigation = ProvideBeanNavigation_
            .getInstance_(context)
        providerBeanCreditCard = ProviderBeanCreditCard_.getInstance_(context)
        providerBeanPersonalCabinet = object: ProviderBeanPersonalCabinet_(mainMenuActivity){
            // The override writes to binding, so setEditable must only be called while the view
            // exists.
            override fun setEditable(value: Boolean) {
                this@PersonalCabinetFragment.isEditable = value
                binding.phoneNumberEditButton.isClickable = value
                binding.phoneNumberEditButton.isFocusable = value
                binding.phoneNumberEditIndicator.visibility = if (value) View.VISIBLE else View.INVISIBLE
            }
        }
        provideBeanWayForPay = ProvideBeanWayForPay_
            .getInstance_(context)
    }

    /**
     * Returns null before onCreateView or after onDestroyView, because mutableBinding is null
     * then.
     */
    override fun <T : View> internalFindViewById(id: Int): T? {
        val root = mutableBinding?.root
        return root?.findViewById(id)
    }
    
}
