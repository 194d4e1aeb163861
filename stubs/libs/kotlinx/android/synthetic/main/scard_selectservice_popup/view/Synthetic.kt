/*
 * Stand-in of the Kotlin Android Extensions synthetic view properties of layout scard_selectservice_popup (no Kotlin 2
 * compiler generates them): each property finds its view by id under the receiver.
 */
package kotlinx.android.synthetic.main.scard_selectservice_popup.view

import android.view.View

import com.lanvovel.mellevo.R

val View.servicesGridLayout: android.widget.GridLayout get() = findViewById(R.id.servicesGridLayout)
