/*
 * Abstract base activity that passes itself to Utils.init on creation, sends back presses to
 * listeners in the ObservableActivity.backPressedListeners collection, and offers keyboard and
 * fragment helpers. That collection is reached through the type, not the instance, so every
 * activity sees the same registrations until they are removed. onBackButton uses the default
 * behaviour when no listener is registered. Otherwise it calls only the last listener, with the
 * string "OnBackPressed". A flag set during that call makes a nested back press pop the fragment
 * back stack instead.
 */
package com.lanvovel.mellevo.activity.core

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

import com.lanvovel.mellevo.api.utils.Utils

import ic.android.ui.activity.BaseAppCompatActivity

import rx.functions.Action1

import ua.mellevo.common.log.logWarning

abstract class BaseActivity : BaseAppCompatActivity(), ObservableActivity {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Utils.init runs on each creation, after the superclass setup has finished.
        Utils.init(this)
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun setBackPressedListener(backPressedListener: Action1<String>) {
        ObservableActivity.backPressedListeners.add(backPressedListener)
    }

    /**
     * Removal needs the same listener instance that was added; otherwise it stays in the
     * collection and keeps taking back presses.
     */
    override fun removeBackPressedListener(backPressedListener: Action1<String>) {
        ObservableActivity.backPressedListeners.remove(backPressedListener)
    }

    var code: Bitmap? = null

    /**
     * True only while a listener is being called, so a back press it triggers pops the back stack
     * instead of calling the listener again without end.
     */
    private var isOnBackPressedInRecursion = false

    override fun onBackButton() {
        if (isOnBackPressedInRecursion) {
            supportFragmentManager.popBackStack()
            return
        }

        isOnBackPressedInRecursion = true
        if (ObservableActivity.backPressedListeners.isEmpty()) {
            // Cleared before delegating, so back handling reached from the superclass is not taken
            // for recursion.
            isOnBackPressedInRecursion = false
            super.onBackButton()
            return
        }
        // Only the most recently registered listener handles the back press
        ObservableActivity.backPressedListeners.last().call("OnBackPressed")
        isOnBackPressedInRecursion = false
    }

    fun showKeyboard() {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputManager!!.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    fun hideKeyboardFrom(context: Context, view: View?) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Throws if view is null; postHide only passes a non-null focused view.
        imm.hideSoftInputFromWindow(view!!.windowToken, 0)
    }

    fun postHide() {
        // Handler() binds to the calling thread's Looper; after 100 ms it hides the keyboard for
        // whatever view has focus then.
        Handler().postDelayed({
            val view = this.currentFocus
            if (view != null) {
                this.hideKeyboardFrom(this, view)
            }
        }, 100)
    }

    fun getCurrentFragment(containerId: Int): Fragment? {
        return supportFragmentManager.findFragmentById(containerId)
    }

    private fun handleError(statusCode: Int) {
        logWarning(this, null, "loadPaymentData failed") {
            // For status 402 this gives the detail text "Error code: 402".
            String.format("Error code: %d", statusCode)
        }
    }

}
