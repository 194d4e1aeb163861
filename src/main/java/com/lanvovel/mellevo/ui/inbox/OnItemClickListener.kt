/*
 * Callback contract the inbox adapter uses to report item taps.
 */
package com.lanvovel.mellevo.ui.inbox

interface OnItemClickListener {

    fun onItemClick(position: Int, id: String)
}
