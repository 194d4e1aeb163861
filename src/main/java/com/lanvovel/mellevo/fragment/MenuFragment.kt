/*
 * Shows the main screen's menu as a fragment. Its buttons log analytics and then either start an
 * activity or hand off to the host activity's redirector. View lookup runs through an
 * OnViewChangedNotifier. onCreate registers the fragment as a listener and fetches its beans.
 * onViewCreated then fires onViewChanged, which finds the views, fades in three boxes one after
 * another and sets up the toolbar. The activity's inbox button is hidden while the menu is shown
 * and made visible again on back or when the view is destroyed.
 */
package com.lanvovel.mellevo.fragment

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.bean.ProvideBeanExit_
import com.lanvovel.mellevo.bean.ProvideBeanNavigation
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_
import com.lanvovel.mellevo.bean.ProviderBeanNotification
import com.lanvovel.mellevo.bean.ProviderBeanNotification_
import com.lanvovel.mellevo.bean.core.BeanClick
import com.lanvovel.mellevo.bean.preference.PreferencesBean
import com.lanvovel.mellevo.bean.preference.PreferencesBean_
import com.lanvovel.mellevo.databinding.FragmentMenuBinding
import com.lanvovel.mellevo.fragment.core.BaseFragment
import com.lanvovel.mellevo.io.analytics.logAnalyticsMenuCharityEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsMenuLevelChanceEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsMenuVouchersEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsMenuWalletEvent
import com.lanvovel.mellevo.navigat.NavigatorManager
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager
import com.lanvovel.mellevo.res.Resource
import com.lanvovel.mellevo.ui.charity.CharityActivity
import com.lanvovel.mellevo.ui.coupons.CouponsActivity
import com.lanvovel.mellevo.ui.lottery.LotteryActivity
import com.lanvovel.mellevo.ui.main.MainActivity
import com.lanvovel.mellevo.ui.wallet.WalletActivity
import com.lanvovel.mellevo.utils.ScreenName
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ic.util.analytics.trackEvent
import ic.util.analytics.trackScreenStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.androidannotations.api.view.HasViews
import org.androidannotations.api.view.OnViewChangedListener
import org.androidannotations.api.view.OnViewChangedNotifier
import ua.mellevo.common.log.logError
import ua.mellevo.common.log.logWarning

/**
 * Implements HasViews so the notifier can resolve view ids through this fragment, and
 * OnViewChangedListener so it is called back once the view exists.
 */
class MenuFragment : BaseFragment(), HasViews, OnViewChangedListener {

    var bean: BeanClick? = null

    var preferencesBean: PreferencesBean? = null

    var providerBeanNotification: ProviderBeanNotification? = null

    /**
     * box1, box2 and box3 are the fade-in targets. They are looked up in onViewChanged and cleared
     * in onDestroyView.
     */
    var box1: View? = null

    var box2: View? = null

    var box3: View? = null

    /**
     * Collects the listeners registered while onCreate runs, then replays them in onViewCreated.
     */
    private val onViewChangedNotifier_ = OnViewChangedNotifier()

    private var nullableBinding: FragmentMenuBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = nullableBinding ?: throw IllegalArgumentException("Required value was null.")

