/*
 * Provides an abstract Application base that runs one-time process setup in a fixed order and
 * offers hooks to subclasses. onCreate is final: it wraps any existing default exception handler
 * and registers itself as thisAppOrNull. It records the first launch time in preferences, then
 * applies tier, cookies, default location and localized context. It then calls beforeFirstLaunch,
 * onLaunch and afterFirstLaunch according to the first-launch flag, and last registers lifecycle
 * logging. Messaging events reach subclasses through internal notify methods that forward to
 * protected hooks, which do nothing by default.
 */
package ic.android.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.multidex.MultiDexApplication

import ic.android.app.impl.CustomUncaughtExceptionHandler
import ic.android.app.impl.initAndroidPlatformServices
import ic.android.storage.prefs.getPrefInt64Or
import ic.android.storage.prefs.setPrefInt64
import ic.android.util.locale.createLocalizedContext
import ic.android.util.locale.setGlobalLocalizedContext
import ic.app.tier.Tier
import ic.app.tier.setTier
import ic.network.http.cookies.AndroidPersistentCookieStore
import ic.network.http.cookies.enableCookies
import ic.system.funs.getCurrentEpochTimeMs
import ic.util.geo.Location
import ic.util.geo.setDefaultLocation
import ic.util.time.Time

import java.text.DecimalFormatSymbols

import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logError

@Suppress("KDocMissingDocumentation", "FunctionOnlyReturningConstant")
abstract class BaseApplication : MultiDexApplication() {


    /**
     * Kept in preferences; 0 is the default when the value was never written and means no first
     * launch has been recorded.
     */
    private var firstLaunchTimeMillis: Long
        get() = getPrefInt64Or("BaseApplication", "firstLaunchTimeMillis", 0)
        set(value) {
            setPrefInt64("BaseApplication", "firstLaunchTimeMillis", value)
        }

    val firstLaunchTime: Time get() = Time(this.firstLaunchTimeMillis)





    /**
     * Passes its arguments unchanged to onMessageReceived, so callers inside this module can reach
     * the protected hook.
     */
    internal fun notifyMessageReceived(
        from: String?,
        notificationTitle: String?,
        notificationBody: String?,
        data: Map<String, String>
    ) = onMessageReceived(
        from = from,
        notificationTitle = notificationTitle,
        notificationBody = notificationBody,
        data = data
    )

    protected open fun onMessageReceived(
        from: String?,
        notificationTitle: String?,
        notificationBody: String?,
        data: Map<String, String>
    ) {

    }

    internal fun notifyMessagingTokenUpdated(token: String) = onMessagingTokenUpdated(token)

    protected open fun onMessagingTokenUpdated(token: String) {

    }

    /**
     * When null, onCreate skips tier setup.
     */
    protected abstract val tier: Tier?

    protected open fun initDefaultLocation(): Location = Location(0.0, 0.0)

    final override fun onCreate() {
        super.onCreate()

        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The handler is wrapped only when a default one exists; otherwise the default stays
        // unset.
        if (defaultUncaughtExceptionHandler != null) {
            val customUncaughtExceptionHandler = CustomUncaughtExceptionHandler(defaultUncaughtExceptionHandler)
            Thread.setDefaultUncaughtExceptionHandler(customUncaughtExceptionHandler)
        }


        DecimalFormatSymbols.getInstance().decimalSeparator = '.'


        // Assigned before the other setup steps so thisApp works during the steps below.
        thisAppOrNull = this


        // The flag is computed once, before the time is written, so all three first-launch hooks
        // below see the same value on the run that records it.
        val firstLaunch: Boolean = (this.firstLaunchTime == Time(0))
        if (firstLaunch) {
            this.firstLaunchTimeMillis = getCurrentEpochTimeMs()
        }


        val tier: Tier? = this.tier
        if (tier != null) {
            tier.setTier()
        }

        if (this.toEnableCookies) {
            enableCookies(AndroidPersistentCookieStore(context = this))
        }

        val defaultLocation: Location = this.initDefaultLocation()
        defaultLocation.setDefaultLocation()


        val localizedContext = createLocalizedContext(this)
        setGlobalLocalizedContext(localizedContext)


        // Platform services start after locale, location and cookies are set up and before any
        // launch hook runs.
        initAndroidPlatformServices()


        // On a first launch the order is beforeFirstLaunch, onLaunch, afterFirstLaunch; later
        // launches call only onLaunch.
        if (firstLaunch) {
            this.beforeFirstLaunch()
        }


        this.onLaunch()


        if (firstLaunch) {
            this.afterFirstLaunch()
        }

        logComponentsLifecycle()

    }

    private fun Bundle.toMap(): Map<String, Any?> {
        // Each key maps to its value, and nested Bundles are converted recursively; if reading a
        // key or converting its nested Bundle throws, the error is logged and that key maps to
        // null, so the rest of the map is still built.
        return keySet().associateWith { key ->
            runCatching {
                val value: Any? = get(key)
                if (value is Bundle) {
                    runCatching {
                        value.toMap()
                    }.getOrThrow()
                } else value
            }.onFailure { exception ->
                logError(throwable = exception) { "Failure to parse $this" }
            }.getOrNull()
        }
    }

    private fun logComponentsLifecycle() {

        this.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            // Every created ComponentActivity gets edge-to-edge display, and AppCompat activities
            // also get fragment creation logging; the true flag extends that logging to child
            // fragments.
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

                logDebug {
                    val extras = activity.intent?.extras?.toMap()
                    "Activity created $activity, bundle = $bundle, extras = $extras"
                }

                (activity as? ComponentActivity)?.enableEdgeToEdge()

                (activity as? AppCompatActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(
                    object : FragmentManager.FragmentLifecycleCallbacks() {

                    override fun onFragmentCreated(
                        fm: FragmentManager,
                        f: Fragment,
                        savedInstanceState: Bundle?
                    ) {
                        logDebug {
                            val args = f.arguments
                            "Fragment created $f, bundle = $savedInstanceState, args = $args"
                        }
                    }

                }, true)

            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                logDebug { "Activity resumed $activity" }
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}

        })

    }

    /**
     * Subclasses return true to install a persistent cookie store at startup.
     */
    protected open val toEnableCookies: Boolean get() = false

    protected open fun beforeFirstLaunch() {}

    protected open fun onLaunch() {}

    protected open fun afterFirstLaunch() {}

}
