/*
 * Deletes the current account profile with an authorized DELETE request and blocks the calling
 * thread until the request finishes.
 */
package com.lanvovel.mellevo.io.account

import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import ic.base.annotations.Blocking
import org.koin.java.KoinJavaComponent.getKoin

@Blocking
fun deleteAccount() {
    getKoin().get<SendAuthorizedMellevoApiRequest>().sendAuthorizedMellevoApiRequest("DELETE", "account/profile")
}
