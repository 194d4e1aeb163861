/*
 * Retrofit interface for the account: login and register send no Authorization header, while
 * logout and both profile calls do. Each call returns a User.
 */
package com.lanvovel.mellevo.api.service

import com.google.gson.JsonObject
import com.lanvovel.mellevo.api.models.User
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import rx.Observable

/**
 * Account calls: login and register send {"phone": ...}; user reads or saves the profile.
 */
interface LoginService {

    /**
     * The phone number goes in the JsonObject body, since no token exists yet.
     */
    @POST("account/login")
    fun login(@Body phone: JsonObject): Observable<User>

    @POST("account/register")
    fun register(@Body phone: JsonObject): Observable<User>

    @POST("account/logout")
    fun logout(@Header("Authorization") authorization: String?): Observable<User>

    @GET("account/profile")
    fun user(@Header("Authorization") authorization: String?): Observable<User>

    /**
     * This overload of user adds a body, which turns the profile GET into a PATCH that sends the
     * edited User.
     */
    @PATCH("account/profile")
    fun user(@Header("Authorization") authorization: String?, @Body user: User?): Observable<User>

}
