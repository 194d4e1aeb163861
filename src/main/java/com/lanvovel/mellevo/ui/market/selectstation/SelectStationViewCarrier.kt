/*
 * Loads the stations nearest to the last known location and shows them in a scrolling list, with a
 * header that collapses as the list scrolls. Each state update cancels any running request, shows
 * a waiting carrier and starts a new request. The request's callbacks then swap in an error
 * carrier or reveal the list. The scroll handler turns the scroll offset into one 0..1 factor, and
 * from it sets the header's height, the title's scale and position, and the header's elevation.
 * Tap, map and authorization events are left to the subclass through the three abstract hooks.
 */
package com.lanvovel.mellevo.ui.market.selectstation

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.stations.stationsApi
import com.lanvovel.mellevo.model.Station
import com.lanvovel.mellevo.ui.common.error.ErrorState
import com.lanvovel.mellevo.ui.common.error.ErrorViewCarrier
import com.lanvovel.mellevo.ui.common.waiting.WaitingViewCarrier

import ic.android.system.screenDensityFactor
import ic.android.ui.view.ext.setScale
import ic.android.ui.viewcarrier.CarrierView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.base.vectors.float32vector2.ConstantFloat32Vector2
import ic.ifaces.cancelable.Cancelable
import ic.util.geo.lastKnownLocation

abstract class SelectStationViewCarrier : GenerativeViewCarrier.UnitState() {

    override fun initSubject() = inflateView(R.layout.select_station)

    /**
     * The view is looked up again on each access instead of being cached, so it always comes from
     * the current subject.
     */
    private val backButton: View get() = subject.findViewById(R.id.backButton)

    private val stationsContainerView: StationsContainerView get() = subject.findViewById(R.id.stationsContainerView)

    private val titleTextView: TextView get() = subject.findViewById(R.id.titleTextView)

    private val titleBar: View get() = subject.findViewById(R.id.titleBar)

    private val selectOnMapButton: View get() = subject.findViewById(R.id.selectOnMapButton)

    private val successLayout: View get() = subject.findViewById(R.id.successLayout)

    private val nonSuccessLayout: CarrierView get() = subject.findViewById(R.id.nonSuccessLayout)

