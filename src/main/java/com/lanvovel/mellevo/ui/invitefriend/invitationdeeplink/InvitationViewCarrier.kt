/*
 * Shows an invitation in a dialog layout. The view is inflated once, and the close button and web
 * view are wired when it opens. Each state update fills the image, title, HTML message and button
 * label from getInvitation(). Closing is handed to the subclass through closeDialog.
 */
package com.lanvovel.mellevo.ui.invitefriend.invitationdeeplink

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.invite.Invitation
import com.lanvovel.mellevo.ui.common.web.loadMellevoStyledPage
import com.lanvovel.mellevo.ui.common.web.setupAsMellevoWebView
import ic.android.storage.res.getResString
import ic.android.ui.view.image.ext.setImageFromUrl
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.graphics.color.Color

abstract class InvitationViewCarrier : GenerativeViewCarrier.UnitState() {

  protected abstract fun getInvitation(): Invitation

  protected abstract fun closeDialog()

  override fun initSubject() = inflateView(R.layout.invitation)

  /**
   * Each view getter calls findViewById on every access instead of caching, so these getters only
   * work once subject has been inflated.
   */
  private val closeButton: TextView get() = subject.findViewById(R.id.closeButton)

  private val imageView: ImageView get() = subject.findViewById(R.id.imageView)

  private val titleTextView: TextView get() = subject.findViewById(R.id.titleTextView)

  private val messageWebView: WebView get() = subject.findViewById(R.id.messageWebView)

  override fun onOpen(subject: View) {
    closeButton.setOnClickListener { closeDialog() }
    messageWebView.setupAsMellevoWebView()
  }

  override fun onUpdateState(subject: View, state: Unit, transition: Unit?) {
    getInvitation().apply {
      imageView.setImageFromUrl(imageUrl)
      titleTextView.text = title ?: ""
      messageWebView.loadMellevoStyledPage(messageHtml ?: "", Color.Black)
      // Uses the thanksExclamation string when okayButtonText is null, just as a null title or
      // message is shown as empty text.
      closeButton.text = okayButtonText ?: getResString(R.string.thanksExclamation)
    }
  }

}
