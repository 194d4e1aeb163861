/*
 * Extends SplashActivity to wire view-change notification and deep-link handling. onCreate runs
 * init_ while this activity's notifier is current, so the listener registered there is notified
 * when setContentView runs, which calls initNextFragment. Links come from three places: the
 * launching intent, later intents through onNewIntent, and deferred app link data fetched in the
 * background through AppLinkData. Each parseable URL is passed to deepLinkApi.putDeepLink.
 * processDeepLink also reports the link to Adjust and saves invite codes or QR URLs in Prefs.
 */
package com.lanvovel.mellevo.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.adjust.sdk.Adjust
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.bean.preference.PreferencesBean_
import com.lanvovel.mellevo.io.deeplink.deepLinkApi
import com.lanvovel.mellevo.res.Resource
import com.facebook.applinks.AppLinkData
import ic.android.storage.prefs.Prefs
import ic.android.storage.prefs.ext.set
import ic.base.throwables.UnableToParse
import ic.util.url.Url
import org.androidannotations.api.view.HasViews
import org.androidannotations.api.view.OnViewChangedListener
import org.androidannotations.api.view.OnViewChangedNotifier

class SplashActivity_ : SplashActivity(), HasViews, OnViewChangedListener {

    private val onViewChangedNotifier_: OnViewChangedNotifier = OnViewChangedNotifier()

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // replaceNotifier makes this activity's notifier the current one and returns the old one.
        // The registration inside init_ therefore lands here, and restoring the old notifier
        // afterwards leaves it in place for others.
        val previousNotifier: OnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_)
        init_(savedInstanceState)
        OnViewChangedNotifier.replaceNotifier(previousNotifier)
        // This must come after init_. Setting the content fires notifyViewChanged, which reaches
        // onViewChanged only because init_ already registered the listener.
        setContentView(R.layout.activity_auth)
        processDeepLink(intent)
        Log.i("SplashActivity", "AppLinkData.fetchDeferredAppLinkData")
        // The handler runs later, off this call. When there is no deferred link, `it` is null, so
        // the safe calls leave url null and nothing is put.
        AppLinkData.fetchDeferredAppLinkData(this, AppLinkData.CompletionHandler {
            val targetUri = it?.targetUri
            val targetUriString = targetUri?.toString()
            Log.i("SplashActivity", "AppLinkData.fetchDeferredAppLinkData targetUriString: $targetUriString")
            val url: Url? =  targetUriString?.let { targetUriString1 ->
                try {
                    Url.parseOrThrowUnableToParse(value = targetUriString1)
                } catch (
                    unableToParse: UnableToParse
                ) {
                    // A target URI that cannot be parsed becomes null instead of failing the
                    // callback.
                    null
                }
            }
            Log.i("SplashActivity", "AppLinkData.fetchDeferredAppLinkData url: $url")
            url?.let { url1 ->
                deepLinkApi.putDeepLink(
                    url = url1
                )
            }
        })

    }

    /**
     * Handles links delivered to an instance that already exists, using the same path as onCreate.
     */
    override fun onNewIntent(
        intent: Intent
    ) {
        super.onNewIntent(intent)
        processDeepLink(intent)
    }

    private fun processDeepLink(
        intent: Intent
    ) {
        val intentData = intent.data
        if (intentData != null) {
            Log.i("SplashActivity", "HERE")
            val clickedDeeplinkUrl = intentData.toString()
            val url = clickedDeeplinkUrl + (if (intentData.query == null) "?" else "&") + "is_deeplink_click=" + true
            val urlString = intentData.toString()

            Log.i("SplashActivity", "Adjust.appWillOpenUrl url: ${Uri.parse(url)}")
            Adjust.appWillOpenUrl(Uri.parse(url), applicationContext)

            Log.i("SplashActivity", "Adjust.appWillOpenUrl finished")

            // Checked first: a URL containing "/i/" takes the invite branch, even if it also
            // contains "/qr/".
            if (urlString.contains("/i/")) {
                var code = urlString.substring(
                    urlString.lastIndexOf("/") + 1,
                    if (urlString.contains("?")) urlString.indexOf("?") else urlString.length
                )
                // Each anonymous Prefs names its store with the same constant it uses as the key.
                object : Prefs() {
                    override val name: String = Resource.INVITE_CODE
                }.set(key = Resource.INVITE_CODE, value = code)
            } else if (urlString.contains("/qr/")) {
                // The whole URL, query included, is stored for the QR case.
                object : Prefs() {
                    override val name: String = Resource.MELLEVO_PAY_QR
                }.set(key = Resource.MELLEVO_PAY_QR, value = urlString)
                Log.i("Meow", "STATION $urlString")
            }
        }
        // This runs for every intent. With no data, dataString is null and nothing is put. The
        // string passed on is the raw one, without the Adjust flag.
        Log.i("SplashActivity", "dataString: ${intent.dataString}")
        // An unparseable data string puts no deep link.
        intent.dataString?.also { dataString ->
            deepLinkApi.putDeepLink(
                url = try {
                    Url.parseOrThrowUnableToParse(
                        value = dataString
                    )
                } catch (
                    unableToParse: UnableToParse
                ) {
                    return
                }
            )
        }
    }

    /**
     * Satisfies HasViews by using the activity's own lookup, which returns null for an id that is
     * absent.
     */
    override fun <T: View> internalFindViewById(
        id: Int
    ): T? {
        return findViewById(id)
    }

    /**
     * This runs before setContentView, which the window feature request requires.
     */
    private fun init_(
        savedInstanceState: Bundle?
    ) {
        // Fills the preferencesBean property inherited from SplashActivity.
        preferencesBean = PreferencesBean_.getInstance_(this)
        getWindow().setFlags(1024, 1024)
        supportRequestWindowFeature(1)
        OnViewChangedNotifier.registerOnViewChangedListener(this)
    }

    /**
     * Each of the three overloads notifies only after super has set the content, so listeners see
     * the new views.
     */
    override fun setContentView(
        layoutResID: Int
    ) {
        super.setContentView(layoutResID)
        onViewChangedNotifier_.notifyViewChanged(this)
    }

    override fun setContentView(
        view: View,
        params: ViewGroup.LayoutParams
    ) {
        super.setContentView(view, params)
        onViewChangedNotifier_.notifyViewChanged(this)
    }

    override fun setContentView(
        view: View
    ) {
        super.setContentView(view)
        onViewChangedNotifier_.notifyViewChanged(this)
    }

    /**
     * Runs once for each setContentView call; in onCreate that is exactly once.
     */
    override fun onViewChanged(
        hasViews: HasViews
    ) {
        initNextFragment()
    }

}
