package com.lanvovel.mellevo.fragment.map

import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.lanvovel.mellevo.bean.ProviderBeanRegisterPlastek
import com.lanvovel.mellevo.bean.map.ProvideBeanMap
import com.lanvovel.mellevo.bean.preference.PreferencesBean
import com.lanvovel.mellevo.fragment.HomeFragment
import com.lanvovel.mellevo.fragment.core.BaseFragment
import com.lanvovel.mellevo.io.home.getHomeDataServerFirst
import com.lanvovel.mellevo.io.stations.stationsApi
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.common.nav.logoutAndGoToAuth
import com.lanvovel.mellevo.ui.home.button.HomeOptionalButtonViewController
import com.lanvovel.mellevo.ui.levelcard.block.LevelCardBlockView
import com.lanvovel.mellevo.views.TextViewMuseoBold

import com.github.michaelbull.result.getOrElse
import com.github.michaelbull.result.get
import ic.android.platformservices.maps.MapView
import ic.android.storage.res.getResString
import ic.base.throwables.IoException
import ic.ifaces.cancelable.Cancelable
import ic.util.geo.getDistanceM
import ic.util.geo.lastKnownLocation
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ic.util.text.number.formatNumber
import kotlinx.coroutines.runBlocking
import org.koin.mp.KoinPlatform
import ua.mellevo.common.network.error.NotAuthorizedError
import ua.mellevo.domain.purse.usecase.GetPursesBalanceUseCase

import java.math.BigDecimal
import java.util.Locale

/**
 * The nearest-station block beside the home screen. Beans and views are set by
 * NearestStationBlockFragment_, which then calls initView.
 */
open class NearestStationBlockFragment : BaseFragment() {

    @JvmField var map: ProvideBeanMap? = null
    @JvmField var providerBeanRegisterPlastek: ProviderBeanRegisterPlastek? = null
    @JvmField var preferencesBean: PreferencesBean? = null

    @JvmField var mapView: MapView? = null
    @JvmField var relativeLayout: RelativeLayout? = null
    @JvmField var nearestStationBlockView: CardView? = null
    @JvmField var cardKm: TextViewMuseoBold? = null

    /** The station name view first, then the distance view, as far as the layout has them. */
    @JvmField var textViews: List<TextView>? = null

    @JvmField var mainFragment: HomeFragment? = null

    @JvmField var levelCardBlockView: LevelCardBlockView? = null

    /** The shortcuts under the nearest station: the purse banner and the home buttons. */
    @JvmField val optionalButtonViewController = HomeOptionalButtonViewController()

    private var currentJob: Cancelable? = null

    /**
     * Shows the nearest station's address and its distance in km. A newer call cancels the
     * request of an older one.
     */
    fun initView() {
        currentJob?.cancel()
        currentJob = stationsApi.getNearestStation(
            { currentJob = null },
            { requireActivity().logoutAndGoToAuth() },
            {},
            {},
        ) { nearestStation ->
            val distanceKm = lastKnownLocation.getDistanceM(nearestStation.location) / 1000
            textViews?.firstOrNull()?.text = nearestStation.fullAddress
            cardKm?.text = formatNumber(
                BigDecimal(distanceKm.toDouble().toString()),
                "###.#",
                Locale.getDefault(),
                ' '
            )
        }
    }

    /**
     * Feeds the level card block and the shortcuts: the bonus balance with its level cards and
     * buttons, and the litre balance of the purses.
     */
    fun loadHomeData() {
        object : Thread() {
            override fun toDoInBackground() {
                val homeData = getHomeDataServerFirst()
                val purses = runBlocking { KoinPlatform.getKoin().get<GetPursesBalanceUseCase>().invoke() }
                doInUiThread {
                    if (!isAdded || view == null) return@doInUiThread
                    homeData.getOrElse { cause ->
                        when (cause) {
                            is NotAuthorizedError -> requireActivity().logoutAndGoToAuth()
                            is IoException -> levelCardBlockView?.notifyError(getResString(R.string.connectionFailure))
                            else -> levelCardBlockView?.notifyError(getResString(R.string.serverError))
                        }
                        null
                    }?.let { levelCardBlockView?.notifySuccess(it) }
                    optionalButtonViewController.notifySuccess(homeData.get(), purses.get())
                }
            }
        }.startBlockingOrThrowNotNeeded()
    }

    override fun onDestroyView() {
        currentJob?.cancel()
        currentJob = null
        super.onDestroyView()
    }

    override fun toOverrideOnBackPressed() = false

    override fun backPressed() {}

    companion object {
        @JvmStatic
        fun newInstance(): NearestStationBlockFragment = NearestStationBlockFragment_.builder().build()
    }

}
