/*
 * Acts as the main screen. Once the layout is ready it reports a push open, starts the
 * autocomplete managers, shows the home fragment, then follows any home redirect from the
 * launching intent or the deep link. It also handles an invitation deep link and any pending QR
 * purchase, clears the stored invite code, registers FCM device data, reports permissions and
 * checks for an update. The redirector maps each HomeRedirect target either to an activity start
 * or to a fragment switch in the main navigator. Activity results come back through the untyped
 * onActivityResult, which resolves a class name from the result extras and passes it to the typed
 * overload.
 */
package com.lanvovel.mellevo.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.activity.core.BaseActivity
import com.lanvovel.mellevo.api.models.Fcm
import com.lanvovel.mellevo.bean.ProvideBeanUpdate
import com.lanvovel.mellevo.bean.ProviderBeanNotificationFCM
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogGPS
import com.lanvovel.mellevo.io.articles.WebArticlesApi
import com.lanvovel.mellevo.io.coupons.couponsApi
import com.lanvovel.mellevo.io.deeplink.deepLinkApi
import com.lanvovel.mellevo.io.invite.inviteApi
import com.lanvovel.mellevo.io.notifications.notificationsApi
import com.lanvovel.mellevo.io.permissions.sendPermissionsStatus
import com.lanvovel.mellevo.navigat.NavigatorManager
import com.lanvovel.mellevo.navigat.activity.core.ResourceManager
import com.lanvovel.mellevo.res.Resource
import com.lanvovel.mellevo.ui.articles.article.ArticleActivity
import com.lanvovel.mellevo.io.lottery.getLotteryProject
import com.lanvovel.mellevo.ui.bonushistory.BonusHistoryTab
import com.lanvovel.mellevo.ui.bonushistory.startBonusHistoryActivity
import com.lanvovel.mellevo.ui.charity.CharityActivity
import com.lanvovel.mellevo.ui.chatbot.ChatbotActivity
import com.lanvovel.mellevo.ui.coupons.CouponsActivity
import com.lanvovel.mellevo.ui.coupons.achievement.CouponAchievementActivity
import com.lanvovel.mellevo.ui.coupons.chance.CouponChanceActivity
import com.lanvovel.mellevo.ui.coupons.counter.CouponCounterActivity
import com.lanvovel.mellevo.ui.coupons.coupon.CouponActivity
import com.lanvovel.mellevo.ui.home.util.redirect.HomeRedirect
import com.lanvovel.mellevo.ui.home.util.redirect.HomeRedirector
import com.lanvovel.mellevo.ui.home.util.redirect.deeplink.parseHomeRedirectFromDeepLink
import com.lanvovel.mellevo.ui.inbox.InboxActivity
import com.lanvovel.mellevo.ui.inbox.InboxDetailActivity
import com.lanvovel.mellevo.ui.invitefriend.invitationdeeplink.InvitationActivity
import com.lanvovel.mellevo.ui.invitefriend.invitationdeeplink.InvitationErrorActivity
import com.lanvovel.mellevo.ui.invitefriend.InviteFriendActivity
import com.lanvovel.mellevo.ui.lottery.LotteryActivity
import com.lanvovel.mellevo.ui.lottery.project.LotteryProjectActivity
import com.lanvovel.mellevo.ui.map.MapActivity
import com.lanvovel.mellevo.ui.market.MarketActivity
import com.lanvovel.mellevo.ui.market.MarketState
import com.lanvovel.mellevo.ui.wallet.WalletActivity
import com.lanvovel.mellevo.ui.wallet.purse.info.PurseInfoActivity
import com.priratro.citiesautocomplete.managers.ContentManager
import com.priratro.citiesautocomplete.rest.RestClientManager
import ic.android.application.BaseApplication
import ic.android.storage.prefs.Prefs
import ic.android.storage.prefs.ext.getAsStringOrNull
import ic.android.storage.prefs.ext.set
import ic.android.storage.res.strings.getResString
import ic.android.util.intent.goToWebBrowser
import ic.base.reflect.extends
import ic.base.reflect.getClassByNameOrNull
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ic.util.log.LogLevel
import ic.util.log.Logger
import ic.util.url.Url
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EActivity
import ua.mellevo.common.log.logWarning
import ua.mellevo.feature.purse.refill.PurseRefillComposeActivity

/**
 * Lint's hardware-id warning is silenced because initFCM reads Settings.Secure.ANDROID_ID.
 */
