/*
 * Bean that sends the feedback screen's rating and text as a new review of a station. saveFeedback
 * builds an Impression from the bound RatingBar and EditText and posts it through networkFeedback
 * with the stored authorization header. Success finishes the activity; failure shows a short toast
 * with the error message.
 */
package com.lanvovel.mellevo.bean

import android.widget.RatingBar
import android.widget.Toast

import com.lanvovel.mellevo.api.models.Feedback
import com.lanvovel.mellevo.api.models.Impression
import com.lanvovel.mellevo.api.networking.NetworkError
import com.lanvovel.mellevo.api.networking.Service
import com.lanvovel.mellevo.bean.core.BeanFeedback
import com.lanvovel.mellevo.io.account.authorizationHeader

import ic.android.ui.view.edittext.EditText

/**
 * A review of a station from the feedback screen's stars and text; once saved the screen closes.
 */
open class ProvideBeanFeedback : BeanFeedback() {

    /**
     * Set by the factory subclass's constructor; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ratingBar: RatingBar

    lateinit var review: EditText

    fun initDeps() {
        deps.inject(this)
    }

    fun saveFeedback(stationId: Int) {
        // The float rating is truncated by toInt, so 3.5 stars is sent as 3.
        val impression = Impression(stationId, ratingBar.rating.toInt(), review.text.toString())
        networkFeedback.saveFeedback(object : Service.Callback<Feedback> {
            override fun onSuccess(feedback: Feedback) {
                // Finishing closes the screen, so nothing further runs on it after a saved review.
                activity.finish()
            }

            override fun onError(networkError: NetworkError) {
                Toast.makeText(activity, networkError.appErrorMessage, Toast.LENGTH_SHORT).show()
            }
        }, authorizationHeader, impression)
    }
}
