/*
 * Collects a rating and a written review for one station and saves them through the feedback
 * helper. onOpen builds the helper around the rating bar and review field and wires the back and
 * reset buttons. onUpdateState rebinds the done button to the current station's id.
 */
package com.lanvovel.mellevo.ui.station.feedback

import android.view.View
import android.widget.RatingBar
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.api.models.Station
import com.lanvovel.mellevo.bean.ProvideBeanFeedback_
import ic.android.ui.activity.ext.keyboard.hideKeyboard
import ic.android.ui.view.edittext.EditText
import ic.android.ui.viewcarrier.GenerativeViewCarrier

class StationFeedbackViewCarrier : GenerativeViewCarrier.UnitTransition<Station>() {

    private var provideBeanFeedback: ProvideBeanFeedback_? = null

    private val backButton: View get() = subject.findViewById(R.id.backButton)
    private val resetButton: View get() = subject.findViewById(R.id.resetButton)
    private val ratingBar1: RatingBar get() = subject.findViewById(R.id.ratingBar1)
    private val feetback_done: View get() = subject.findViewById(R.id.feetback_done)
    private val review: EditText get() = subject.findViewById(R.id.review)

    override fun initSubject() = inflateView(R.layout.station_feedback)

    override fun onOpen(subject: View) {

        backButton.setOnClickListener {
            activity.onBackPressed()
        }

        // Reset sets the rating to zero with whole-star steps, empties the review and hides the
        // keyboard; the helper it uses is created at the end of onOpen, before any click can run.
        resetButton.setOnClickListener {
            ratingBar1.rating = 0f
            ratingBar1.stepSize = 1f
            provideBeanFeedback!!.review.setText("")
            activity.hideKeyboard()
        }

        provideBeanFeedback = ProvideBeanFeedback_.getInstance_(activity, ratingBar1, review)
    }

    override fun onUpdateState(subject: View, station: Station, transition: Unit?) {
        feetback_done.setOnClickListener {
            provideBeanFeedback!!.saveFeedback(station.id)
        }
    }
}
