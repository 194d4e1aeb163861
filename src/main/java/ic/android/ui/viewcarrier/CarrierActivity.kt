/*
 * Hosts one GenerativeCarrier as the activity's whole content view and drives it through the
 * lifecycle. The carrier is created and opened in onCreate, resumed and paused with the activity,
 * and closed and dropped in onDestroy. The starting state comes from initState on a fresh start,
 * or from implementParseState when a saved bundle exists. State is written back through
 * implementSerializeState only once the carrier reports that its state has been applied.
 */
package ic.android.ui.viewcarrier

import android.os.Bundle
import android.view.View

import androidx.annotation.CallSuper

import ic.android.ui.activity.decor.DecoratedActivity
import ic.pattern.carrier.GenerativeCarrier

@Deprecated("Use ViewControlActivity")
abstract class CarrierActivity<State : Any> : DecoratedActivity() {

    private var viewCarrier: GenerativeCarrier<View, State, ViewCarrier.Environment, *>? = null

    protected abstract fun initViewCarrier(): GenerativeCarrier<View, State, ViewCarrier.Environment, *>

    abstract fun initState(): State

    /**
     * By default the saved bundle is ignored, so state survives recreation only if a subclass
     * overrides both this and implementSerializeState.
     */
    protected open fun implementParseState(bundle: Bundle): State =
        initState()

    protected open fun implementSerializeState(bundle: Bundle, state: State) { }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewCarrier = initViewCarrier()
        setContentView(viewCarrier!!.open(
            environment = ViewCarrier.Environment(activity = this, parentView = null),
            initialState = if (savedInstanceState == null) initState() else
                implementParseState(savedInstanceState)
        ))
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // This relies on onCreate having set the carrier, which is why overrides must call super.
        viewCarrier!!.resume()
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        viewCarrier!!.pause()
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        viewCarrier!!.close()
        viewCarrier = null
    }

    @CallSuper
    override fun saveStateToBundle(stateBundle: Bundle) {
        viewCarrier?.let { carrier ->
            if (carrier.isStateApplied) {
                implementSerializeState(stateBundle, carrier.state)
            }
        }
    }

    /**
     * A base for screens whose carrier needs no state.
     */
    abstract class UnitState : CarrierActivity<Unit>() {
        final override fun initState() { }
    }

}
