/*
 * Provides a concrete AppCompatActivity that implements AbstractActivity and connects the two in
 * both directions. Each platform override calls the AbstractActivity default, which forwards to
 * impl. Impl's super methods then reach AppCompatActivity's own implementations rather than these
 * overrides. onCreate also records the display density factors and applies a theme chosen by
 * subclasses through initTargetThemeResourceId.
 */
package ic.android.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity

import ic.android.system.setScaledDensityFactor
import ic.android.system.setScreenDensityFactor
import ic.android.ui.activity.impl.ActivityImpl

abstract class BaseActivity: AppCompatActivity(), AbstractActivity {

	override val impl = object : ActivityImpl() {

		// Points impl back at this activity; AbstractActivity's location code casts it to
		// AbstractActivity to deliver updates.
		override val activity = this@BaseActivity

		override fun superAttachBaseContext(newBase: Context) =
			super<AppCompatActivity>@BaseActivity.attachBaseContext(newBase)

		override fun superOnCreate(stateBundle: Bundle?) = super<AppCompatActivity>@BaseActivity.onCreate(stateBundle)

		override fun superOnStart() = super<AppCompatActivity>@BaseActivity.onStart()

		override fun superOnResume() = super<AppCompatActivity>@BaseActivity.onResume()

		override fun superOnPause() = super<AppCompatActivity>@BaseActivity.onPause()

		override fun superOnStop() = super<AppCompatActivity>@BaseActivity.onStop()

		override fun superOnDestroy() = super<AppCompatActivity>@BaseActivity.onDestroy()

		override fun superOnBackPressed() = super<AppCompatActivity>@BaseActivity.onBackPressed()

		override fun superOnRequestPermissionsResult(
			requestCode: Int, permissions: Array<String>, grantResults: IntArray
		) = super<AppCompatActivity>@BaseActivity.onRequestPermissionsResult(requestCode, permissions, grantResults)

		override fun superFinish() = super<AppCompatActivity>@BaseActivity.finish()

		override fun superStartActivityForResult(intent: Intent, requestCode: Int) =
			super<AppCompatActivity>@BaseActivity.startActivityForResult(intent, requestCode)

		override fun superStartActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) =
			super<AppCompatActivity>@BaseActivity.startActivityForResult(intent, requestCode, options)

		override fun superOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
			super<AppCompatActivity>@BaseActivity.onActivityResult(requestCode, resultCode, data)

		override fun superOnSaveInstanceState(stateBundle: Bundle) =
			super<AppCompatActivity>@BaseActivity.onSaveInstanceState(stateBundle)

		override fun superSetContentView(view: View) = super<AppCompatActivity>@BaseActivity.setContentView(view)
	}


	/**
	 * Holds the last theme applied by onCreate and starts as null, so the first non-null target id
	 * is always applied.
	 */
	private var themeResourceId: Int? = null


	/**
	 * Both supertypes declare these members, so each override must pick the interface default
	 * explicitly with super<AbstractActivity>.
	 */
	@CallSuper override fun attachBaseContext(newBase: Context) =
		super<AbstractActivity>.attachBaseContext(newBase)

	/**
	 * The theme step compares the target id with the stored one. A null target does nothing, the
	 * same id is skipped, and a new id is stored and passed to setTheme.
	 */
	@CallSuper override fun onCreate(savedInstanceState: Bundle?) {
		super<AbstractActivity>.onCreate(savedInstanceState)

		setScreenDensityFactor(resources.displayMetrics.density)
		setScaledDensityFactor(resources.displayMetrics.scaledDensity)
		initTargetThemeResourceId()?.let {
			if (it != themeResourceId) {
				themeResourceId = it
				setTheme(it)
			}
		}
	}

	@CallSuper override fun onStart() = super<AbstractActivity>.onStart()

	/**
	 * Final, so subclasses cannot replace state saving; it always goes through impl.
	 */
	@CallSuper final override fun onSaveInstanceState(outState: Bundle) =
		super<AbstractActivity>.onSaveInstanceState(outState)

	@CallSuper override fun onResume() = super<AbstractActivity>.onResume()

	@CallSuper override fun onPause() = super<AbstractActivity>.onPause()

	@CallSuper override fun onStop() = super<AbstractActivity>.onStop()

	@CallSuper override fun onDestroy() = super<AbstractActivity>.onDestroy()

	@CallSuper override fun startActivityForResult(intent: Intent, requestCode: Int) =
		super<AbstractActivity>.startActivityForResult(intent, requestCode)

	@CallSuper override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) =
		super<AbstractActivity>.startActivityForResult(intent, requestCode, options)

	@CallSuper override fun onRequestPermissionsResult(
		requestCode: Int, permissions: Array<out String>, grantResults: IntArray, deviceId: Int
	) = super<AbstractActivity>.onRequestPermissionsResult(
		requestCode, permissions, grantResults, deviceId
	)

	@CallSuper override fun finish() = super<AbstractActivity>.finish()

	/**
	 * Final, so back presses always pass through impl.onBackPressed.
	 */
	@CallSuper final override fun onBackPressed() = super<AbstractActivity>.onBackPressed()

	@CallSuper override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
		super<AbstractActivity>.onActivityResult(requestCode, resultCode, data)

	/**
	 * A null view is dropped by the interface default before reaching impl.
	 */
	@CallSuper override fun setContentView(view: View?) =
		super<AbstractActivity>.setContentView(view)

	@CallSuper override fun setContentView(layoutResID: Int) =
		super<AbstractActivity>.setContentView(layoutResID)

	/**
	 * Returns null by default, which leaves the activity's theme untouched; subclasses return a
	 * style resource id to apply one.
	 */
	protected open fun initTargetThemeResourceId() = null as Int?
}
