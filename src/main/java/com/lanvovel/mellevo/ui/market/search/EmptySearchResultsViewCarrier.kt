/*
 * Shows a fixed layout without state, used when a search returns zero products.
 */
package com.lanvovel.mellevo.ui.market.search

import com.lanvovel.mellevo.R

import ic.android.ui.viewcarrier.GenerativeViewCarrier

internal class EmptySearchResultsViewCarrier : GenerativeViewCarrier.UnitState() {

    override fun initSubject() = inflateView(R.layout.market_search_results_empty)

}
