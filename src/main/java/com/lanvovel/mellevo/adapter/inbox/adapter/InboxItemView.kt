/*
 * A card that shows one inbox message. bind writes the date, title and text as strings and shows
 * the new marker only for messages flagged as new.
 */
package com.lanvovel.mellevo.adapter.inbox.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.lanvovel.mellevo.model.InboxMessage

class InboxItemView(context: Context) : CardView(context) {
    /**
     * Each view stays null until assigned; bind skips null views through safe calls.
     */
    var date: TextView? = null

    var title: TextView? = null

    var text: TextView? = null

    var img: ImageView? = null

    var isNewInbox: TextView? = null

    fun bind(inbox: InboxMessage) {
        date?.text = inbox.date.toString()
        title?.text = inbox.title.toString()
        text?.text = inbox.text.toString()
        if (inbox.isNew) {
            isNewInbox?.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden marker takes no layout space.
            isNewInbox?.visibility = View.GONE
        }
    }
}
