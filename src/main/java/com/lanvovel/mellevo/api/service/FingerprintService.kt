package com.lanvovel.mellevo.api.service

import com.lanvovel.mellevo.api.models.Fingerprint
import retrofit2.http.GET
import retrofit2.http.Header
import rx.Observable

/**
 * The key that confirms payments by fingerprint instead of a PIN.
 */
interface FingerprintService {

    @GET("account/fingerprint")
    fun getFingerprint(@Header("Authorization") authorization: String?): Observable<Fingerprint>

}
