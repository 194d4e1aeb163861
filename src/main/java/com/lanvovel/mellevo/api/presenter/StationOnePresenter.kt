/*
 * Loads a station's services and fuel types on a background thread and reports the outcome to the
 * view on the UI thread. The base presenter's service type is Unit because the data comes from
 * getStationServicesAndFuelTypes instead. Failures map to messages: IoException gives the
 * connection-failure string, MessageException gives its own message, and any other Exception is
 * logged and gives the server-error string. Every path calls removeWait after the showWait at the
 * start.
 */
package com.lanvovel.mellevo.api.presenter

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.api.core.BaseView
import com.lanvovel.mellevo.api.models.Service
import com.lanvovel.mellevo.io.stations.getStationServicesAndFuelTypes
import ic.android.storage.res.getResString
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.NotNeededException
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ua.mellevo.common.log.logWarning

class StationOnePresenter(view: BaseView<List<Service>>?) : Presenter<Unit, List<Service>>(Unit, view) {

    fun getServicesById(token: String?, id: Long) {
        view.showWait()
        try {
            // If the start call throws NotNeededException, the outer catch rethrows it as an
            // unchecked RuntimeException.
            object : Thread() {
                override fun toDoInBackground() {
                    try {
                        val serviceAndFuelTypes = getStationServicesAndFuelTypes(id)
                        // The view is touched only inside doInUiThread, never on the background
                        // thread.
                        doInUiThread {
                            view.removeWait()
                            view.getSuccess(serviceAndFuelTypes)
                        }
                    } catch (e: IoException) {
                        doInUiThread {
                            view.removeWait()
                            view.onFailure(getResString(R.string.connectionFailure))
                        }
                    } catch (e: MessageException) {
                        doInUiThread {
                            view.removeWait()
                            view.onFailure(e.message)
                        }
                    } catch (e: Exception) {
                        // Reached only by exceptions other than IoException and MessageException,
                        // because those catches come first.
                        this@StationOnePresenter.logWarning(e, "Uncaught")
                        doInUiThread {
                            view.removeWait()
                            view.onFailure(getResString(R.string.serverError))
                        }
                    }
                }

            }.startBlockingOrThrowNotNeeded()
        } catch (e: NotNeededException) {
            throw RuntimeException("Service is already started")
        }
    }
}
