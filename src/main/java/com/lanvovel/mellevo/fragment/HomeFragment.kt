/*
 * Shows the home screen: it inflates the home layout, places a banners view inside the banners
 * block, wires the toolbar and the host activity's inbox button, and starts data loading and
 * screen analytics on each resume. View lookups use an AndroidAnnotations notifier. onCreate
 * registers this fragment on its own notifier, onViewCreated fires it, and onViewChanged then
 * finds views through internalFindViewById, which reads contentView. The view, the toolbar fields
 * and the banners controller are released together in onDestroyView. Two back presses within one
 * second finish the activity.
 */
package com.lanvovel.mellevo.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.bean.ProvideBeanNavigation
import com.lanvovel.mellevo.bean.ProvideBeanNavigation_
import com.lanvovel.mellevo.fragment.core.BaseFragment
import com.lanvovel.mellevo.io.loadInitialDataSuspend
import com.lanvovel.mellevo.navigat.NavigatorManager
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager
import com.lanvovel.mellevo.ui.common.nav.logoutAndGoToAuth
import com.lanvovel.mellevo.ui.home.banners.BannersViewController
import com.lanvovel.mellevo.ui.home.banners.ext.loadIfNotAlreadyLoading
import com.lanvovel.mellevo.ui.home.util.redirect.HomeRedirect
import com.lanvovel.mellevo.ui.main.MainActivity
import com.lanvovel.mellevo.utils.ScreenName

import ic.android.ui.view.group.ext.setSingleChildView
import ic.gui.scope.AndroidGuiScope
import ic.system.funs.getCurrentEpochTimeMs
import ic.util.analytics.trackScreenStart

import kotlinx.coroutines.launch

import org.androidannotations.api.builder.FragmentBuilder
import org.androidannotations.api.view.HasViews
import org.androidannotations.api.view.OnViewChangedListener
import org.androidannotations.api.view.OnViewChangedNotifier

class HomeFragment : BaseFragment(), HasViews, OnViewChangedListener
{
    //region Var
    private var lastBackPressedTimeMs = 0L
    private  val onViewChangedNotifier_ = OnViewChangedNotifier()
    //endregion Var

    override fun onCreate(savedInstanceState: Bundle?) {
        // The static notifier is swapped so the registration below adds this fragment as a
        // listener on its own notifier. The previous notifier is restored after super.onCreate.
        val previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_)
        OnViewChangedNotifier.registerOnViewChangedListener(this)
        navigation = ProvideBeanNavigation_.getInstance_(activity) as ProvideBeanNavigation
        super.onCreate(savedInstanceState)
        OnViewChangedNotifier.replaceNotifier(previousNotifier)
    }

    override fun <T : View> internalFindViewById(viewId: Int): T? {
        // Before onCreateView and after onDestroyView this is null, so every lookup returns null
        // then.
        val view = contentView ?: return null
        return view.findViewById<T>(viewId)
    }

    // -- View --
    private var contentView: View? = null

    override fun onCreateView (
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The base class may supply a view. The home layout is inflated only when it returns null.
        contentView = super.onCreateView(inflater, container, savedInstanceState)
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.home, container, false)
        }
        contentView!!.apply {
            // The cast assumes the layout defines bannersBlock as a ViewGroup. A missing id fails
            // here with an exception.
            val bannersBlock = findViewById<View>(R.id.bannersBlock) as ViewGroup
            val scopeContext = bannersBlock.context
            // Banners are drawn in a GUI scope bound to the block's context, without decor insets
            val bannersView = bannersViewController.open(
                object : AndroidGuiScope {
                    override val context: Context get() = scopeContext
                    override val topDecorHeight: Float = 0F
                    override val bottomDecorHeight: Float = topDecorHeight
                    override fun redraw() {}
                }
            ) as View
            bannersView.layoutParams = ViewGroup.LayoutParams(0, 0)
            bannersViewController.updateView()
            // The block ends up with the banners view as its only child.
            bannersBlock.setSingleChildView(bannersView)
        }
        return contentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentView = null
        this.toolbar = null
        this.toolbarContainer = null

        // This pairs with the open call in onCreateView, so each new view hierarchy gets its own
        // opened banners view.
        this.bannersViewController.close()
    }

    override fun onViewCreated (
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This runs onViewChanged now that contentView is set, so the toolbar lookups can succeed.
        onViewChangedNotifier_.notifyViewChanged(this)
        // inbox_btn is looked up in the activity, not in this fragment's view.
        requireActivity().findViewById<View>(R.id.inbox_btn).apply {
            visibility = View.VISIBLE
            setOnClickListener { NavigatorManager().getManagerMain(baseActivity).moveFragmentTo(ResourceManager.INBOX_FRAGMENT) }
        }
    }

    //-- HasViews --
    override fun onViewChanged(hasViews: HasViews) {
        toolbar = hasViews.internalFindViewById<Toolbar>(R.id.toolbar)
        toolbarContainer = hasViews.internalFindViewById<RelativeLayout>(R.id.toolbarContainer)
        val rootClickNoting = hasViews.internalFindViewById<View>(R.id.root_click_noting)
        // root_click_noting may be absent from the layout, so the listener is attached only when
        // it is found.
        if (rootClickNoting != null) {
            rootClickNoting.setOnClickListener { clickNoting() }
        }

        // This runs after toolbar and toolbarContainer are assigned above.
        MangerMainActivity(baseActivity, this).initToolbar(ResourceManager.ToolBarId.SIMPLE)
    }

    // -- Class --
    override fun onResume() {
        super.onResume()

        baseActivity.hideKeyboardFrom(baseActivity, requireView())

        // The job is bound to the view lifecycle, so it is cancelled when the view is destroyed. A
        // new load starts on every resume.
        viewLifecycleOwner.lifecycleScope.launch {
            loadInitialDataSuspend()
        }
        trackScreenStart(ScreenName.HOME.screenName)
        // Visibility is set again on every resume, not only in onViewCreated.
        requireActivity().findViewById<View>(R.id.inbox_btn).visibility = View.VISIBLE
        bannersViewController.loadIfNotAlreadyLoading()
    }

    override fun backPressed() {
        val time = getCurrentEpochTimeMs()
        // For example, a press at 5000 ms is stored. A press at 5800 ms is below 6000, so the
        // activity finishes. A press at 6200 ms is only recorded. Because the field starts at 0,
        // the first press never finishes the activity.
        if (time < lastBackPressedTimeMs + 1000) {
            activity?.finish()
        }
        lastBackPressedTimeMs = time
    }

    // The controller lives as long as the fragment. Only its view is opened and closed with each
    // view hierarchy.
    val bannersViewController = object : BannersViewController() {
        override fun logoutAndGoToAuth() {
            requireActivity().logoutAndGoToAuth()
        }

        override fun goTo(redirect: HomeRedirect) {
            // The host activity must be a MainActivity, otherwise the cast throws.
            redirect.go((requireActivity() as MainActivity).redirector)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): FragmentBuilder_ {
            return FragmentBuilder_()
        }
    }

    class FragmentBuilder_ : FragmentBuilder<FragmentBuilder_, HomeFragment>() {
        override fun build(): HomeFragment {
            val fragment = HomeFragment()
            // The built fragment receives the arguments collected by the FragmentBuilder base.
            fragment.arguments = args
            return fragment
        }
    }

}
