/*
 * Base application that, on process start, records the first launch time in preferences, installs
 * global services and then calls subclass hooks. onCreate is final, so subclasses can change
 * behaviour only through initDefaultLocation, toEnableCookies and the three launch hooks. The
 * launch hooks run in the order beforeFirstLaunch, onLaunch, afterFirstLaunch, after every global
 * has been set.
 */
package ic.android.application

import androidx.multidex.MultiDexApplication
import ic.android.application.impl.AndroidBaseActivityLifecycleCallbacks
import ic.android.graphics.image.initAndroidImageFromUrlLoader
import ic.android.network.http.cookies.PersistentCookieStore
import ic.android.storage.prefs.getPrefInt64Or
import ic.android.storage.prefs.setPrefInt64
import ic.android.ui.activity.foregroundActivity
import ic.android.ui.anim.AndroidAnimationRunner
import ic.android.util.geo.defaultLocation
import ic.android.util.handler.executor.UiThreadExecutor
import ic.android.util.locale.createLocalizedContext
import ic.android.util.locale.globalLocalizedContext
import ic.android.util.log.AndroidLogger
import ic.android.util.res.string.initAndroidStringResourceProvider
import ic.android.util.web.setAndroidWebBrowserAsDefault
import ic.anim.runner.AnimationRunner
import ic.interfaces.executor.BackgroundExecutor
import ic.interfaces.executor.defaultCallbackExecutor
import ic.interfaces.executor.defaultExecutor
import ic.network.http.cookies.enableCookies
import ic.util.geo.Location
import ic.util.log.Logger
import ic.util.time.Time

abstract class BaseApplication : MultiDexApplication() {


    companion object {

        /**
         * Assigned at the start of onCreate. Reading it before then throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic lateinit var instance: BaseApplication
            private set

        /**
         * Computed on each read from foregroundActivity, so it is never cached.
         */
        @JvmStatic val isInForeground: Boolean
            get() = foregroundActivity != null

    }


    /**
     * Backed by a long preference in which 0 means no launch has been recorded, so the getter
     * returns Time(0) until the first onCreate stores a value.
     */
    var firstLaunchTime: Time
        get() = Time(
            getPrefInt64Or("BaseApplication", "firstLaunchTimeMillis", 0)
        )
        private set(value) {
            setPrefInt64("BaseApplication", "firstLaunchTimeMillis", value.epochMs)
        }


    /**
     * Called once per onCreate, after cookies are set up. The result becomes the global
     * defaultLocation, which is (0.0, 0.0) unless a subclass overrides this.
     */
    protected open fun initDefaultLocation(): Location =
        Location(0.0, 0.0)


    final override fun onCreate() {
        super.onCreate()

        // Set first so every later step, and the hooks, can reach instance.
        instance = this

        val isFirstLaunching: Boolean
        // A stored 0 marks the first launch. The current time is saved, so on later starts the
        // value is non-zero and isFirstLaunching is false.
        if (firstLaunchTime.epochMs == 0L) {
            firstLaunchTime = Time(System.currentTimeMillis())
            isFirstLaunching = true
        } else {
            isFirstLaunching = false
        }

        Logger.global = AndroidLogger
        defaultExecutor = BackgroundExecutor
        defaultCallbackExecutor = UiThreadExecutor

        // PersistentCookieStore is installed only when a subclass returns true here.
        if (toEnableCookies) {
            enableCookies(PersistentCookieStore(this))
        }

        defaultLocation = initDefaultLocation()

        initAndroidStringResourceProvider()
        initAndroidImageFromUrlLoader()
        setAndroidWebBrowserAsDefault()

        globalLocalizedContext = createLocalizedContext(this)

        AnimationRunner.default = AndroidAnimationRunner

        // Registered during onCreate, before any activity of the process is created.
        registerActivityLifecycleCallbacks(AndroidBaseActivityLifecycleCallbacks)

        // --- Before first launch ---

        if (isFirstLaunching) beforeFirstLaunch()

        // --- Each launch ---

        onLaunch()

        // --- After first launch ---

        if (isFirstLaunching) afterFirstLaunch()
    }


    protected open val toEnableCookies: Boolean get() = false

    /**
     * Runs only on the first launch, before onLaunch.
     */
    protected open fun beforeFirstLaunch() {}

    /**
     * Runs on every launch, including the first.
     */
    protected open fun onLaunch() {}

    /**
     * Runs only on the first launch, after onLaunch has returned.
     */
    protected open fun afterFirstLaunch() {}


}