@SuppressLint("HardwareIds")
@EActivity(R.layout.crm_activity_main)
open class MainActivity : BaseActivity() {

    /**
     * Passed to the typed result handler with the next result that has a resolvable Activity
     * class, then reset to false, so a true value applies to only one result.
     */
    internal var isOriginalActivity: Boolean = false

    @JvmField
    @Bean
    var gps: ProviderBeanDialogGPS? = null

    @JvmField
    @Bean
    var ProviderBeanNotificationFCM: ProviderBeanNotificationFCM? = null

    @JvmField
    @Bean
    var provideBeanUpdate: ProvideBeanUpdate? = null

    /**
     * Runs after AndroidAnnotations has set the crm_activity_main layout, so the views and
     * fragment container exist before any navigation.
     */
    @AfterViews
    fun init() {
        // A "pushId" extra is present only when the launching intent carries one; it is reported
        // as opened before anything else happens.
        intent.getStringExtra("pushId")?.let { pushId -> notificationsApi.notifyOpened(pushId) }

        // Both managers get the application context rather than the activity, so they do not hold
        // onto this screen.
        RestClientManager.init(applicationContext)
        ContentManager.init(applicationContext)

        // Home is shown first so any redirect below opens on top of it and the user returns to
        // home afterwards.
        goHome()

        // handling incoming home redirect
        HomeRedirect.fromBundle(intent.extras?.getBundle("redirect"))?.go(redirector)

        // handling incoming deep link
        val deepLink = deepLinkApi.getDeepLink()

        // handling deep link redirect
        parseHomeRedirectFromDeepLink(deepLink)?.go(redirector)

        // A null deep link makes this a no-op, including the QR purchase check inside it.
        processInvitationDeepLink(deepLink)

        // The stored invite code is overwritten with an empty string on every start, after the
        // invitation deep link has been handed off.
        Prefs(Resource.INVITE_CODE).set(Resource.INVITE_CODE, "")

        // These calls come after the redirects, so they run whether or not a redirect screen was
        // started.
        initFCM()
        sendPermissionsStatus()
        provideBeanUpdate!!.checkUpdate()
    }

    /**
     * The method returns before the QR check when the deep link is null, so a stored QR is only
     * acted on at a start that also has a deep link.
     */
    private fun processInvitationDeepLink(deepLink: Url?) {
        deepLink ?: return

        // Only the error-message and result callbacks act; the other three are ignored. A null
        // invitation opens nothing. InvitationActivity starts for a result, which returns through
        // onActivityResult and may carry a homeRedirect bundle.
        inviteApi.processInvitationDeepLink(
            deepLink,
            {},
            {},
            {},
            { errorMessage ->
                InvitationErrorActivity.start(this, errorMessage)
            }
        ) { invitation ->
            invitation?.let { InvitationActivity.startForResult(this, it) }
        }

        // handling purchase via qr
        val mellevoPayQr = Prefs(Resource.MELLEVO_PAY_QR).getAsStringOrNull(Resource.MELLEVO_PAY_QR)
        // None stored (null) or an empty string means no pending QR purchase; it is emptied after
        // navigating so the purchase screen opens once.
        if (!mellevoPayQr.isNullOrEmpty()) {
            // The stored QR string is passed as the argument to the gas-station-type fragment.
            NavigatorManager().getManagerMain(this).moveFragmentTo(ResourceManager.SELECT_TYPE_GAS_STATIONS_FRAGMENT, mellevoPayQr)
            Prefs(Resource.MELLEVO_PAY_QR).set(Resource.MELLEVO_PAY_QR, "")
        }
    }

    private fun goHome() {
        // A new NavigatorManager is made for each navigation here and in the redirector, always
        // bound to this activity.
        NavigatorManager().getManagerMain(this).moveFragmentTo(ResourceManager.Menu.HOME_FRAGMENT)
    }

