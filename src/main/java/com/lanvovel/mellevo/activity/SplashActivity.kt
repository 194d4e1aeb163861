/*
 * Splash screen that gathers deep links and starts the onboarding flow. onCreate swaps in this
 * activity's view-change notifier around internalInit, so the listener registered there is
 * attached to it. setContentView then fires notifyViewChanged, which reaches onViewChanged and
 * initNextFragment. Links arrive from the launch intent, from onNewIntent and from the deferred
 * app link callback, and each one that parses is handed to deepLinkApi.putDeepLink.
 * processDeepLink also forwards intent links to Adjust and stores invite codes and QR links in
 * preferences.
 */
package com.lanvovel.mellevo.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.activity.core.BaseActivity
import com.lanvovel.mellevo.bean.preference.PreferencesBean
import com.lanvovel.mellevo.bean.preference.PreferencesBean_
import com.lanvovel.mellevo.io.deeplink.deepLinkApi
import com.lanvovel.mellevo.res.Resource
import com.lanvovel.mellevo.ui.onboarding.FirstStartOnboardingActivity
import com.facebook.applinks.AppLinkData
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel
import ic.android.storage.prefs.Prefs
import ic.android.storage.prefs.ext.set
import ic.base.throwables.UnableToParseException
import ic.util.url.Url
import org.androidannotations.api.view.HasViews
import org.androidannotations.api.view.OnViewChangedListener
import org.androidannotations.api.view.OnViewChangedNotifier
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logInfo
import ua.mellevo.common.log.logWarning

class SplashActivity: BaseActivity(), HasViews, OnViewChangedListener {

    /**
     * Assigned in internalInit before the content view is set; initNextFragment dereferences it
     * with !!.
     */
    var preferencesBean: PreferencesBean? = null

    private val onViewChangedNotifier_ = OnViewChangedNotifier()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The previous notifier is restored right after init, so only the registration made in
        // internalInit goes to this activity's notifier.
        val previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_)
        internalInit(savedInstanceState)
        OnViewChangedNotifier.replaceNotifier(previousNotifier)
        // Setting the content view triggers onViewChanged, so initNextFragment runs here, before
        // the launch intent's link is processed.
        setContentView(R.layout.activity_auth)

        val intent = getIntent()
        processDeepLink(intent)

        configureClarity()

        logInfo {
            "AppLinkData.fetchDeferredAppLinkData"
        }
        // When appLinkData or its target URI is null, url stays null and nothing is stored.
        AppLinkData.fetchDeferredAppLinkData(this) { appLinkData ->
            val targetUriString = appLinkData
                ?.targetUri
                ?.toString()
            logInfo {
                "AppLinkData.fetchDeferredAppLinkData" +
                    " targetUriString: ${targetUriString}"
            }
            // Unparsable links are ignored
            val url = targetUriString?.let {
                try {
                    Url.parseOrThrowUnableToParse(it)
                } catch (exception: UnableToParseException) {
                    null
                }
            }
            logInfo {
                "AppLinkData.fetchDeferredAppLinkData" +
                    " url: ${url}"
            }
            if (url != null) deepLinkApi.putDeepLink(url)
        }
    }

    /**
     * A link sent to a running instance is handled the same way, but it does not repeat the
     * onboarding step.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        processDeepLink(intent)
    }

    private fun initNextFragment() {
        // The update flag is cleared before onboarding, and startIfNeeded decides whether
        // onboarding is shown.
        preferencesBean!!.saveNeedUpdate(false)
        FirstStartOnboardingActivity.startIfNeeded(this)
    }

    private fun processDeepLink(intent: Intent) {
        val appLinkAction = intent.dataString
        logDebug {
            "link: $appLinkAction"
        }
        try {
            val appLinkData: Uri? = intent.data
            appLinkData?.let {
                // Adjust receives the link with is_deeplink_click=true appended to its query.
                val adjustDeeplink = AdjustDeeplink(Uri.parse("$appLinkData${if (appLinkData.query == null) "?" else "&"}is_deeplink_click=true"))
                val link = appLinkData.toString()
                Adjust.processDeeplink(adjustDeeplink, applicationContext);
                // "/i/" is checked first, so a link matching both patterns is stored as an invite
                // code.
                if (link.contains("/i/")) {
                    // The code is the text after the last slash, up to the first '?'; for example,
                    // .../i/AB12?x=1 gives AB12.
                    var inviteCode = link.substring(link.lastIndexOf("/") + 1,
                        if (link.contains("?")) link.indexOf("?") else link.length
                    )
                    // Each value is written to a Prefs store named after its own key.
                    object : Prefs() {
                        override val name = Resource.INVITE_CODE
                    }.set(Resource.INVITE_CODE, inviteCode)
                } else if (link.contains("/qr/")) {
                    object : Prefs() {
                        override val name = Resource.MELLEVO_PAY_QR
                    }.set(Resource.MELLEVO_PAY_QR, link)
                }
            }
        } catch (exception: Exception) {
            // Any failure while handling the link is logged and reported, so the launch continues
            // and the data string still reaches deepLinkApi below.
            logWarning(exception, "Uncaught")
            Firebase.crashlytics.recordException(exception)
        }
        try {
            // The whole data string goes to deepLinkApi, not only /i/ or /qr/ links; a parse
            // failure is logged and reported.
            if (appLinkAction != null) {
                deepLinkApi.putDeepLink(Url.parseOrThrowUnableToParse(appLinkAction))
            }
        } catch (exception: UnableToParseException) {
            logWarning(exception, "Uncaught")
            Firebase.crashlytics.recordException(exception)
        }
    }

    /**
     * Lets the annotation notifier find views of this activity's layout.
     */
    override fun <T : View> internalFindViewById(id: Int): T = findViewById(id)

    private fun internalInit(savedInstanceState: Bundle?) {
        try {
            preferencesBean = PreferencesBean_.getInstance_(this)
            // Window flags and the no-title feature are requested before any setContentView call,
            // which requesting a window feature requires.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
            OnViewChangedNotifier.registerOnViewChangedListener(this)
        } catch (exception: Exception) {
            // A failure here is only reported, so preferencesBean can stay null.
            Firebase.crashlytics.recordException(exception)
        }
    }

    /**
     * Each setContentView overload notifies listeners only after the view is set, so onViewChanged
     * sees the inflated layout.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        onViewChangedNotifier_.notifyViewChanged(this)
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        onViewChangedNotifier_.notifyViewChanged(this)
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        onViewChangedNotifier_.notifyViewChanged(this)
    }

    /**
     * This runs on every content view change, and this activity sets its content once, in
     * onCreate.
     */
    override fun onViewChanged(hasViews: HasViews) {
        initNextFragment()
    }

    private fun configureClarity(){
        // Clarity is configured with verbose logging and is initialized after the launch intent's
        // link has been processed.
        val clarityConfig = ClarityConfig("YOUR_CLARITY_PROJECT_ID", logLevel = LogLevel.Verbose)
        Clarity.initialize(applicationContext, clarityConfig)
    }
}
