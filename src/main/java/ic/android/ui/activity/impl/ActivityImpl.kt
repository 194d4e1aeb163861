/*
 * Holds lifecycle logic that a concrete Activity hands its callbacks to, reaching the real
 * superclass through the abstract super* methods. Alongside the lifecycle it keeps the shared
 * activity registry (allActivities, lastForegroundActivity) current, remembers keyboard visibility
 * across pause and resume, and stops GPS updates on pause and restarts them on resume. Finishing
 * is controlled by a defer counter. When the keyboard is shown, finishing is delayed through a
 * posted ImplementFinishRunnable, which is tracked as a task of this scope. onActivityResult
 * decodes picked images and files and sends results tagged with an activity class name on to the
 * AbstractActivity.
 */
package ic.android.ui.activity.impl

import ic.util.time.ext.compareTo
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.View

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.android.app.thisAppOrNull
import ic.android.ui.activity.AbstractActivity
import ic.android.ui.activity.all.allActivities
import ic.android.ui.activity.all.lastForegroundActivity
import ic.android.ui.activity.ext.safeRecreate
import ic.android.ui.activity.ext.keyboard.hideKeyboard
import ic.android.ui.activity.ext.keyboard.showKeyboard
import ic.android.util.handler.globalHandler
import ic.base.reflect.extends
import ic.base.reflect.getClassByNameOrNull
import ic.design.task.Task
import ic.design.task.scope.BaseTaskScope
import ic.ifaces.action.Action
import ic.stream.input.fromis.ByteInputFromInputStream
import ic.struct.set.editable.EditableSet
import ic.struct.set.editable.default_.DefaultEditableSet
import ic.system.funs.getCurrentEpochTimeMs
import ic.util.geo.lastKnownLocation
import ic.util.geo.lastKnownLocationTime
import ic.util.time.plus
import ic.util.time.Time

import java.io.FileNotFoundException

import kotlin.jvm.internal.Ref

import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logWarning

abstract class ActivityImpl: BaseTaskScope() {

    /**
     * Casts on every access, so it throws ClassCastException if the concrete activity is not an
     * AbstractActivity.
     */
    val abstractActivity get() = activity as AbstractActivity

    var topInsetPx: Int = 0
    var heightPx = 0
    var widthPx = 0
    var bottomInsetPx: Int = 0

    val onInsetsChangedActions: EditableSet<Action> = DefaultEditableSet()

    var isKeyboardShown = false
        internal set
    /**
     * Snapshot taken by onPauseKeyboard and read by onResumeKeyboard to reopen the keyboard.
     */
    private var isKeyboardShownWhenPaused: Boolean = false

    /**
     * Number of unmatched deferFinish calls; a requested finish runs only once this is back at
     * zero.
     */
    private var finishDeferCount = 0

    /**
     * Becomes true only after superOnCreate returns, and false at the start of onDestroy.
     */
    private var opened = false
    /**
     * Set when this activity starts another one for a result, and cleared after one routed result.
     */
    internal var isOriginalActivity: Boolean = false

    /**
     * The application global is filled in only by the first activity created. The activity is
     * registered before superOnCreate, so it is already in allActivities while the subclass's
     * creation code runs.
     */
    fun onCreate(stateBundle: Bundle?) {
        if (thisAppOrNull == null) {
            thisAppOrNull = activity.application
        }
        allActivities.add(activity)
        superOnCreate(stateBundle)
        opened = true
    }

    final override val isOpen: Boolean get() = opened

    fun onStart() {
        superOnStart()
    }

    /**
     * When true, onResume recreates the activity and returns before restoring the keyboard or
     * location listening.
     */
    internal var isScheduledToRecreate: Boolean = false

    internal var locationListener: LocationListener? = null

    internal var isResumed = false

    /**
     * Copy of isListeningLocation taken in onPause; onResume uses it to start GPS listening again.
     */
    internal var wasListeningLocationWhileResumed = false

    private var locationManager_: LocationManager? = null
    /**
     * Fetches the system LocationManager on first use and reuses it afterwards.
     */
    internal val locationManager: LocationManager get() {
        var locationManager = locationManager_
        if (locationManager == null) {
            locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager_ = locationManager
        }
        return locationManager
    }

    /**
     * The foreground reference is set before the super call, so code inside superOnResume already
     * sees this activity. Exceptions from superOnResume are reported instead of rethrown, so the
     * restoring steps below still run.
     */
    fun onResume() {
        lastForegroundActivity = activity
        isResumed = true
        try { superOnResume() } catch (exception: Exception) {
            logWarning(exception, "Uncaught")
            Firebase.crashlytics.recordException(exception)
        }
        if (isScheduledToRecreate) {
            activity.safeRecreate()
            return
        }
        onResumeKeyboard()

        if (wasListeningLocationWhileResumed) {
            // Example: a fix recorded at 09:59:30 is delivered if the resume happens before
            // 10:00:30.
            val now = Time(getCurrentEpochTimeMs())
            // A last known location younger than one minute is delivered right away
            if (isListeningLocation) {
                if (now < lastKnownLocationTime + 60000L)
                    abstractActivity.onLocationUpdated(lastKnownLocation)
            } else {
                // onPause normally leaves this false. Registration is posted to the next handler
                // turn, and the Task only sets the shared flag. If onPause cancels the Task before
                // the post runs, StartListenLocation returns without registering.
                isListeningLocation = true
                if (now < lastKnownLocationTime + 60000L)
                    abstractActivity.onLocationUpdated(lastKnownLocation)
                val isCanceled = Ref.BooleanRef()
                globalHandler.post(StartListenLocation(isCanceled, this))
                delayedListenLocationTask = Task { isCanceled.element = true }
            }
        }
    }