    override fun onOpen(subject: View) {

        val activity = this.activity

        backButton.setOnClickListener {
            activity.onBackPressed()
        }

        // The top padding of 42 dp is equal to the scroll distance over which the header
        // collapses, so the first item starts below the expanded header.
        stationsContainerView.setPadding(
            stationsContainerView.paddingLeft,
            (42 * screenDensityFactor).toInt(),
            stationsContainerView.paddingRight,
            stationsContainerView.paddingBottom
        )

        // This reads paddingTop back, so the 42 dp set just above is kept and only the bottom
        // changes, to 20 dp.
        stationsContainerView.setPadding(
            stationsContainerView.paddingLeft,
            stationsContainerView.paddingTop,
            stationsContainerView.paddingRight,
            (20 * screenDensityFactor).toInt()
        )

        stationsContainerView.setOnScrollAction(true) {

            // Scroll events that arrive after the carrier has closed are ignored, so closed views
            // are not touched.
            if (isOpen()) {

                // The pixel offset is converted to dp, so that every constant below is in dp.
                val scrollPos = stationsContainerView.continuousScrollPositionPx / screenDensityFactor

                val titleBarStartIn = 48f

                val factorCalculationRangeBottomPos = 42f
                val factorCalculationRangeTopPos = 0f

                // Position of the scroll within the range, clamped to 0..1
                val factor = (
                    (scrollPos - factorCalculationRangeBottomPos) / (factorCalculationRangeTopPos - factorCalculationRangeBottomPos)
                ).coerceIn(0f, 1f)

                // The two factors run opposite ways: factor is 1 at the top of the list (scroll 0)
                // and falls to 0 at a scroll of 42 dp or more. At a scroll of 21 dp, factor and
                // invisibilityFactor are both 0.5.
                val invisibilityFactor = 1 - factor

                val titleBarTotalHeight = 90f
                // The header is 90 dp high at the top and shrinks to 48 dp when scrolled. At a
                // scroll of 21 dp it is 90 - 42 * 0.5 = 69 dp.
                var titleBarHeight = ((titleBarTotalHeight - (titleBarTotalHeight - titleBarStartIn) * invisibilityFactor) * screenDensityFactor).toInt()

                val titleTextViewScaleStart = 1f
                val titleTextViewScaleEnd = 1.5f
                // The title is drawn at 1.5 times its size at the top, 1.0 when scrolled, and 1.25
                // at a scroll of 21 dp.
                val titleTextViewScale = (titleTextViewScaleEnd - titleTextViewScaleStart) * factor + titleTextViewScaleStart

                titleTextView.setScale(titleTextViewScale)

                val titleTextViewPaddingTop = 16

                // The collapsed position centres the title in the header at 16 dp from its top.
                // The measured widths are 0 until the views have been measured.
                val titleTextViewStartPos = ConstantFloat32Vector2(
                    x = ((titleBar.measuredWidth - titleTextView.measuredWidth) / 2).toFloat(),
                    y = (titleTextViewPaddingTop * screenDensityFactor).toInt().toFloat()
                )

                val titleTextViewEndPos = ConstantFloat32Vector2(
                    x = (20 * screenDensityFactor).toInt().toFloat(),
                    y = (52 * screenDensityFactor).toInt().toFloat()
                )

                // The title moves in a straight line between the two points: it is at the end
                // point (20 dp, 52 dp) when factor is 1 and at the centred start point when factor
                // is 0.
                val titleTextViewPos = ConstantFloat32Vector2(
                    x = (titleTextViewEndPos.x - titleTextViewStartPos.x) * factor + titleTextViewStartPos.x,
                    y = factor * (titleTextViewEndPos.y - titleTextViewStartPos.y) + titleTextViewStartPos.y,
                )

                // The translations are cut to whole pixels.
                titleTextView.translationX = titleTextViewPos.x.toInt().toFloat()

                titleTextView.translationY = titleTextViewPos.y.toInt().toFloat()

                // Int.MIN_VALUE stands for wrap content, Int.MAX_VALUE for filling the parent
                titleBar.layoutParams?.run {

                    when (this) {

                        is LinearLayout.LayoutParams -> {

                            // A LinearLayout.LayoutParams here assumes the parent is a
                            // LinearLayout, because the cast would fail otherwise.
                            when ((titleBar.parent as LinearLayout).orientation) {

                                LinearLayout.VERTICAL -> {

                                    val height = when (titleBarHeight) {
                                        Int.MIN_VALUE -> ViewGroup.LayoutParams.WRAP_CONTENT
                                        Int.MAX_VALUE -> 0
                                        else -> titleBarHeight
                                    }

                                    val weight = when (titleBarHeight) {
                                        Int.MIN_VALUE -> 0f
                                        Int.MAX_VALUE -> 1f
                                        else -> 0f
                                    }

                                    // The layout params are reassigned only when a value changes,
                                    // so scroll events that leave the height the same do not ask
                                    // for a new layout.
                                    if (height != this.height || weight != this.weight) {

                                        this.height = height

                                        this.weight = weight

                                        titleBar.layoutParams = this
                                    }
                                }

                                else -> {

                                    when (titleBarHeight) {
                                        Int.MAX_VALUE -> titleBarHeight = ViewGroup.LayoutParams.MATCH_PARENT
                                        Int.MIN_VALUE -> titleBarHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                                    }

                                    if (titleBarHeight != this.height) {

                                        this.height = titleBarHeight

                                        titleBar.layoutParams = this
                                    }
                                }

                            }

                        }

                        else -> {

                            when (titleBarHeight) {
                                Int.MIN_VALUE -> titleBarHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                                Int.MAX_VALUE -> titleBarHeight = ViewGroup.LayoutParams.MATCH_PARENT
                            }

                            if (titleBarHeight != this.height) {

                                this.height = titleBarHeight

                                titleBar.layoutParams = this
                            }

                        }

                    }

                }

                val elevationInactivePointFromTop = 8f

                val elevationTransitionStart = 0.5f

                // Elevation only starts in the second half of the collapse. invisibilityFactor up
                // to 0.5 gives 0, and 1 gives 1, so the shadow grows from 0 to 8 dp between a
                // scroll of 21 dp and 42 dp.
                val elevationFactor = (
                    (invisibilityFactor - elevationTransitionStart) / (1f - elevationTransitionStart)
                ).coerceIn(0f, 1f)

                val elevation = elevationFactor * elevationInactivePointFromTop

                titleBar.elevation = (elevation * screenDensityFactor).toInt().toFloat()

            }

        }

        // Selections from the list are passed to the subclass hook. This must be set before any
        // item is tapped, because the container's property is lateinit.
        stationsContainerView.onStationSelected = ::onStationSelected

        selectOnMapButton.setOnClickListener {
            goToSelectOnMap()
        }

    }

    /**
     * This holds the request that is in flight. onFinish clears it, and cancelAllJobs cancels it
     * so that a stale response cannot update views.
     */
    private var getStationsJob: Cancelable? = null

    private fun cancelAllJobs() {
        getStationsJob?.cancel()
        getStationsJob = null
    }

    override fun onUpdateState(subject: View, state: Unit, transition: Unit?) {

        // Any earlier request is cancelled first, so only the latest request's callbacks can show
        // a result.
        cancelAllJobs()

        successLayout.visibility = View.GONE

        // While loading, the list is hidden and nonSuccessLayout shows a waiting carrier. An error
        // replaces the waiting carrier with an error carrier, and success closes it and shows the
        // list.
        nonSuccessLayout.setViewCarrier(WaitingViewCarrier())

        getStationsJob = stationsApi.getNearestStations(
            location = lastKnownLocation,
            onFinish = {
                getStationsJob = null
            },
            onNotAuthorized = ::onNotAuthorized,
            onNetworkFailure = {
                nonSuccessLayout.setViewCarrier(ErrorViewCarrier(), state = ErrorState.NetworkFailure)
            },
            onServerError = {
                nonSuccessLayout.setViewCarrier(ErrorViewCarrier(), state = ErrorState.ServerError(it))
            },
            onSuccess = {
                nonSuccessLayout.close()
                successLayout.visibility = View.VISIBLE
                stationsContainerView.setItems(it)
            }
        )

    }

    /**
     * The request is cancelled before the child carriers close, so no callback reaches views that
     * have been closed.
     */
    override fun onClose() {
        cancelAllJobs()
        nonSuccessLayout.close()
        stationsContainerView.close()
    }

    /**
     * This is called when the stations request reports that access is not authorized.
     */
    protected abstract fun onNotAuthorized()

    protected abstract fun goToSelectOnMap()

    protected abstract fun onStationSelected(station: Station)

}
