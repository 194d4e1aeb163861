/*
 * Stand-in of the Kotlin Android Extensions synthetic view properties of layout scard_info_tab (no Kotlin 2
 * compiler generates them): each property finds its view by id under the receiver.
 */
package kotlinx.android.synthetic.main.scard_info_tab.view

import android.view.View

import com.lanvovel.mellevo.R

val View.amountLimitBlock: ic.android.ui.view.layout.linear.LinearLayout get() = findViewById(R.id.amountLimitBlock)

val View.amountLimitProgressBar: ic.android.ui.view.progress.roundlinear.RoundLinearProgressBar get() = findViewById(R.id.amountLimitProgressBar)

val View.amountTextView: ic.android.ui.view.text.TextView get() = findViewById(R.id.amountTextView)

val View.commonServicesInfoButton: android.widget.ImageView get() = findViewById(R.id.commonServicesInfoButton)

val View.commonServicesListView: ic.android.ui.view.layout.linear.LinearLayout get() = findViewById(R.id.commonServicesListView)

val View.individualServiceInfoButton: android.widget.ImageView get() = findViewById(R.id.individualServiceInfoButton)

val View.individualServicesBlock: ic.android.ui.view.layout.linear.LinearLayout get() = findViewById(R.id.individualServicesBlock)

val View.individualServicesListView: ic.android.ui.view.layout.linear.LinearLayout get() = findViewById(R.id.individualServicesListView)

val View.moreButton: ic.android.ui.view.layout.frame.FrameLayout get() = findViewById(R.id.moreButton)

val View.scardSupportButton: ic.android.ui.view.layout.linear.LinearLayout get() = findViewById(R.id.scardSupportButton)

val View.scardSupportPhoneNumberTextView: ic.android.ui.view.text.TextView get() = findViewById(R.id.scardSupportPhoneNumberTextView)

val View.timeRangesListView: android.widget.LinearLayout get() = findViewById(R.id.timeRangesListView)

val View.transactionsCountTextView: android.widget.TextView get() = findViewById(R.id.transactionsCountTextView)

val View.transactionsLimitBlock: android.widget.LinearLayout get() = findViewById(R.id.transactionsLimitBlock)

val View.transactionsLimitProgressBar: ic.android.ui.view.progress.roundlinear.RoundLinearProgressBar get() = findViewById(R.id.transactionsLimitProgressBar)