    override fun onCreate(savedInstanceState: Bundle?) {
        // Swaps in this fragment's notifier as the current one, so the registration in onPreCreate
        // lands here. The previous notifier is restored afterwards so other components keep
        // theirs.
        val contentView_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_)
        onPreCreate()
        super.onCreate(savedInstanceState)
        OnViewChangedNotifier.replaceNotifier(contentView_)
    }

    /**
     * Resolves ids against the inflated root, so it only works after onCreateView has stored the
     * binding.
     */
    override fun <T : View> internalFindViewById(id: Int): T? {
        return binding.root.findViewById<T>(id)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        return FragmentMenuBinding.inflate(inflater, container, false)
            .also { nullableBinding = it }
            .apply {
                walletButton.setOnClickListener {
                    logAnalyticsMenuWalletEvent()
                    WalletActivity.start(requireActivity())

                }

                charityButton.setOnClickListener {
                    logAnalyticsMenuCharityEvent()
                    // Unlike the other buttons, charity also sends a trackEvent with the screen
                    // name alongside its analytics log.
                    trackEvent(ScreenName.HOME_BLAGO.screenName)
                    CharityActivity.start(requireActivity(), null)

                }

                couponsButton.setOnClickListener {
                    logAnalyticsMenuVouchersEvent()
                    CouponsActivity.start(requireActivity())

                }

                levelChanceButton.setOnClickListener {
                    logAnalyticsMenuLevelChanceEvent()
                    LotteryActivity.start(requireActivity())

                }

                // The menu's other entries go where the main screen's redirector sends them.
                val redirector = (requireActivity() as MainActivity).redirector
                promosButton.setOnClickListener { redirector.goToArticles() }
                aboutCompanyButton.setOnClickListener { redirector.goToAboutCompany() }
                marketButton.setOnClickListener { redirector.goToMarket() }
                profileButton.setOnClickListener { redirector.goToProfile() }
                stationsMapButton.setOnClickListener { redirector.goToStationsMap() }
                // The close button takes the same path as a system back press.
                close.setOnClickListener { backPressed() }
            }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears every view reference so nothing outlives the destroyed view hierarchy, and so the
        // animation coroutine sees box2 and box3 as null.
        nullableBinding = null
        toolbar = null
        toolbarContainer = null
        box1 = null
        box2 = null
        box3 = null

        // Undoes the hiding done in onResume and initView.
        requireActivity().findViewById<View>(R.id.inbox_btn).visibility = View.VISIBLE
    }

    /**
     * Runs before super.onCreate, so the listener registration and all bean lookups happen before
     * any later lifecycle callback.
     */
    private fun onPreCreate() {
        OnViewChangedNotifier.registerOnViewChangedListener(this)
        navigation = ProvideBeanNavigation_.getInstance_(activity) as ProvideBeanNavigation
        bean = ProvideBeanExit_.getInstance_(activity) as BeanClick
        preferencesBean = PreferencesBean_.getInstance_(activity) as PreferencesBean
        providerBeanNotification = ProviderBeanNotification_.getInstance_(activity) as ProviderBeanNotification
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Calls onViewChanged on every listener registered in onPreCreate, which here is this
        // fragment. That happens once per created view.
        onViewChangedNotifier_!!.notifyViewChanged(this@MenuFragment)
    }

    override fun onViewChanged(hasViews: HasViews) {
        toolbar = hasViews.internalFindViewById<Toolbar?>(R.id.toolbar)
        toolbarContainer = hasViews.internalFindViewById<RelativeLayout?>(R.id.toolbarContainer)
        box1 = hasViews.internalFindViewById<View?>(R.id.box1)
        box2 = hasViews.internalFindViewById<View?>(R.id.box2)
        box3 = hasViews.internalFindViewById<View?>(R.id.box3)
        run {

            // Layouts without this view get no click handler. Where it exists, a tap calls
            // clickNoting.
            val view_root_click_noting: View? = hasViews.internalFindViewById<View?>(R.id.root_click_noting)
            if (view_root_click_noting != null) {
                view_root_click_noting.setOnClickListener { clickNoting() }
            }
        }
        // Runs after all lookups above, since the animation reads box1 to box3.
        startAnim()
        initView()
    }

    override fun onResume() {
        super.onResume()
        trackScreenStart(ScreenName.HOME_MENU.screenName)
        // Hides the inbox button again on every resume, including the return from an activity
        // started by a menu button.
        requireActivity().findViewById<View>(R.id.inbox_btn).visibility = View.INVISIBLE
    }

    private fun startAnim() {
        // Uses the view's lifecycle scope, so the delay and the fade are cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                delay(200)
                anim(box1)
            } catch (e: NullPointerException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                logError(e)
            }
        }
    }

    /**
     * Fades the view to alpha 1 over 350 ms; a null view is ignored. When one box starts fading,
     * its listener starts the next box that still has alpha exactly 0. Example: box1 starts at
     * about 200 ms. Its listener waits 200 ms, finds box2 at 0 and starts it at about 400 ms. By
     * about 600 ms box2 is partly visible, so box3 starts. box3's listener then finds neither box
     * at 0 and stops.
     */
    fun anim(animatedView: View?) {
        if (animatedView == null) return
        animatedView
            .animate()
            .alpha(1f)
            .setDuration(350)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    // Fades in the next still hidden box shortly after this one starts
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(200)
                        // Stops the chain once onDestroyView has cleared the boxes.
                        if (box2 == null || box3 == null) return@launch
                        if (box2?.alpha == 0f) {
                            try {
                                anim(box2)
                            } catch (e: NullPointerException) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                                logError(e)
                            }
                        } else if (box3?.alpha == 0f) {
                            try {
                                anim(box3)
                            } catch (e: NullPointerException) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                                logError(e)
                            }
                        }
                    }
                }

                override fun onAnimationEnd(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            }).start()
    }


    fun initView() {
        requireActivity().findViewById<View>(R.id.inbox_btn).visibility = View.INVISIBLE
        // Builds the toolbar with the FAQ action. clickToToolbarSettings handles that action by
        // moving to the FAQ fragment.
        MangerMainActivity(baseActivity, this).initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_WITH_FAQ)
    }

    override fun clickToToolbarSettings() {
        NavigatorManager().getManagerMain(baseActivity).moveFragmentTo(ResourceManager.FAQ_FRAGMENT)
    }

    /**
     * Hides the FAQ view first. If no fragment is tagged as home, it navigates back to home;
     * otherwise it removes only this fragment. The inbox button is shown again afterwards.
     */
    override fun backPressed() {
        try {
            requireActivity().findViewById<View>(R.id.faq).visibility = View.INVISIBLE
            try {
                if (baseActivity.supportFragmentManager.findFragmentByTag(Resource.HOME_FRAGMENT) == null) {
                    navigation?.backToHome()
                } else {
                    navigation?.removeFragmentMain(this)
                }
            } catch (e: NullPointerException) {
            }
            requireActivity().findViewById<View>(R.id.inbox_btn).visibility = View.VISIBLE

        } catch (e: Exception) {
            // Catches failures such as requireActivity throwing when the fragment is already
            // detached, and logs them as a warning instead of crashing.
            logWarning(e) { "backPressed exception" }
        }
    }

    companion object {
        /**
         * Creates a fragment with no arguments; everything it needs comes from the host activity.
         */
        fun newInstance(): Fragment = MenuFragment()
    }
}
