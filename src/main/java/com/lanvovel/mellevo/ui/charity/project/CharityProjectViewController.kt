/*
 * Loads one charity project by id and shows it inside a container that first shows a waiting view,
 * then either an error view or the loaded project. Each state set cancels any pending request
 * before starting a new one, and closing cancels it too, so a late response never replaces newer
 * content. Subclasses decide what happens when the user is not authorized and how to move on to
 * entering an amount. The loaded view passes that request back, and it also controls the title
 * bar's elevation.
 */
package com.lanvovel.mellevo.ui.charity.project

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.charity.charityApi
import com.lanvovel.mellevo.model.CharityProject
import com.lanvovel.mellevo.ui.common.error.ErrorState
import com.lanvovel.mellevo.ui.common.error.ErrorViewController
import com.lanvovel.mellevo.ui.common.waiting.WaitingViewController
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.storage.res.getResString
import ic.android.ui.view.container.ContainerView
import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewController
import ic.base.escape.skippable.Skip
import ic.ifaces.cancelable.Cancelable
import ic.util.analytics.trackEvent

internal abstract class CharityProjectViewController:
	BaseGenerativeSetStateViewController<CharityProjectState>()
{
	
	/**
	 * Only the latest request is kept, so a new state or closing can stop callbacks that would
	 * otherwise overwrite the container.
	 */
	private var getProjectJob: Cancelable? = null
	
	override fun initSubject (): View {
		return LayoutInflater.from(environment.context).inflate(R.layout.charity_project, environment.parentView, false)
	}
	
	private val backButton: View get() = subject.findViewById(R.id.backButton)
	private val charityProjectContainerView: ContainerView get() = subject.findViewById(R.id.charityProjectContainerView)
	internal val titleBar: View get() = subject.findViewById(R.id.titleBar)
	
	override fun onOpen () {
		// The context must be an Activity, or this cast throws; the back button then behaves like
		// the system back action.
		val activity = environment.context as Activity
		backButton.setOnClickListener { activity.onBackPressed() }
	}
	
	private fun cancelAllJobs () {
		getProjectJob?.cancel()
		getProjectJob = null
	}
	
	override fun onSetState (state: CharityProjectState) {
		// Cancelling first keeps a slow answer for a previous project id from landing after the
		// current one.
		cancelAllJobs()
		charityProjectContainerView.setContentView(
			WaitingViewController()
		)
		// A missing project reuses the server-error state with the "nothing found" text, so it
		// looks like any other server error.
		getProjectJob = charityApi.getProject(
			projectId = state.projectId,
			onNetworkFailure = {
				charityProjectContainerView.setSetStateContentView(
					ErrorViewController(),
					ErrorState.NetworkFailure
				)
			},
			onNotAuthorized = this::onNotAuthorized,
			onServerError = { message ->
				charityProjectContainerView.setSetStateContentView(
					ErrorViewController(),
					ErrorState.ServerError(message)
				)
			},
			onNoSuchProject = {
				charityProjectContainerView.setSetStateContentView(
					ErrorViewController(),
					ErrorState.ServerError(getResString(R.string.nothingFound))
				)
			},
			onSuccess = { project ->
				// Analytics event name: at most 30 chars, non-alphanumerics replaced by '_'
				var rawTitle = "Blago_" + project.title
				if (rawTitle.length > 30) rawTitle = rawTitle.substring(0, 30)
				val title = buildString {
					// Every character that is not a letter or digit becomes '_', so a project
					// titled "Kids' home" is logged as "Blago_Kids__home".
					rawTitle.forEach {
						try {
							append(if (it.isLetterOrDigit()) it else '_')
						} catch (skip: Skip) {
							Firebase.crashlytics.recordException(skip)
						}
					}
				}
				trackEvent(title)
				charityProjectContainerView.setSetStateContentView(
					object: CharityProjectLoadedViewController() {
						// The loaded view drives the elevation of this controller's title bar,
						// which sits outside its own layout.
						override fun setContainerTopElevationPx (elevationPx: Int) { titleBar.elevation = elevationPx.toFloat() }
						override fun goToEnterAmount(project: CharityProject) {
							this@CharityProjectViewController.goToEnterAmount(project)
						}
					},
					project
				)
			}
		)
	}
	
	override fun onClose () {
		// Stops the pending request so its callbacks do not touch a closed view.
		cancelAllJobs()
	}
	
	protected abstract fun onNotAuthorized ()
	protected abstract fun goToEnterAmount (project: CharityProject)
	
}
