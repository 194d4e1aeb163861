/*
 * Runs a one-time onboarding: startIfNeeded checks a boolean preference for the class and either
 * calls back at once or launches the activity, which shows the subclass's items in a view carrier.
 * When the carrier closes the onboarding, the activity finishes, sets that preference and calls
 * onPassed, so later startIfNeeded calls for the same class skip it. The current page index is
 * kept in the saved-state bundle.
 */
package com.lanvovel.mellevo.ui.common.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanvovel.mellevo.R
import ic.android.storage.prefs.getPrefBoolean
import ic.android.storage.prefs.setPrefBoolean
import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.viewcarrier.CarrierActivity
import ic.android.util.bundle.ext.set
import ic.struct.list.List
import ua.mellevo.common.log.logDebug
import kotlin.reflect.KClass

abstract class OnboardingActivity : CarrierActivity<OnboardingState>() {

    protected abstract val items: List<OnboardingItem>
    protected abstract fun onPassed()

    override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(getResColorArgb(R.color.white))
    override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(getResColorArgb(R.color.white))

    override fun initViewCarrier() = object : OnboardingViewCarrier() {

        override val items: List<OnboardingItem>
            get() = this@OnboardingActivity.items

        override fun closeOnboarding() {
            this@OnboardingActivity.finish()
            // The preference file name is this runtime class name, which must equal the
            // activityClass.name that startIfNeeded reads, or the flag is not found next time.
            setPrefBoolean(this@OnboardingActivity.javaClass.name, "isAlreadyPassed", true)
            this@OnboardingActivity.onPassed()
        }
    }

    override fun initState() = OnboardingState(
        currentPageIndex = 0,
    )

    override fun implementSerializeState(bundle: Bundle, state: OnboardingState) {
        // Saved under "currentItemIndex"; implementParseState reads the same key, so both names
        // must change together.
        bundle["currentItemIndex"] = state.currentPageIndex
    }

    override fun implementParseState(bundle: Bundle): OnboardingState {
        val currentItemIndex =
            if (bundle.containsKey("currentItemIndex")) bundle.getInt("currentItemIndex") else null
        // Relies on the key that implementSerializeState writes.
        return OnboardingState(
            currentPageIndex = currentItemIndex!!,
        )
    }

    companion object {
        private fun <T : OnboardingActivity> startIfNeeded(
            context: Context,
            activityClass: Class<T>,
            ifNotNeeded: () -> Unit,
        ) {
            // Defaults to false, so a class never marked as passed gets its onboarding launched.
            val isAlreadyPassed = getPrefBoolean(
                activityClass.name,
                "isAlreadyPassed",
                false,
            )
            when (isAlreadyPassed) {
                true -> ifNotNeeded()
                false -> {
                    // With this mode the intent gets no extra flags and is sent with an empty
                    // extras bundle.
                    val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
                    val extras = Bundle()
                    context.logDebug("ActivityNavigation") {
                        "${activityClass.name} mode: $mode, extras: $extras"
                    }
                    val intent = Intent(context, activityClass)
                    when (mode) {
                        StartActivityMode.AddToCurrentTask -> {}
                        StartActivityMode.StartInNewTask -> {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                        }
                    }
                    intent.putExtras(extras)
                    context.startActivity(intent)
                    // The calling activity is replaced by the onboarding
                    if (context is Activity) {
                        context.finish()
                    }
                }
            }
        }

        /**
         * Public entry point that takes a Kotlin class and converts it to the Java class used for
         * both the intent and the preference name.
         */
        fun <T : OnboardingActivity> startIfNeeded(
            context: Context,
            activityClass: KClass<T>,
            ifNotNeeded: () -> Unit,
        ) {
            startIfNeeded(
                context = context,
                activityClass = activityClass.java,
                ifNotNeeded = ifNotNeeded,
            )
        }
    }
}
