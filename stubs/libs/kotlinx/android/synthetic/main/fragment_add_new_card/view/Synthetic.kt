/*
 * Stand-in of the Kotlin Android Extensions synthetic view properties of layout fragment_add_new_card (no Kotlin 2
 * compiler generates them): each property finds its view by id under the receiver.
 */
package kotlinx.android.synthetic.main.fragment_add_new_card.view

import android.view.View

import com.lanvovel.mellevo.R

val View.pinCodeField: ic.android.ui.view.secretcodefield.SecretCodeField get() = findViewById(R.id.pinCodeField)

val View.btn_done_add_new_card: com.lanvovel.mellevo.views.MellevoButton get() = findViewById(R.id.btn_done_add_new_card)

