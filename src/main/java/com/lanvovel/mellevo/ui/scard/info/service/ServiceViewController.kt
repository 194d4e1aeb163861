/*
 * Binds a ScardLimits.Service state to an inflated card view: it shows the service name and a
 * "current/total units" line, sets the progress bar to their ratio, and loads the service logo.
 * Each new state first cancels any earlier logo load held in loadLogoTask and clears the image. It
 * then loads the logo either as an SVG, using a shared drawable cache and a background action
 * whose results are posted to the UI thread, or as a bitmap through getBitmapFromUrlJob. onClose
 * cancels the same field, so a late result for an old state or a closed view is not applied.
 */
package com.lanvovel.mellevo.ui.scard.info.service

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.scard.ScardLimits

import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlFailure
import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlInput
import ic.android.graphics.bitmap.fromurl.job.getBitmapFromUrlJob
import ic.android.graphics.svg.svgDrawablesByUrlString
import ic.android.graphics.svg.loadSvgDrawableFromUrl
import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewController
import ic.android.util.handler.executor.UiThreadExecutor
import ic.base.throwables.IoException
import ic.base.throwables.NotNeeded
import ic.base.throwables.UnableToParse
import ic.design.task.JobCallbackWithFailureAndProgress
import ic.design.task.Task
import ic.graphics.image.ResizeMode
import ic.interfaces.action.Action
import ic.ifaces.cancelable.Cancelable
import ic.interfaces.executor.BackgroundExecutor
import ic.interfaces.executor.Executor
import ic.interfaces.stoppable.Stoppable
import ic.network.http.HttpException
import ic.parallel.sync.Lock
import ic.parallel.thread.Thread
import ic.util.load.LoadMode

import kotlinx.android.synthetic.main.scard_info_service.view.*

class ServiceViewController : BaseGenerativeSetStateViewController<ScardLimits.Service>() {

  // Handle of the logo load still running. It is set to null when the load finishes or fails, and
  // when no URL is given.
  private var loadLogoTask: Cancelable? = null

  // With attachToRoot set to false, the parent only supplies layout params, and the view is
  // returned without being added to it.
  override fun initSubject(): View {
    val context: Context = environment.context
    val parentView = environment.parentView
    return LayoutInflater.from(context).inflate(
      R.layout.scard_info_service,
      parentView,
      false
    )
  }

  override fun onSetState(state: ScardLimits.Service) {
    // Cancels the load started for the previous state before a new one replaces it in the field.
    loadLogoTask?.cancel()

    val logoUrl = state.logoUrl

    val loadMode = LoadMode.CacheFirst()

    val resizeMode = ResizeMode.LeaveAsIs
    val modifySvg: (String) -> String = { it }

    // Clears the earlier logo, so it does not stay visible while loading or when the state has no
    // URL.
    subject.serviceLogoView.setImageResource(ic.android.R.color.transparent)
    loadLogoTask =
      if (logoUrl != null && logoUrl.isNotBlank()) {
        if (logoUrl.endsWith(".svg")) {
          // A cached drawable is shown at once, but the background load below still runs and
          // replaces it with a fresh copy.
          val drawable = svgDrawablesByUrlString[logoUrl]
          if (drawable != null) {
            loadLogoTask = null
            subject.serviceLogoView.setImageDrawable(drawable)
          }

          val callbackExecutor: Executor = UiThreadExecutor
          // The lock and flags are shared by the background action, its UI-thread callbacks and
          // cancel(). Once isCanceled is true, both callbacks do nothing.
          val lock = Lock()
          var isCanceled = false
          var isFinished = false

          val stoppable: Stoppable? = BackgroundExecutor.execute(
            object : Action {
              override fun run() {
                val result: Drawable
                try {
                  result = loadSvgDrawableFromUrl(logoUrl, 96, 96, modifySvg)
                } catch (thrown: Throwable) {
                  callbackExecutor.execute(
                    object : Action {
                      override fun run() {
                        synchronized(lock) {
                          if (!isCanceled) {
                            isFinished = true
                            loadLogoTask = null
                            // IoException and UnableToParse are ignored, and an HttpException's
                            // response is read and discarded. Any other throwable is rethrown on
                            // the UI thread.
                            when (thrown) {
                              is IoException -> Unit
                              is HttpException -> thrown.response
                              is UnableToParse -> Unit
                              else -> throw thrown
                            }
                          }
                        }
                      }
                    }
                  )
                  return
                }
                callbackExecutor.execute(
                  object : Action {
                    override fun run() {
                      synchronized(lock) {
                        if (!isCanceled) {
                          isFinished = true
                          loadLogoTask = null
                          // Caches the result by URL, so the next state with this logo shows it
                          // immediately.
                          svgDrawablesByUrlString[logoUrl] = result
                          subject.serviceLogoView.setImageDrawable(result)
                        }
                      }
                    }
                  }
                )
              }
            }
          )

          // If a callback has already marked the load finished, no handle is kept.
          if (isFinished) null else object : Task {
            override fun cancel() {
              synchronized(lock) {
                // A second cancel() returns here without doing anything.
                if (isCanceled) return
              }
              // Stopping may block, so it is done on a separate thread
              if (stoppable != null) {
                object : Thread() {
                  override fun toDoInBackground() {
                    try {
                      stoppable.stopOrThrowNotNeeded()
                    } catch (notNeeded: NotNeeded) {}
                  }
                }.startNonBlockingOrThrowNotNeeded()
              }
              synchronized(lock) {
                // From here on, both UI callbacks skip their work.
                isCanceled = true
              }
            }
          }

        } else {
          // Loads on BackgroundExecutor and calls back on UiThreadExecutor, with cache-first
          // loading and no resizing. The returned handle becomes loadLogoTask.
          getBitmapFromUrlJob.start(
            GetBitmapFromUrlInput(
              logoUrl,
              BackgroundExecutor,
              UiThreadExecutor,
              loadMode,
              resizeMode
            ),
            object : JobCallbackWithFailureAndProgress<Bitmap, GetBitmapFromUrlFailure, Unit>() {
              override fun onSuccess(output: Bitmap) {
                if (output == null) {
                  subject.serviceLogoView.setImageResource(ic.android.R.color.transparent)
                } else {
                  subject.serviceLogoView.setImageBitmap(output)
                }
              }
              override fun onFailure(failure: GetBitmapFromUrlFailure) {
                when (failure) {
                  is GetBitmapFromUrlFailure.ConnectionFailure -> Unit
                  is GetBitmapFromUrlFailure.HttpFailure -> failure.httpResponse
                  is GetBitmapFromUrlFailure.UnsupportedFormat -> Unit
                  else -> Unit
                }
              }
              // Runs after success or failure and drops the handle, so later cancels do not touch
              // a finished job.
              override fun onFinish() {
                loadLogoTask = null
              }
              override fun onProgress(progress: Unit) {}
            }
          )
        }
      } else {
        // With a null or blank URL, no load starts and the logo stays transparent.
        loadLogoTask = null
        null
      }

    subject.serviceNameTextView.text = state.name
    // For example, current 3, total 10 and units "GB" produce "3/10 GB".
    subject.amountTextView.text = "${state.currentValue}/${state.totalValue} ${state.unitsText}"
    // Converting the total to Float avoids integer division, so 3 and 10 give 0.3. A zero total
    // gives infinity or NaN instead of throwing.
    subject.amountProgressBar.progress = state.currentValue / state.totalValue.toFloat()
  }

  // Stops a pending logo load when the controller closes, so no callback writes into a view that
  // is no longer in use.
  override fun onClose() {
    loadLogoTask?.cancel()
    loadLogoTask = null
  }

}
