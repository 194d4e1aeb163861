/*
 * Opens the market information screen from any activity as a separate activity.
 */
package com.lanvovel.mellevo.ui.market.info

import android.app.Activity

fun Activity.showMarketInfoPopup() {
    MarketInfoActivity.start(this)
}
