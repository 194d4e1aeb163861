/*
 * Runs a paged onboarding screen: it inflates the layout, loads the subclass's items into the
 * slide view, and links a dot indicator to it. On each page change the bottom button is rebound,
 * either to advance one page or, on the last page, to finish. The close and next buttons log an
 * analytics event for the page they were pressed on. State updates only move the slide view to the
 * state's page, and subclasses decide what closing means through closeOnboarding.
 */
package com.lanvovel.mellevo.ui.common.onboarding

import android.view.View
import android.widget.TextView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.analytics.logAnalyticsFifthOnboardingWelcomeSkipEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsFifthOnboardingWelcomeStartEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsFirstOnboardingWelcomeNextEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsFirstOnboardingWelcomeSkipEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsFourthOnboardingWelcomeNextEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsFourthOnboardingWelcomeSkipEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsSecondOnboardingWelcomeNextEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsSecondOnboardingWelcomeSkipEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsThirdOnboardingWelcomeNextEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsThirdOnboardingWelcomeSkipEvent
import com.lanvovel.mellevo.ui.common.pageindicatorview1.PageIndicatorView1
import ic.android.storage.res.getResString
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.struct.list.List

abstract class OnboardingViewCarrier : GenerativeViewCarrier.UnitTransition<OnboardingState>() {

    override fun initSubject(): View {
        return inflateView(R.layout.onboarding)
    }

    /**
     * These getters run findViewById on every access, so they only work once subject has been
     * created by initSubject.
     */
    private val closeButton get() = subject.findViewById<View>(R.id.closeButton)
    private val slideView get() = subject.findViewById<OnboardingSlideView>(R.id.slideView)
    private val nextButton get() = subject.findViewById<TextView>(R.id.nextButton)
    private val pageIndicator get() = subject.findViewById<PageIndicatorView1>(R.id.pageIndicator)

    protected abstract val items: List<OnboardingItem>

    override fun onOpen(subject: View) {
        closeButton.setOnClickListener {
            sendCloseEvents(slideView.currentPageIndex)
            closeOnboarding()
        }
        slideView.setItems(items)
        // The button's text and click handler are replaced for each page. With 5 items, pages 0 to
        // 3 show "next" and advance by one, while page 4 shows "understood", logs the start event
        // and closes.
        slideView.listenOnCurrentPageChanged { page: Int ->
            if (page < items.length - 1) {
                nextButton.text = getResString(R.string.next)
                nextButton.setOnClickListener {
                    sendNextEvents(page)
                    slideView.currentPageIndex++
                }
            } else {
                nextButton.text = getResString(R.string.understood)
                nextButton.setOnClickListener {
                    logAnalyticsFifthOnboardingWelcomeStartEvent()
                    closeOnboarding()
                }
            }
        }
        // This runs after setItems because attachToSlideView reads slideView.itemsCount to decide
        // how many dots to create.
        pageIndicator.attachToSlideView(slideView)
    }

    /**
     * Only pages 0 to 3 log a next event, and any other page logs nothing. The last page's button
     * never calls this.
     */
    private fun sendNextEvents(page: Int) {
        when (page) {
            0 -> logAnalyticsFirstOnboardingWelcomeNextEvent()
            1 -> logAnalyticsSecondOnboardingWelcomeNextEvent()
            2 -> logAnalyticsThirdOnboardingWelcomeNextEvent()
            3 -> logAnalyticsFourthOnboardingWelcomeNextEvent()
        }
    }

    /**
     * Skipping from pages 0 to 4 logs a page-specific event, and a higher index logs nothing but
     * still closes.
     */
    private fun sendCloseEvents(page: Int) {
        when (page) {
            0 -> logAnalyticsFirstOnboardingWelcomeSkipEvent()
            1 -> logAnalyticsSecondOnboardingWelcomeSkipEvent()
            2 -> logAnalyticsThirdOnboardingWelcomeSkipEvent()
            3 -> logAnalyticsFourthOnboardingWelcomeSkipEvent()
            4 -> logAnalyticsFifthOnboardingWelcomeSkipEvent()
        }
    }

    protected abstract fun closeOnboarding()

    /**
     * The transition is ignored, and only the page index is taken from the state.
     */
    override fun onUpdateState(subject: View, state: OnboardingState, transition: Unit?) {
        slideView.currentPageIndex = state.currentPageIndex
    }
}
