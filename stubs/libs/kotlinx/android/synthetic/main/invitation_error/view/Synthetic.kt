/*
 * Stand-in of the Kotlin Android Extensions synthetic view properties of layout invitation_error (no Kotlin 2
 * compiler generates them): each property finds its view by id under the receiver.
 */
package kotlinx.android.synthetic.main.invitation_error.view

import android.view.View

import com.lanvovel.mellevo.R

val View.closeButton: android.widget.TextView get() = findViewById(R.id.closeButton)

val View.messageTextView: android.widget.TextView get() = findViewById(R.id.messageTextView)
