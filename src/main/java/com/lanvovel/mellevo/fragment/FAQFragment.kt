/*
 * Shows the FAQ as an inflated layout and uses the AndroidAnnotations notifier pattern to bind the
 * toolbar and click targets once the view exists. The fragment registers on its own notifier in
 * onCreate and keeps the root view in contentView in onCreateView. onViewCreated then fires the
 * notifier, so onViewChanged finds views through internalFindViewById. The hotline row opens the
 * dialer with a number taken from resources. The companion factory returns a FAQComposeFragment,
 * so callers of newInstance get the Compose screen instead of this class.
 */
package com.lanvovel.mellevo.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_
import com.lanvovel.mellevo.bean.ProviderBeanFAQAdapter
import com.lanvovel.mellevo.fragment.core.BaseFragment
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager
import com.lanvovel.mellevo.utils.ScreenName
import ic.util.analytics.trackScreenStart
import org.androidannotations.api.view.HasViews
import org.androidannotations.api.view.OnViewChangedListener
import org.androidannotations.api.view.OnViewChangedNotifier

class FAQFragment : BaseFragment(), HasViews, OnViewChangedListener {

    private var contentView: View? = null

    private var providerBeanFAQAdapter: ProviderBeanFAQAdapter? = null

    private val onViewChangedNotifier = OnViewChangedNotifier()

    override fun backPressed() {
        navigation?.backToMenu()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Register this fragment with its own notifier, then restore the previous one
        val previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier)
        // The static register call attaches to whichever notifier is current, so the swap above
        // must come first.
        OnViewChangedNotifier.registerOnViewChangedListener(this)
        navigation = ProvideBeanNavigation_.getInstance_(activity)
        providerBeanFAQAdapter = activity?.let { ProviderBeanFAQAdapter.getInstance(it) }
        super.onCreate(savedInstanceState)
        OnViewChangedNotifier.replaceNotifier(previousNotifier)
    }

    /**
     * Returns null until onCreateView sets contentView and again after onDestroyView clears it, so
     * the lookups in onViewChanged rely on that order.
     */
    override fun <T : View> internalFindViewById(id: Int): T? = contentView?.findViewById(id)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        contentView = super.onCreateView(inflater, container, savedInstanceState)
        // Inflates the layout when the base class supplies no view. attachToRoot is false because
        // the fragment manager adds the returned view itself.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.faq_fragment, container, false)
        }
        return contentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep the destroyed hierarchy. They
        // are set again if the view is recreated.
        contentView = null
        toolbar = null
        toolbarContainer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewChangedNotifier.notifyViewChanged(this)
        view.findViewById<View>(R.id.company_phone).setOnClickListener { clickPhone() }
    }

    override fun onViewChanged(hasViews: HasViews) {
        toolbar = hasViews.internalFindViewById<Toolbar>(R.id.toolbar)
        toolbarContainer = hasViews.internalFindViewById<RelativeLayout>(R.id.toolbarContainer)
        hasViews.internalFindViewById<View>(R.id.root_click_noting)?.setOnClickListener { clickNoting() }
        MangerMainActivity(baseActivity, this).initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW, R.string.faq)
    }

    override fun onResume() {
        super.onResume()
        trackScreenStart(ScreenName.FAQ.screenName)
    }

    fun clickPhone() {
        val phone = getString(R.string.hotlinePhoneNumberValue)
        setPhone(phone)
    }

    private fun setPhone(phone: String) {
        // ACTION_DIAL only fills in the number in the dialer and does not place the call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone}"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        baseActivity.startActivity(intent)
    }

    companion object {
        fun newInstance(): Fragment = FAQComposeFragment.newInstance()
    }

}
