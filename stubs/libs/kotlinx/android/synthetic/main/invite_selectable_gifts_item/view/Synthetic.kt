/*
 * Stand-in of the Kotlin Android Extensions synthetic view properties of layout invite_selectable_gifts_item (no Kotlin 2
 * compiler generates them): each property finds its view by id under the receiver.
 */
package kotlinx.android.synthetic.main.invite_selectable_gifts_item.view

import android.view.View

import com.lanvovel.mellevo.R

val View.selectableGiftClickableView: android.widget.LinearLayout get() = findViewById(R.id.selectableGiftClickableView)

val View.selectableGiftImageView: android.widget.ImageView get() = findViewById(R.id.selectableGiftImageView)

val View.selectableGiftNameTextView: android.widget.TextView get() = findViewById(R.id.selectableGiftNameTextView)
