/*
 * Binds one bonus party to a list row: the view is inflated once, and each onSetState writes the
 * party's amount with the currency string, plus its expiry text, into that view.
 */
package com.lanvovel.mellevo.ui.bonushistory.parties.item

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.R.string.to
import com.lanvovel.mellevo.R.string.uah
import com.lanvovel.mellevo.model.bonuses.BonusParty
import ic.android.storage.res.getResString
import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewController
import ic.base.primitives.double_.toString
import ic.util.locale.currentLocale
import ic.util.text.time.formatTime
import ic.util.time.Time

internal class ItemViewController :
    BaseGenerativeSetStateViewController<BonusParty>()
{
    /**
     * The row is inflated with attachToRoot set to false, so the parent view decides where the row
     * is added.
     */
    override fun initSubject(): View =
        LayoutInflater
            .from(environment.context)
            .inflate(R.layout.bonus_history_parties_item, environment.parentView, false)

    private val View.amountTextView get() = findViewById<TextView>(
        R.id.amountTextView)

    private val View.dateTextView get() = findViewById<TextView>(
        R.id.dateTextView)

    override fun onSetState(state: BonusParty) {
        subject.apply {
            // The amount is formatted with the "0.00" pattern and followed by the localized
            // currency string. If the party has a real date, the lowercased "to" string comes
            // before a date in dd.MM.yyyy form.
            amountTextView.text = "${state.bonusAmountUah.toString("0.00")} ${uah.getResString()}"
            // A party whose expiry equals Time.PositiveInfinity has no real date, so "∞" is shown
            // instead of a formatted date.
            dateTextView.text = if (state.expirationTime == Time.PositiveInfinity) "∞"
                else "${to.getResString().lowercase()} ${state.expirationTime.formatTime("dd.MM.yyyy", currentLocale, false)}"
        }
    }
}
