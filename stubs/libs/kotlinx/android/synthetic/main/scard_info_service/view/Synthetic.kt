/*
 * Stand-in of the Kotlin Android Extensions synthetic view properties of layout scard_info_service (no Kotlin 2
 * compiler generates them): each property finds its view by id under the receiver.
 */
package kotlinx.android.synthetic.main.scard_info_service.view

import android.view.View

import com.lanvovel.mellevo.R

val View.amountProgressBar: ic.android.ui.view.progress.roundlinear.RoundLinearProgressBar get() = findViewById(R.id.amountProgressBar)

val View.amountTextView: android.widget.TextView get() = findViewById(R.id.amountTextView)

val View.serviceLogoView: android.widget.ImageView get() = findViewById(R.id.serviceLogoView)

val View.serviceNameTextView: android.widget.TextView get() = findViewById(R.id.serviceNameTextView)
