/*
 * Base fragment that, while attached, registers itself with its BaseActivity as a back-press
 * listener and removes itself again on detach. Back presses routed to it go through backPressed,
 * which forwards them to the activity's onBackPressed. A subclass opts out by returning false from
 * toOverrideOnBackPressed; attach and detach both check it, so it should give the same answer at
 * both points. Errors in registering, removing or forwarding are logged and sent to Crashlytics
 * instead of being thrown.
 */
package com.lanvovel.mellevo.fragment.core

import android.content.Context
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.lanvovel.mellevo.activity.core.BaseActivity
import com.lanvovel.mellevo.activity.core.OnBackPressedListener
import com.lanvovel.mellevo.bean.ProvideBeanNavigation
import com.google.firebase.crashlytics.FirebaseCrashlytics
import rx.functions.Action1
import ua.mellevo.common.log.logError

abstract class BaseFragment : Fragment(), OnBackPressedListener {

    @JvmField
    var toolbarContainer: RelativeLayout? = null

    @JvmField
    var toolbar: Toolbar? = null

    open fun clickToToolbarSettings(){}

    protected lateinit var navigation: ProvideBeanNavigation

    /**
     * Runs after super.onAttach, so requireActivity has a host. A host that is not a BaseActivity
     * fails the cast, and the catch reports that failure.
     */
    private fun onAttachToContext(){
        if(toOverrideOnBackPressed()){
            try {
                baseActivity.setBackPressedListener(onNextAction)
            }catch (e: Exception){
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachToContext()
    }

    override fun onDetach() {
        if(toOverrideOnBackPressed()){
            try {
                baseActivity.removeBackPressedListener(onNextAction)
            }catch (e: Exception){
                logError(e){
                    e.message ?: ""
                }
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        // The listener is removed before super.onDetach, while requireActivity still returns the
        // host.
        super.onDetach()
    }

    fun clickNoting() {
        //nothing
    }

    protected open val baseActivity : BaseActivity
            get() = requireActivity() as BaseActivity

    /**
     * Kept in a field so the same object is passed to both setBackPressedListener and
     * removeBackPressedListener. The String argument is ignored.
     */
    private val onNextAction = Action1<String>{
        backPressed()
    }

    override fun backPressed() {
        try {
            baseActivity.onBackPressed()
        }catch (e: Exception){
            logError(e, BaseFragment::class.java.simpleName){
                e.message ?: ""
            }
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    protected open fun toOverrideOnBackPressed() : Boolean{
        return true
    }
}
