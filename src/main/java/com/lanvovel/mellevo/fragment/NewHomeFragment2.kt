/*
 * Hosts the home screen, whose view comes from a HomeViewCarrier rather than a layout resource.
 * The anonymous carrier maps each home tile callback either to starting another activity (map,
 * wallet, charity, market) or to showing a main-screen fragment through NavigatorManager. The
 * fragment's lifecycle drives the carrier: it is opened in onCreateView, resumed and paused with
 * the fragment, and closed in onDestroyView. Back press finishes the whole activity, and a nested
 * builder lets callers create the fragment with an arguments bundle.
 */
package com.lanvovel.mellevo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lanvovel.mellevo.bean.ProvideBeanNavigation_
import com.lanvovel.mellevo.fragment.core.BaseFragment
import com.lanvovel.mellevo.navigat.activity.MangerMainActivity
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager
import com.lanvovel.mellevo.activity.core.BaseActivity
import com.lanvovel.mellevo.navigat.NavigatorManager
import com.lanvovel.mellevo.ui.charity.CharityActivity
import com.lanvovel.mellevo.ui.home.HomeViewCarrier
import com.lanvovel.mellevo.ui.map.MapActivity
import com.lanvovel.mellevo.ui.market.MarketActivity
import com.lanvovel.mellevo.ui.wallet.WalletActivity

import ic.android.ui.activity.ext.hideKeyboard
import ic.android.ui.viewcarrier.ViewCarrier

import org.androidannotations.api.builder.FragmentBuilder

class NewHomeFragment2 : BaseFragment() {

	private var contentView: View? = null

	/**
	 * Every callback reads the fragment's activity, so they only work while the fragment is
	 * attached, and the casts require the host to extend BaseActivity.
	 */
	private val homeViewCarrier = object : HomeViewCarrier() {

		override fun goToStationsMap() {
			MapActivity.start(activity)
		}

		override fun goToMellevoPay() {
			NavigatorManager().getManagerMain(activity as BaseActivity).moveFragmentTo(ResourceManager.QR_TYPE_FRAGMENT, 0)
		}

		override fun goToWallet() {
			WalletActivity.start(activity)
		}

		override fun goToCharity() {
			CharityActivity.start(activity)
		}

		override fun goToAbout() {
			NavigatorManager().getManagerMain(activity as BaseActivity).moveFragmentTo(ResourceManager.Menu.COMPANY_FRAGMENT)
		}

		override fun goToMarket() {
			MarketActivity.start(activity)
		}

		override fun goToRadio() {
			NavigatorManager().getManagerMain(activity as BaseActivity).moveFragmentTo(ResourceManager.Menu.RADIO_FRAGMENT)
		}

		override fun goToFaq() {
			NavigatorManager().getManagerMain(activity as BaseActivity).moveFragmentTo(ResourceManager.FAQ_FRAGMENT)
		}

		override fun goToPromos() {
			NavigatorManager().getManagerMain(activity as BaseActivity).moveFragmentTo(ResourceManager.Menu.SHARES_FRAGMENT)
		}

		override fun goToProfile() {
			NavigatorManager().getManagerMain(activity as BaseActivity).moveFragmentTo(ResourceManager.Menu.PERSON_FRAGMENT)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// This class has no @EFragment annotation, so the navigation bean is fetched by hand. It
		// is set before super.onCreate so that it is present from the start of creation.
		this.navigation = ProvideBeanNavigation_.getInstance_(activity)
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// The carrier inflates and returns the root view. The reference is kept so onDestroyView
		// can drop it, and getActivity()!! throws if the fragment is detached.
		contentView = homeViewCarrier.open(ViewCarrier.Environment(getActivity()!!, container))
		return contentView
	}

	override fun onResume() {
		super.onResume()
		activity!!.hideKeyboard()
		// The no-toolbar mode is applied on every resume, not only on first display.
		MangerMainActivity(baseActivity, this@NewHomeFragment2).initToolbar(ResourceManager.ToolBarId.NONE)
		homeViewCarrier.resume()
	}

	override fun onPause() {
		super.onPause()
		homeViewCarrier.pause()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The carrier is closed after the view hierarchy is torn down, and clearing contentView
		// keeps no reference to the destroyed view.
		homeViewCarrier.close()
		contentView = null
	}

	override fun backPressed() {
		// On the home screen, back ends the activity instead of removing a fragment as the other
		// screens do.
		activity!!.finish()
	}

	class FragmentBuilder_ : FragmentBuilder<FragmentBuilder_, NewHomeFragment2>() {
		/**
		 * Creates a plain instance and copies the builder's accumulated arguments bundle onto it.
		 */
		override fun build(): NewHomeFragment2 {
			val fragment = NewHomeFragment2()
			fragment.arguments = args
			return fragment
		}
	}

	companion object {
		@JvmStatic
		fun builder(): FragmentBuilder_ {
			return FragmentBuilder_()
		}
	}
}
