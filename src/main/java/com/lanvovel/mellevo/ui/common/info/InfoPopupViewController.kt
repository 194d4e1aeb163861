/*
 * Shows a fixed title and body in a popup inflated from info_popup, with a button that closes it.
 */
package com.lanvovel.mellevo.ui.common.info

import android.view.LayoutInflater
import android.view.View

import com.lanvovel.mellevo.R

import ic.android.ui.popup.AndroidPopupScope
import ic.android.ui.view.control.gen.BaseGenerativeViewControllerWithEnv
import ic.android.ui.view.text.TextView

class InfoPopupViewController(val title: String, val body: String) :BaseGenerativeViewControllerWithEnv<AndroidPopupScope>() {

    /**
     * The parent view only supplies layout params; attachToRoot is false, so the popup machinery
     * attaches the view.
     */
    override fun initSubject(): View =
        LayoutInflater.from(environment.context).inflate(R.layout.info_popup, environment.parentView, false)
    
    /**
     * Reads views from subject, the view built by initSubject. The close handler asks the popup
     * scope to close rather than hiding the view itself.
     */
    override fun onOpen() {
        subject.findViewById<TextView>(R.id.closeButton).setOnClickListener { environment.closePopup() }
        subject.findViewById<TextView>(R.id.titleTextView).text = title
        subject.findViewById<TextView>(R.id.bodyTextView).text = body
    }
}
