/*
 * Screen showing company information, built by hand against the AndroidAnnotations
 * view-notification contract and backed by view binding. onAttach fetches the navigation and
 * company beans. onCreate registers this fragment as a view-change listener, and onViewCreated
 * fires onViewChanged, which finds the toolbar and sets its title. Click listeners forward to the
 * company bean's actions. The binding is only valid between onCreateView and onDestroyView.
 */
package com.lanvovel.mellevo.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.bean.ProvideBeanCompany
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_
import com.lanvovel.mellevo.databinding.FragmentAboutCompanyBinding
import com.lanvovel.mellevo.fragment.core.BaseFragment
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager
import com.lanvovel.mellevo.utils.ScreenName
import ic.util.analytics.trackScreenStart
import org.androidannotations.api.builder.FragmentBuilder
import org.androidannotations.api.view.HasViews
import org.androidannotations.api.view.OnViewChangedListener
import org.androidannotations.api.view.OnViewChangedNotifier

class AboutCompanyFragment : BaseFragment(), HasViews, OnViewChangedListener {

    private var company: ProvideBeanCompany? = null

    private var nullableBinding: FragmentAboutCompanyBinding? = null

    /**
     * Throws if used before onCreateView or after onDestroyView, when nullableBinding is null.
     */
    private val binding: FragmentAboutCompanyBinding get() = requireNotNull(nullableBinding)

    private val onViewChangedNotifier = OnViewChangedNotifier()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigation = ProvideBeanNavigation_.getInstance_(context)
        company = ProvideBeanCompany.getInstance(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This fragment's notifier is current only while the superclass is being created
        val previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier)
        OnViewChangedNotifier.registerOnViewChangedListener(this)
        super.onCreate(savedInstanceState)
        OnViewChangedNotifier.replaceNotifier(previousNotifier)
    }

    override fun backPressed() {
        navigation?.backToMenu()
    }

    /**
     * Lets onViewChanged look up views through the binding's root.
     */
    override fun <T : View> internalFindViewById(id: Int): T? = binding.root.findViewById(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Reuses a view built by the superclass when there is one, and inflates the layout
        // otherwise.
        nullableBinding = if (view != null) FragmentAboutCompanyBinding.bind(view)
            else FragmentAboutCompanyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        toolbar = null
        toolbarContainer = null
        // Clearing these drops references to the destroyed view hierarchy, so later access through
        // binding fails fast.
        nullableBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Triggers onViewChanged, which must run after the binding is set so that
        // internalFindViewById can work.
        onViewChangedNotifier.notifyViewChanged(this)
        val inbox = requireActivity().findViewById<View>(R.id.inbox_btn)
        inbox.visibility = View.INVISIBLE
        binding.btnFacebook.setOnClickListener { company?.clickFacebook() }
        binding.companyPhone.setOnClickListener { company?.clickPhone() }
        binding.btnInstagram.setOnClickListener { company?.clickInstagram() }
        binding.btnEmail.setOnClickListener { company?.sendEmail() }
        // Passes the shown address text, unlike the email button, which calls sendEmail with no
        // arguments.
        binding.tvEmail.setOnClickListener { company?.sendEmail(binding.tvEmail.text.toString()) }
    }

    override fun onViewChanged(hasViews: HasViews) {
        toolbar = hasViews.internalFindViewById<Toolbar>(R.id.toolbar)
        toolbarContainer = hasViews.internalFindViewById<RelativeLayout>(R.id.toolbarContainer)
        // A click handler on this view, when it exists, goes to clickNoting.
        hasViews.internalFindViewById<View>(R.id.root_click_noting)?.setOnClickListener { clickNoting() }
        MangerMainActivity(baseActivity, this)
            .initToolbar(ResourceManager.ToolBarId.SIMPLE_TEXT_VIEW, R.string.aboutCompany)
        val inbox = requireActivity().findViewById<View>(R.id.inbox_btn)
        // Hides the host activity's inbox button. findViewById here returns a non-null View, so a
        // missing button would fail at runtime.
        inbox.visibility = View.INVISIBLE
    }

    class Builder : FragmentBuilder<Builder, AboutCompanyFragment>() {
        override fun build(): AboutCompanyFragment {
            val fragment = AboutCompanyFragment()
            // The fragment receives the arguments gathered by the builder.
            fragment.arguments = args
            return fragment
        }
    }

    companion object {
        fun builder() = Builder()
    }

    override fun onResume() {
        super.onResume()
        // Logs the About screen each time the fragment resumes.
        trackScreenStart(ScreenName.ABOUT.screenName)
    }
}
