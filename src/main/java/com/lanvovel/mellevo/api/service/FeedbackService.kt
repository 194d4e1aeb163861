/*
 * Retrofit interface for the account's station reviews: it creates one, replaces one by id and
 * lists them, and each call sends the Authorization header.
 */
package com.lanvovel.mellevo.api.service

import com.lanvovel.mellevo.api.models.Feedback
import com.lanvovel.mellevo.api.models.Impression
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import rx.Observable

/**
 * Station reviews of the account.
 */
interface FeedbackService {

    @POST("stations/feedback")
    fun sendFeedback(@Header("Authorization") authorization: String?, @Body impression: Impression?): Observable<Feedback>

    /**
     * PUT replaces the review with this id using the full Impression body, whereas sendFeedback's
     * POST creates a new review.
     */
    @PUT("stations/feedback/{id}")
    fun putFeedback(@Header("Authorization") authorization: String?, @Path("id") id: Int, @Body impression: Impression?): Observable<Feedback>

    @GET("stations/feedback")
    fun getFeedback(@Header("Authorization") authorization: String?): Observable<List<Feedback>>

}
