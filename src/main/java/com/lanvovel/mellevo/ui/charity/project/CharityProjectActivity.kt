/*
 * Hosts the screen for one charity project, whose id must arrive as the "projectId" extra that
 * start writes. initState reads that id into a CharityProjectState. Serialization writes an empty
 * bundle and parsing just calls initState again, so a restored activity rebuilds its state from
 * the launching intent. The view controller sends unauthorized users to sign-in and the support
 * action to CharityEnterAmountActivity. Once that activity's result is handled, the screen
 * re-applies its state and opens CharityThankYouActivity.
 */
package com.lanvovel.mellevo.ui.charity.project

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.CharityProject
import com.lanvovel.mellevo.ui.auth.startAuthActivity
import com.lanvovel.mellevo.ui.charity.enteramount.CharityEnterAmountActivity
import com.lanvovel.mellevo.ui.charity.thankyou.CharityThankYouActivity
import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.view.control.activity.StatefulViewControlActivity
import ic.android.util.bundle.Bundle
import ua.mellevo.common.log.logDebug

internal class CharityProjectActivity : StatefulViewControlActivity<CharityProjectState>() {

	override fun initStatusBarDecorMode(): ActivityDecorMode.Solid {
		return ActivityDecorMode.Solid(getResColorArgb(R.color.white))
	}

	override fun initNavigationBarDecorMode(): ActivityDecorMode.Solid {
		return ActivityDecorMode.Solid(getResColorArgb(R.color.white))
	}

	private val viewController = object : CharityProjectViewController() {

		override fun onNotAuthorized() {
			// finishAffinity closes this activity and the ones below it in the task sharing its
			// affinity, so the auth screen starts without them behind it.
			finishAffinity()
			this@CharityProjectActivity.startAuthActivity()
		}

		override fun goToEnterAmount(project: CharityProject) {
			CharityEnterAmountActivity.startForResult(this@CharityProjectActivity, project)
		}

	}

	override fun initViewController(): CharityProjectViewController = viewController

	override fun initState(): CharityProjectState {
		val extras = intent?.extras ?: Bundle()
		// A missing "projectId" extra makes the !! throw a NullPointerException, so the activity
		// must be opened with that key, as start does.
		val projectId: Long = (if (extras.containsKey("projectId")) extras.getLong("projectId") else null)!!
		return CharityProjectState(projectId = projectId)
	}

	override fun implementParseState(bundle: Bundle): CharityProjectState = initState()

	override fun implementSerializeState(state: CharityProjectState): Bundle {
		return Bundle()
	}

	override fun onActivityResult(activityClass: Class<out Activity>, result: Bundle, isOriginalActivity: Boolean) {
		if (activityClass == CharityEnterAmountActivity::class.java) {
			// Inside the handleResult callback, the controller's current state is set again before
			// the thank-you screen opens on top of this one.
			CharityEnterAmountActivity.handleResult(result) {
				viewController.setState(viewController.state, Unit)
				val thankYouActivityClass = CharityThankYouActivity::class.java
				val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
				val extras = Bundle()
				logDebug("ActivityNavigation") { "${thankYouActivityClass.name} mode: $mode, extras: $extras" }
				val intent = Intent(this, thankYouActivityClass)
				// mode is fixed to AddToCurrentTask here, so no task flags are added and the
				// thank-you screen joins the current task.
				when (mode) {
					StartActivityMode.AddToCurrentTask -> {}
					StartActivityMode.StartInNewTask -> {
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
						intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
					}
				}
				intent.putExtras(extras)
				startActivity(intent)
			}
		}
	}

	companion object {

		/**
		 * Opens the project screen in the caller's task with the id under "projectId", the key
		 * that initState requires.
		 */
		fun start(context: Context, projectId: Long) {
			val activityClass = CharityProjectActivity::class.java
			val extras = Bundle("projectId" to projectId)
			val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
			context.logDebug("ActivityNavigation") { "${activityClass.name} mode: $mode, extras: $extras" }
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
		}

	}

}
