/*
 * Inflates the scard_transaction layout and, when opened, fills it from the transaction given to
 * the constructor. It sets the logo, name, formatted time, amount, cost, issuer details and issuer
 * logo, and wires the back button. Each view property calls findViewById on subject every time it
 * is read, so the properties only work once initSubject has created subject.
 */
package com.lanvovel.mellevo.ui.wallet.scard.transaction

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.scard.transaction.ScardTransaction
import ic.android.ui.view.control.gen.BaseGenerativeViewController
import ic.android.ui.view.image.ext.setImageFromUrl
import ic.util.locale.currentLocale
import ic.util.text.time.formatTime

class ScardTransactionViewController(
    private val transaction: ScardTransaction
) : BaseGenerativeViewController() {

    override fun initSubject(): View {
        // Passing the parent with attachToRoot false lets the parent set the layout params without
        // adding the view to it.
        return LayoutInflater.from(environment.context).inflate(
            R.layout.scard_transaction,
            environment.parentView,
            false
        )
    }

    private val backButton: View get() = subject.findViewById<View>(R.id.backButton)
    private val logoImageView: ImageView get() = subject.findViewById<ImageView>(R.id.logoImageView)
    private val nameTextView: TextView get() = subject.findViewById<TextView>(R.id.nameTextView)
    private val timeTextView: TextView get() = subject.findViewById<TextView>(R.id.timeTextView)
    private val amountTextView: TextView get() = subject.findViewById<TextView>(R.id.amountTextView)
    private val costTextView: TextView get() = subject.findViewById<TextView>(R.id.costTextView)
    private val issuerNameTextView: TextView get() = subject.findViewById<TextView>(R.id.issuerNameTextView)
    private val issuerAddressTextView: TextView get() = subject.findViewById<TextView>(R.id.issuerAddressTextView)
    private val issuerLogoImageView: ImageView get() = subject.findViewById<ImageView>(R.id.issuerLogoImageView)

    override fun onOpen() {
        // The cast assumes the controller's context is an Activity; any other context throws
        // ClassCastException on click.
        backButton.setOnClickListener {
            (environment.context as Activity).onBackPressed()
        }

        logoImageView.setImageFromUrl(transaction.logoUrl)
        nameTextView.text = transaction.name
        // The pattern gives the day, the full month name, the year, then the 24-hour time, in the
        // current locale.
        timeTextView.text = transaction.time.formatTime("dd MMMM yyyy, HH:mm", currentLocale, false)
        // When isCount is false the amount view is not set and keeps whatever text the layout
        // gives it.
        if (transaction.isCount) amountTextView.text = transaction.fuelAmountL.toString()
        // Shows the cost number, a space, then the hryvnia sign.
        costTextView.text = "${transaction.costUah} ${'\u20b4'}"
        // A null issuer name or address is shown as empty text.
        issuerNameTextView.text = transaction.issuerName ?: ""
        issuerAddressTextView.text = transaction.issuerAddress ?: ""

        // The issuer logo is the app's own logo only when isMellevo is true, otherwise the
        // unknown-issuer logo.
        if (transaction.isMellevo)
            issuerLogoImageView.setImageResource(R.drawable.mellevo_logo_black)
        else
            issuerLogoImageView.setImageResource(R.drawable.unknown_issuer_logo_black)
    }

}
