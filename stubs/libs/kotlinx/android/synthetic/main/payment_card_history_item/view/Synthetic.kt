/*
 * Stand-in of the Kotlin Android Extensions synthetic view properties of layout payment_card_history_item (no Kotlin 2
 * compiler generates them): each property finds its view by id under the receiver.
 */
package kotlinx.android.synthetic.main.payment_card_history_item.view

import android.view.View

import com.lanvovel.mellevo.R

val View.amountTextView: ic.android.ui.view.text.TextView get() = findViewById(R.id.amountTextView)

val View.dateTextView: ic.android.ui.view.text.TextView get() = findViewById(R.id.dateTextView)

val View.descriptionTextView: ic.android.ui.view.text.TextView get() = findViewById(R.id.descriptionTextView)

val View.nameTextView: ic.android.ui.view.text.TextView get() = findViewById(R.id.nameTextView)