    internal var delayedListenLocationTask: Task? = null

    /**
     * GPS work is stopped before superOnPause: any pending start is cancelled and the listener is
     * removed. Errors from removeUpdates are recorded, not thrown, so the pause still completes.
     */
    fun onPause() {
        wasListeningLocationWhileResumed = isListeningLocation
        if (wasListeningLocationWhileResumed) {
            isListeningLocation = false
            delayedListenLocationTask?.cancel()
            delayedListenLocationTask = null
            locationListener?.let {
                try {
                    locationManager.removeUpdates(it)
                } catch (exception: Throwable) {
                    Firebase.crashlytics.recordException(exception)
                }
                locationListener = null
            }
        }
        superOnPause()
        onPauseKeyboard()
        isResumed = false
    }

    internal var isListeningLocation = false

    /**
     * Runnable posted from onResume. It asks for GPS updates with a 1000 ms minimum interval and a
     * 0 m minimum distance, unless the shared flag was set first.
     */
    class StartListenLocation(
        private val isCanceled: Ref.BooleanRef,
        private val activityImpl: ActivityImpl
    ): Runnable {

        /**
         * Any Exception from requestLocationUpdates, including a SecurityException, is reported to
         * Crashlytics instead of being thrown; the listener stays stored so onPause can still
         * remove it.
         */
        @SuppressLint("MissingPermission")
        override fun run() {
            if (isCanceled.element) return
            val locationListener = LocationListener { locationUpdated(it) }
            activityImpl.locationListener = locationListener
            try {
                activityImpl.locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 1000, 0f, locationListener
                )
            } catch (exception: Exception) {
                Firebase.crashlytics.recordException(exception)
            }
        }

