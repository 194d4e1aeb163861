/*
 * Stand-in of the Kotlin Android Extensions synthetic view properties of layout payment_card (no Kotlin 2
 * compiler generates them): each property finds its view by id under the receiver.
 */
package kotlinx.android.synthetic.main.payment_card.view

import android.view.View

import com.lanvovel.mellevo.R

val View.backButton: android.widget.ImageView get() = findViewById(R.id.backButton)

val View.deleteCardButton: ic.android.ui.view.text.TextView get() = findViewById(R.id.deleteCardButton)

val View.emptyLayout: android.widget.FrameLayout get() = findViewById(R.id.emptyLayout)

val View.errorLayout: android.widget.FrameLayout get() = findViewById(R.id.errorLayout)

val View.errorTextView: ic.android.ui.view.text.TextView get() = findViewById(R.id.errorTextView)

val View.itemsContainer: com.lanvovel.mellevo.ui.paymentcard.PaymentCardHistoryItemsContainer get() = findViewById(R.id.itemsContainer)

val View.notEmptyLayout: android.widget.LinearLayout get() = findViewById(R.id.notEmptyLayout)

val View.paymentCardBackgroundView: android.widget.LinearLayout get() = findViewById(R.id.paymentCardBackgroundView)

val View.paymentCardNameTextView: ic.android.ui.view.text.TextView get() = findViewById(R.id.paymentCardNameTextView)

val View.scrollView: android.widget.ScrollView get() = findViewById(R.id.scrollView)

val View.successLayout: android.widget.FrameLayout get() = findViewById(R.id.successLayout)

val View.titleBar: android.widget.FrameLayout get() = findViewById(R.id.titleBar)

val View.waitingLayout: android.widget.FrameLayout get() = findViewById(R.id.waitingLayout)
