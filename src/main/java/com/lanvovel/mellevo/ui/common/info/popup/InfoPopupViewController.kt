/*
 * Builds the info popup view by inflating its layout. On open, it sets the title text, renders the
 * body HTML into a TextView and makes the close button dismiss the popup through its environment.
 */
package com.lanvovel.mellevo.ui.common.info.popup

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.lanvovel.mellevo.R
import ic.android.ui.popup.AndroidPopupScope
import ic.android.ui.view.control.gen.BaseGenerativeViewControllerWithEnv
import ic.android.ui.view.scope.AndroidViewScope

/**
 * The title is assigned to its TextView as given; the body is parsed as HTML.
 */
class InfoPopupViewController(
    val title: String,
    val body: String
) : BaseGenerativeViewControllerWithEnv<AndroidPopupScope>() {

    override fun initSubject(): View {
        // The popup scope is cast to AndroidViewScope to get the context and parent view needed
        // for inflation.
        val context = (environment as AndroidViewScope).context
        val parentView = (environment as AndroidViewScope).parentView

        val view = LayoutInflater.from(context)
            .inflate(R.layout.info_popup, parentView, false)

        return view
    }

    override fun onOpen() {
        subject.findViewById<View>(R.id.closeButton).setOnClickListener {

            environment.closePopup()
        }
        subject.findViewById<TextView>(R.id.titleTextView).text = title
        // From API 24 (N), the overload that takes flags is used in legacy mode. Older versions
        // use the deprecated one-argument call.
        subject.findViewById<TextView>(R.id.bodyTextView).text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY)
            else @Suppress("DEPRECATION") Html.fromHtml(body)
    }
}