    /**
     * Each target either starts another activity with this activity as context or switches the
     * main fragment, the same way goHome does.
     */
    val redirector: HomeRedirector = object : HomeRedirector {

        // Gives redirects this activity's own isOpen flag.
        override fun isOpen() = this@MainActivity.isOpen

        override fun goToChatbot(urlString: String) {
            ChatbotActivity.start(this@MainActivity, urlString)
        }

        override fun goToInbox() {
            InboxActivity.start(this@MainActivity)
        }

        override fun goToInboxItem(inboxItemId: String) {
            InboxDetailActivity.start(this@MainActivity, inboxItemId)
        }

        override fun goToWeb(urlString: String) {
            goToWebBrowser(urlString)
        }

        override fun goToArticles() {
            NavigatorManager().getManagerMain(this@MainActivity).moveFragmentTo(ResourceManager.Menu.SHARES_FRAGMENT)
        }

        override fun goToArticle(articleId: Long) {
            // The callbacks run in this order: ignored, not authorized, connection failure,
            // message from the server, server error, and success with the article. Only the
            // success case opens ArticleActivity, and it passes the article's id rather than the
            // requested id.
            WebArticlesApi.getArticleById(
                articleId,
                {},
                {
                    // not authorized: back to the auth screen
                    finish()
                    // finish() comes before the auth activity starts, so Back from the auth screen
                    // cannot return to this screen. The extras are an empty Bundle.
                    val intent = Intent(this@MainActivity, AuthActivity_::class.java)
                    intent.putExtras(Bundle())
                    startActivity(intent)
                },
                {
                    val text = getResString(R.string.connectionFailure)
                    val logger = Logger.global
                    // The level check runs before the message string is built, so nothing is
                    // formatted when debug logging is off.
                    if (logger.isLogLevelEnabled(LogLevel.Debug)) {
                        logger.implementLog(LogLevel.Debug, "showToast", "text: \"$text\"")
                    }
                    // The toast uses the application instance rather than this activity, so it can
                    // be shown whether or not this screen is still open.
                    Toast.makeText(BaseApplication.instance, text, Toast.LENGTH_LONG).show()
                },
                { message ->
                    val logger = Logger.global
                    if (logger.isLogLevelEnabled(LogLevel.Debug)) {
                        logger.implementLog(LogLevel.Debug, "showToast", "text: \"$message\"")
                    }
                    // Shows the message text from the callback as is; the other two error toasts
                    // use fixed string resources.
                    Toast.makeText(BaseApplication.instance, message, Toast.LENGTH_LONG).show()
                },
                {
                    val text = getResString(R.string.serverError)
                    val logger = Logger.global
                    if (logger.isLogLevelEnabled(LogLevel.Debug)) {
                        logger.implementLog(LogLevel.Debug, "showToast", "text: \"$text\"")
                    }
                    Toast.makeText(BaseApplication.instance, text, Toast.LENGTH_LONG).show()
                }
            ) { article ->
                ArticleActivity.start(this@MainActivity, article.id)
            }
        }

        override fun goToProfile() {
            NavigatorManager().getManagerMain(this@MainActivity).moveFragmentTo(ResourceManager.Menu.PERSON_FRAGMENT)
        }

        override fun goToWallet() {
            WalletActivity.start(this@MainActivity)
        }

        override fun goToBonusHistory(tab: BonusHistoryTab) {
            startBonusHistoryActivity(tab)
        }

        override fun goToAboutCompany() {
            NavigatorManager().getManagerMain(this@MainActivity).moveFragmentTo(ResourceManager.Menu.COMPANY_FRAGMENT)
        }

        override fun goToStationsMap() {
            MapActivity.start(this@MainActivity)
        }

        override fun goToQrScanner() {
            // The QR fragment is opened with the argument 1.
            NavigatorManager().getManagerMain(this@MainActivity)
                .moveFragmentTo(ResourceManager.QR_TYPE_FRAGMENT, 1)
        }

        override fun goToCoupons() {
            CouponsActivity.start(this@MainActivity)
        }

        override fun goToCoupon(couponId: String) {
            // The coupon list opens at once. The detail screen opens on top only if the fetch
            // succeeds; every failure callback is empty, so a failed fetch leaves the user on the
            // list.
            CouponsActivity.start(this@MainActivity)
            couponsApi.getCoupon(
                couponId,
                {},
                {},
                {},
                {},
                {}
            ) { coupon ->
                CouponActivity.start(this@MainActivity, coupon)
            }
        }

        // Follows the same order as goToCoupon: the list first, then the counter detail on success
        // only.
        override fun goToCouponCounter(couponCounterId: String) {
            CouponsActivity.start(this@MainActivity)
            couponsApi.getCouponCounter(
                couponCounterId,
                {},
                {},
                {},
                {},
                {}
            ) { couponCounter ->
                CouponCounterActivity.start(this@MainActivity, couponCounter)
            }
        }

        // Follows the same order as goToCoupon for achievements.
        override fun goToCouponAchievement(couponAchievementId: String) {
            CouponsActivity.start(this@MainActivity)
            couponsApi.getCouponAchievement(
                couponAchievementId,
                {},
                {},
                {},
                {},
                {}
            ) { couponAchievement ->
                CouponAchievementActivity.start(this@MainActivity, couponAchievement)
            }
        }

        // Follows the same order as goToCoupon for chances.
        override fun goToCouponChance(couponChanceId: String) {
            CouponsActivity.start(this@MainActivity)
            couponsApi.getCouponChance(
                couponChanceId,
                {},
                {},
                {},
                {},
                {}
            ) { couponChance ->
                CouponChanceActivity.start(this@MainActivity, couponChance)
            }
        }

        override fun goToMarket() {
            MarketActivity.start(this@MainActivity)
        }

        override fun goToLottery() {
            LotteryActivity.start(this@MainActivity)
        }

        override fun goToLotteryItem(lotteryItemId: Long) {
            // Same order as goToCoupon: list first, then the project once it is found.
            LotteryActivity.start(this@MainActivity)
            object : Thread() {
                override fun toDoInBackground() {
                    try {
                        val project = getLotteryProject(lotteryItemId)
                        doInUiThread {
                            // The activity may have closed while the project loaded, so the detail
                            // screen opens only if isOpen is still true.
                            if (this@MainActivity.isOpen) LotteryProjectActivity.start(this@MainActivity, project)
                        }
                    } catch (e: Exception) {
                        // A missing project or a failed fetch leaves the user on the list.
                        this@MainActivity.logWarning(e, "Uncaught")
                    }
                }
            }.startBlockingOrThrowNotNeeded()
        }

        override fun goToMarketOrders() {
            // Same screen as goToMarket but with the Orders tab as its initial tab.
            MarketActivity.start(this@MainActivity, MarketState.Initial.TabToOpen.Orders)
        }

        override fun goToCharity() {
            CharityActivity.start(this@MainActivity)
        }

        override fun goToCharityProject(projectId: Long) {
            // Opens the charity screen with a project id instead of the plain list.
            CharityActivity.start(this@MainActivity, projectId)
        }

        override fun goToInviteFriend() {
            InviteFriendActivity.start(this@MainActivity)
        }

        override fun goToPurseOrder() {
            PurseRefillComposeActivity.start(this@MainActivity)
        }

        override fun goToPurseBalance() {
            PurseInfoActivity.start(this@MainActivity, false)
        }
    }