        /**
         * Updates that arrive while the activity is paused or destroyed are dropped. Others are
         * converted to the library's latitude/longitude Location.
         */
        private fun locationUpdated(location: Location) {
            if (activityImpl.isOpen && activityImpl.isResumed) {
                activityImpl.abstractActivity.onLocationUpdated(ic.util.geo.Location(latitude = location.latitude, longitude = location.longitude))
            }
        }
    }

    /**
     * The superclass writes its state first; the AbstractActivity then adds its own entries to the
     * same bundle.
     */
    internal fun onSaveInstanceState(stateBundle: Bundle) {
        superOnSaveInstanceState(stateBundle)
        abstractActivity.saveStateToBundle(stateBundle)
    }

    fun onStop() {
        superOnStop()
    }

    /**
     * The foreground reference is cleared only if it still points here. The activity is marked
     * closed and this scope's tasks are cancelled before superOnDestroy, and the activity leaves
     * allActivities last.
     */
    fun onDestroy() {
        if (lastForegroundActivity == activity) lastForegroundActivity = null
        opened = false
        cancelTasks()
        superOnDestroy()
        allActivities.remove(activity)
    }

    /**
     * Only the most recently added stacking action runs, and it is not removed here; onBackButton
     * handles back only when the stack is empty.
     */
    fun onBackPressed() {
        activity.hideKeyboard()
        if (onBackButtonStackingActions.isEmpty()) {
            abstractActivity.onBackButton()
            return
        }
        onBackButtonStackingActions.last().invoke()
    }

    internal val onBackButtonStackingActions = mutableListOf<(() -> Unit)>()

    val onKeyboardStateChangedActions: EditableSet<Action> = DefaultEditableSet()

    private fun onPauseKeyboard() {
        isKeyboardShownWhenPaused = isKeyboardShown
        if (isKeyboardShownWhenPaused) logDebug { "$activity Pausing Activity. Keyboard has been shown." }
        isKeyboardShown = false
    }

    /**
     * Only reopens the keyboard; a keyboard that was hidden at pause stays hidden.
     */
    private fun onResumeKeyboard() {
        if (isKeyboardShownWhenPaused) {
            logDebug { "$activity Resuming Activity. Keyboard was shown when paused. Showing keyboard" }
            activity.showKeyboard()
        }
    }

    fun deferFinish() {
        finishDeferCount++
    }

    /**
     * Example: deferFinish twice, then finish, then undeferFinish twice. The first undefer leaves
     * the count at 1 and returns. The second brings it to 0 and finishes, because a finish was
     * requested.
     */
    fun undeferFinish() {
        finishDeferCount--
        if (!isFinishPending || finishDeferCount > 0) return
        implementFinish()
    }

    var keyboardHidingTask: Task? = null

    /**
     * Set by finish and never cleared, so a requested finish still happens once all deferrals are
     * released.
     */
    private var isFinishPending = false

    /**
     * With the keyboard up, hides it and waits 256 ms before calling superFinish. The wrapping
     * Task is registered with notifyTaskStarted; cancelling it flags the runnable and removes it
     * from the handler.
     */
    private fun implementFinish() {
        if (isKeyboardShown) {
            activity.hideKeyboard()
            val isCanceled = Ref.BooleanRef()
            val task = Ref.ObjectRef<Task?>()
            // Finishing is delayed so the keyboard can hide first
            val runnable = ImplementFinishRunnable(isCanceled, task, this, this)
            globalHandler.postDelayed(runnable, 256)
            // The Task is stored in the ObjectRef after posting, so the runnable can report that
            // same task as finished.
            task.element = Task {
                isCanceled.element = true
                globalHandler.removeCallbacks(runnable)
            }
            task.element?.let { notifyTaskStarted(it) }
        } else {
            superFinish()
        }
    }

    /**
     * The request is recorded before the deferral check, so a finish asked for during a deferral
     * is not lost.
     */
    fun finish() {
        isFinishPending = true
        if (finishDeferCount > 0) return
        implementFinish()
    }

    /**
     * Called once finishing actually happens, either directly or from ImplementFinishRunnable
     * after the keyboard delay.
     */
    abstract fun superFinish()

    /**
     * Marks this activity as the one that made the request, so the routed result can say so.
     */
    fun startActivityForResult(intent: Intent, requestCode: Int) {
        isOriginalActivity = true
        superStartActivityForResult(intent, requestCode)
    }

    fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        isOriginalActivity = true
        superStartActivityForResult(intent, requestCode, options)
    }

    abstract fun superStartActivityForResult(intent: Intent, requestCode: Int)
    abstract fun superStartActivityForResult(intent: Intent, requestCode: Int, options: Bundle?)

    /**
     * The superclass handler runs first. The picker codes are handled only for RESULT_OK with a
     * data Uri; the file picker passes the stream to onFileSelected without closing it.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        superOnActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Image picker result
            4098 -> if (resultCode == Activity.RESULT_OK && data != null) data.data?.let { uri ->
                try { activity.contentResolver.openInputStream(uri)?.use { inputStream ->
                    BitmapFactory.decodeStream(inputStream)?.let {
                        // A stream that does not decode to a Bitmap leads to
                        // onUnableToParseSelectedImage; a Uri whose target is missing leads to
                        // onSelectedImageNotExists.
                        abstractActivity.onImageSelected(it)
                    } ?: abstractActivity.onUnableToParseSelectedImage()
                    return
                }} catch (exception: FileNotFoundException) {
                    abstractActivity.onSelectedImageNotExists()
                    return
                }
            }
            // File picker result
            4097 -> if (resultCode == Activity.RESULT_OK && data != null) data.data?.let { uri ->
                activity.contentResolver.openInputStream(uri)?.let { inputStream ->
                    abstractActivity.onFileSelected(ByteInputFromInputStream(inputStream))
                }
            }
            else -> data?.extras?.run {
                // Results with no activityClassName, or with a name that fails to load, are
                // ignored; a loaded class that is not an Activity only logs a warning.
                getString("activityClassName").let { activityClassName ->
                    if (activityClassName != null) {
                        getClassByNameOrNull<Activity>(activityClassName).let { activityClass ->
                            if (activityClass != null) {
                                if (activityClass.extends(Activity::class)) {
                                    this@ActivityImpl.logDebug("ActivityNavigation") {
                                        "onActivityResult ${activity?.let { it::class.qualifiedName ?: "Unknown" } ?: "null"} activityClass: $activityClassName, result: $this"
                                    }
                                    // Both overloads get the same extras. isOriginalActivity is
                                    // reset after the second call, so a later result does not
                                    // inherit it.
                                    abstractActivity.onActivityResult(activityClass.kotlin, this)
                                    abstractActivity.onActivityResult(activityClass, this, isOriginalActivity)
                                    isOriginalActivity = false
                                } else this@ActivityImpl.logWarning(null, "Activity.onActivityResult") { "Class is not Activity. activityClassName: $activityClassName" }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Bridges to the concrete activity's superclass implementations, called at fixed points by the
     * lifecycle methods above.
     */
    abstract fun superOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    abstract fun superOnBackPressed()

    abstract fun superOnDestroy()
    abstract fun superOnPause()

    abstract fun superOnResume()

    abstract fun superSetContentView(view: View)

    abstract fun superOnSaveInstanceState(stateBundle: Bundle)

    abstract fun superOnCreate(stateBundle: Bundle?)
    abstract fun superAttachBaseContext(newBase: Context)

    abstract fun superOnStart()

    abstract fun superOnStop()

    abstract fun superOnRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)

    abstract val activity: Activity

}
