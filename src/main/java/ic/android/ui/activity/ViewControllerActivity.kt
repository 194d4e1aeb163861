package ic.android.ui.activity

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle

import ic.android.system.screenDensityFactor
import ic.android.ui.activity.ext.insets.setDecorSettings
import ic.design.task.scope.ext.postDelayed
import ic.gui.control.ViewController
import ic.gui.scope.AndroidGuiScope
import ic.gui.window.orient.ScreenOrientationConfig
import ic.util.time.duration.Duration

@Suppress("LeakingThis")
abstract class ViewControllerActivity : FullScreenActivity() {

    protected abstract val viewController: ViewController

    protected open val toUseCreationDelay: Boolean get() = false

    /**
     * With the creation delay, this stays false until the posted block runs, so onDestroy and
     * onInsetsChanged skip the controller before then.
     */
    private var isCreated = false

    private var screenOrientationConfig: ScreenOrientationConfig? = null

    /**
     * Start as null so the first redraw always applies decor settings, unless the controller
     * reports null too.
     */
    private var isTopDecorLight: Boolean? = null
    private var isBottomDecorLight: Boolean? = null

    protected open fun readDataFromExtras(extras: Bundle) = Unit

    protected open fun readDataFromStateBundle(stateBundle: Bundle) = Unit

    protected open fun writeDataToStateBundle(stateBundle: Bundle) = Unit

    protected open fun beforeCreate(stateBundle: Bundle?) = Unit

    protected open fun afterDestroy() = Unit

    /**
     * System decor and orientation are reapplied only when the controller's values change from the
     * last applied ones.
     */
    protected open fun onRedraw() {

        val isTopDecorLight = viewController.isTopDecorLight
        val isBottomDecorLight = viewController.isBottomDecorLight

        if (
            isTopDecorLight != this.isTopDecorLight ||
            isBottomDecorLight != this.isBottomDecorLight
        ) {

            this.isTopDecorLight = isTopDecorLight
            this.isBottomDecorLight = isBottomDecorLight

            setDecorSettings(isTopDecorLight, isBottomDecorLight)

        }

        val screenOrientationConfig = viewController.screenOrientationConfig

        if (screenOrientationConfig != this.screenOrientationConfig) {

            this.screenOrientationConfig = screenOrientationConfig

            requestedOrientation = when (screenOrientationConfig) {
                ScreenOrientationConfig.All -> ActivityInfo.SCREEN_ORIENTATION_FULL_USER
                ScreenOrientationConfig.Portrait -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

        }

    }

    /**
     * Extras are read before the state bundle, so saved state overrides intent data. Both reads
     * happen before open(), so the controller sees them.
     */
    private fun implOnCreate(stateBundle: Bundle?) {

        isCreated = true

        beforeCreate(stateBundle)

        // A missing intent or extras gives an empty Bundle, so readDataFromExtras always gets a
        // non-null Bundle.
        val extras = intent?.extras ?: Bundle()

        readDataFromExtras(extras)
        if (stateBundle != null) readDataFromStateBundle(stateBundle)

        // Decor heights start at 0 and are replaced by implSetInsets once insets are known.
        val view = viewController.open(
            guiScope = AndroidGuiScope(
                context = this,
                redraw = { onRedraw() }
            )
        )

        setContentView(view as android.view.View)

        viewController.updateView()

        // Insets that arrived before creation are applied now.
        if (isInsetsInitialized) implSetInsets()

    }

    /**
     * Converts pixels to density-independent units. For example, 96 px at a density factor of 3
     * gives 32.
     */
    private fun implSetInsets() {

        val activity: Activity = this

        // Insets are known only for activities backed by an ActivityImpl
        viewController.topDecorHeight =
            (if (activity is AbstractActivity) activity.impl.topInsetPx else 0) / screenDensityFactor
        viewController.bottomDecorHeight =
            (if (activity is AbstractActivity) activity.impl.bottomInsetPx else 0) / screenDensityFactor

        viewController.updateView()

    }

    final override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Delay of one second before the view is created
        if (toUseCreationDelay) postDelayed(Duration(1000L)) { implOnCreate(savedInstanceState) }
        else implOnCreate(savedInstanceState)

    }

    private var isInsetsInitialized = false

    /**
     * Insets and creation can arrive in either order; whichever comes second applies the insets.
     */
    final override fun onInsetsChanged() {
        isInsetsInitialized = true
        if (isCreated) implSetInsets()
    }

    override fun onKeyboardShown() {
        viewController.updateView()
    }

    override fun onKeyboardHidden() {
        viewController.updateView()
    }

    override fun saveStateToBundle(stateBundle: Bundle) {
        super.saveStateToBundle(stateBundle)
        // Subclass data is written after the base class state.
        writeDataToStateBundle(stateBundle)
    }

    final override fun onDestroy() {
        super.onDestroy()
        // With the creation delay, the activity can be destroyed before the controller was opened.
        if (isCreated) {
            viewController.close()
            afterDestroy()
        }
    }

}
