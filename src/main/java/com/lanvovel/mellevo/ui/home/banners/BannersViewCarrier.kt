/*
 * Fills the home banner pager from a promo request. Each state update inflates nothing new; it
 * builds a fresh Retrofit PromoService and NetworkPromo and asks for promos with the current
 * authorization header. When the callback succeeds, the pager gets a BannerAdapter over the result
 * and the tab strip is bound to that pager.
 */
package com.lanvovel.mellevo.ui.home.banners

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.activity.core.BaseActivity
import com.lanvovel.mellevo.adapter.BannerAdapter
import com.lanvovel.mellevo.api.models.core.RootHead
import com.lanvovel.mellevo.api.networking.NetworkError
import com.lanvovel.mellevo.api.networking.NetworkPromo
import com.lanvovel.mellevo.api.networking.Service
import com.lanvovel.mellevo.api.service.PromoService
import com.lanvovel.mellevo.domain.Shares
import com.lanvovel.mellevo.io.auth.authorizationHeader
import com.lanvovel.mellevo.junk.GetRetrofit
import com.google.android.material.tabs.TabLayout

import ic.android.ui.viewcarrier.GenerativeViewCarrier

class BannersViewCarrier: GenerativeViewCarrier.UnitState() {

    override fun initSubject(): View = inflateView(R.layout.home_banners)

    override fun onUpdateState(subject: View, state: Unit, transition: Unit?) {
        // A new service and network wrapper are created on every update rather than kept in
        // fields.
        val promoService = GetRetrofit.getRetrofit().create(PromoService::class.java)
        val promoNet = NetworkPromo(promoService, activity)
        promoNet.getPromos(object : Service.Callback<RootHead<Shares>> {
            // Errors are ignored, so the pager keeps whatever adapter it already had, or none.
            override fun onError(networkError: NetworkError) {
            }
            override fun onSuccess(head: RootHead<Shares>) {
                // The result list must be non-null, or the !! throws inside the callback.
                subject.findViewById<ViewPager>(R.id.pager).adapter = BannerAdapter(head.t!!, activity as BaseActivity, false)
                subject.findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(subject.findViewById(R.id.pager), true)
            }
        }, authorizationHeader)
    }

}