    /**
     * Builds an Fcm payload with type "android" and the device's ANDROID_ID, then hands it to the
     * notification bean together with the token.
     */
    fun initFCM() {
        val fcm = Fcm().apply {
            type = "android"
            deviceId = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
        }
        ProviderBeanNotificationFCM!!.setTokenFCM(fcm)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results with no data, no extras or no "activityClassName" string are ignored after the
        // superclass has handled them.
        val extras = data?.extras ?: return
        val receivedActivityClassName = extras.getString("activityClassName") ?: return
        // Returns null for a name that cannot be resolved to a class, and the result is then
        // dropped without logging.
        val receivedActivityClass = getClassByNameOrNull<Any>(receivedActivityClassName)

        if (receivedActivityClass != null) {
            // The cast below relies on this extends check; a class that is not an Activity is only
            // logged as a warning.
            if (receivedActivityClass.extends(Activity::class)) {
                onActivityResult(
                    receivedActivityClass as Class<out Activity>,
                    resultCode,
                    extras,
                    isOriginalActivity = isOriginalActivity
                )
                // Reset right after dispatch, so a later result is passed false unless the flag is
                // set again.
                isOriginalActivity = false
            } else {
                val logger = Logger.global
                if (logger.isLogLevelEnabled(LogLevel.Warning)) {
                    logger.implementLog(
                        LogLevel.Warning,
                        "MainActivity",
                        "onActivityResult - Class is not Activity. activityClassName: $receivedActivityClassName"
                    )
                }
            }
        }
    }

    /**
     * Open so subclasses can handle more result sources. Here only InvitationActivity is handled:
     * its result extras may hold a "homeRedirect" bundle, which is sent through the same
     * redirector as the launch redirects. Results from other classes are ignored.
     */
    protected open fun onActivityResult(receivedActivityClass: Class<out Activity>, resultCode: Int, resultBundle: Bundle, isOriginalActivity: Boolean) {
        when (receivedActivityClass) {
            InvitationActivity::class.java -> {
                HomeRedirect.fromBundle(resultBundle.getBundle("homeRedirect"))?.go(redirector)
            }
        }
    }
}
