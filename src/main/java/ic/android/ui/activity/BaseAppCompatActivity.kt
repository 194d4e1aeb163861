/*
 * Bridges an AppCompatActivity to the AbstractActivity interface so that lifecycle calls pass
 * through shared activity logic. Each platform callback overridden here hands off to
 * AbstractActivity's default implementation, which works with the impl object. Impl in turn
 * exposes superX hooks that reach AppCompatActivity's own implementation directly. Qualified super
 * calls on both sides keep the two paths apart, because an unqualified call from a hook would
 * dispatch back into these overrides instead of into the framework. Back press and state saving
 * are final here, so subclasses cannot replace those two paths.
 */
package ic.android.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import ic.android.ui.activity.impl.ActivityImpl

abstract class BaseAppCompatActivity : AppCompatActivity(), AbstractActivity {

    /**
     * Impl's activity returns the enclosing instance, so impl code always works on the same object
     * whose callbacks it serves.
     */
    override val impl = object : ActivityImpl() {

        override val activity: Activity get() = this@BaseAppCompatActivity

        override fun superAttachBaseContext(newBase: Context) {
            super<AppCompatActivity>@BaseAppCompatActivity.attachBaseContext(newBase)
        }

        override fun superOnCreate(stateBundle: Bundle?) {
            super<AppCompatActivity>@BaseAppCompatActivity.onCreate(stateBundle)
        }

        override fun superOnStart() {
            super<AppCompatActivity>@BaseAppCompatActivity.onStart()
        }

        override fun superOnResume() {
            super<AppCompatActivity>@BaseAppCompatActivity.onResume()
        }

        override fun superOnPause() {
            super<AppCompatActivity>@BaseAppCompatActivity.onPause()
        }

        override fun superOnStop() {
            super<AppCompatActivity>@BaseAppCompatActivity.onStop()
        }

        // This hook has no deviceId. The four-argument override below goes through
        // AbstractActivity, while this hook calls only the three-argument AppCompatActivity
        // method.
        override fun superOnRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
        ) {
            super<AppCompatActivity>@BaseAppCompatActivity.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }

        override fun superFinish() {
            super<AppCompatActivity>@BaseAppCompatActivity.finish()
        }

        override fun superStartActivityForResult(intent: Intent, requestCode: Int) {
            super<AppCompatActivity>@BaseAppCompatActivity.startActivityForResult(intent, requestCode)
        }

        override fun superStartActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
            super<AppCompatActivity>@BaseAppCompatActivity.startActivityForResult(intent, requestCode, options)
        }

        override fun superOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super<AppCompatActivity>@BaseAppCompatActivity.onActivityResult(requestCode, resultCode, data)
        }

        override fun superOnSaveInstanceState(stateBundle: Bundle) {
            super<AppCompatActivity>@BaseAppCompatActivity.onSaveInstanceState(stateBundle)
        }

        override fun superSetContentView(view: View) {
            super<AppCompatActivity>@BaseAppCompatActivity.setContentView(view)
        }

        override fun superOnDestroy() {
            super<AppCompatActivity>@BaseAppCompatActivity.onDestroy()
        }

        // A back press is answered by finishing the activity rather than by AppCompatActivity's
        // own back handling.
        override fun superOnBackPressed() {
            finish()
        }

    }

    /**
     * Both AppCompatActivity and AbstractActivity supply this member, and Kotlin requires such a
     * conflict to be overridden with the chosen supertype named; the same pattern repeats for each
     * override below.
     */
    override fun attachBaseContext(newBase: Context) {
        super<AbstractActivity>.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<AbstractActivity>.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super<AbstractActivity>.onStart()
    }

    override fun onResume() {
        super<AbstractActivity>.onResume()
    }

    override fun onPause() {
        super<AbstractActivity>.onPause()
    }

    override fun onStop() {
        super<AbstractActivity>.onStop()
    }

    override fun onDestroy() {
        super<AbstractActivity>.onDestroy()
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super<AbstractActivity>.startActivityForResult(intent, requestCode)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        super<AbstractActivity>.startActivityForResult(intent, requestCode, options)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        deviceId: Int
    ) {
        super<AbstractActivity>.onRequestPermissionsResult(requestCode, permissions, grantResults, deviceId)
    }

    override fun finish() {
        super<AbstractActivity>.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super<AbstractActivity>.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Final so subclasses cannot bypass the AbstractActivity route for back presses.
     */
    final override fun onBackPressed() {
        super<AbstractActivity>.onBackPressed()
    }

    /**
     * Final so subclasses cannot take state saving away from the AbstractActivity route.
     */
    final override fun onSaveInstanceState(outState: Bundle) {
        super<AbstractActivity>.onSaveInstanceState(outState)
    }

    override fun setContentView(view: View?) {
        super<AbstractActivity>.setContentView(view)
    }

    /**
     * The layout-id overload also goes through AbstractActivity, while impl only offers a
     * View-based content hook.
     */
    override fun setContentView(layoutResID: Int) {
        super<AbstractActivity>.setContentView(layoutResID)
    }

}
