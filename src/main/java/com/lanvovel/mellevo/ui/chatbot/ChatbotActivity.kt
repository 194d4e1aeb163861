/*
 * Shows a web page inside the app with a back button and white status and navigation bars. The
 * companion's start packs the page address into the "urlString" extra, and onCreate reads it back,
 * closing the screen if it is missing or cannot be parsed. Before loading, onCreate adds a
 * customerId query parameter built from the digits of the saved phone number. Redirects seen by
 * the WebView go to the shared redirectOrSkip handler. setContentView must run before the view
 * getters are used, because they look the views up on each access.
 */
package com.lanvovel.mellevo.ui.chatbot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.account.savedPhoneNumber
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.decor.DecoratedActivity
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.view.web.ext.setup
import ic.android.util.bundle.Bundle
import ic.base.escape.skippable.Skip
import ic.base.escape.skippable.Skippable
import ic.base.throwables.UnableToParseException
import ic.gui.view.web.WebViewSettings
import ic.struct.map.finite.ext.copySet
import ic.text.TextBuffer
import ic.util.url.Url

import com.lanvovel.mellevo.ui.common.redirect.redirectOrSkip

import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logInfo

class ChatbotActivity : DecoratedActivity() {

  override fun initStatusBarDecorMode(): ActivityDecorMode.Solid = ActivityDecorMode.Solid(getResColorArgb(R.color.white))
  override fun initNavigationBarDecorMode(): ActivityDecorMode.Solid = ActivityDecorMode.Solid(getResColorArgb(R.color.white))

  /**
   * Looked up again on every access, so it works only after setContentView has run in onCreate.
   */
  private val backButton: View get() = findViewById<View>(R.id.backButton)
  private val webView: WebView get() = findViewById<WebView>(R.id.webView)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.chatbot)

    backButton.setOnClickListener { onBackPressed() }

    // WebView behaviour is set here, before any URL is loaded.
    webView.setup(
      object : WebViewSettings(true, true, null, false) {

        override val forceOpenLinksInBrowser: Boolean get() = false

        // Redirect handling is passed to the shared redirectOrSkip with this activity as the
        // receiver.
        @Skippable
        override fun onRedirectOrSkip(url: String) {
          this@ChatbotActivity.redirectOrSkip(url)
        }

        // Page HTML changes are ignored on this screen.
        override fun onHtmlChanged(url: String, html: String) {}

      }
    )

    // With no extras an empty Bundle is used, so the lookup below yields null and the screen
    // closes.
    val extras = intent?.extras ?: Bundle()

    val urlString = extras.getString("urlString") ?: return finish()

    val targetUrl = try {
      Url.parseOrThrowUnableToParse(urlString)
    } catch (_: UnableToParseException) {
      return finish()
    }

    val phoneNumber = savedPhoneNumber

    // Customer id is the saved phone number with only its digits kept
    val customerId = if (phoneNumber != null) {
      val buffer = TextBuffer()
      for (char in phoneNumber) {
        // If putCharacter throws Skip, that character is dropped, the exception goes to
        // Crashlytics, and the loop goes on, e.g. "+38 (050) 123" gives "38050123".
        try {
          if (char.isDigit()) buffer.putCharacter(char)
        } catch (skip: Skip) {
          Firebase.crashlytics.recordException(skip)
        }
      }
      buffer.toString()
    } else {
      ""
    }

    // The parsed URL is copied with customerId set in its params, and the original is left as it
    // was.
    val targetUrlWithParams = targetUrl.copy(
      params = targetUrl.params.copySet("customerId" to customerId)
    )

    logInfo { targetUrlWithParams.toString() }

    webView.loadUrl(targetUrlWithParams.toString())
  }

  companion object {

    /**
     * Entry point for opening this screen; the URL string is stored under the same "urlString" key
     * that onCreate reads.
     */
    fun start(context: Context, urlString: String) {
      val activityClass = ChatbotActivity::class.java
      val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
      val extras = Bundle("urlString" to urlString)
      context.logDebug("ActivityNavigation") { "${activityClass.name} mode: $mode, extras: $extras" }
      val intent = Intent(context, ChatbotActivity::class.java)
      // With AddToCurrentTask no flags are added, so the screen opens in the caller's task.
      when (mode) {
        StartActivityMode.AddToCurrentTask -> {}
        StartActivityMode.StartInNewTask -> {
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        }
      }
      intent.putExtras(extras)
      context.startActivity(intent)
    }

  }

}
