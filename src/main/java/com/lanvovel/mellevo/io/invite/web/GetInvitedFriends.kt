/*
 * Fetches the user's referrals from the Mellevo API and maps each entry of the results array to an
 * InvitedFriend. Each one holds the user's full name and a list of per-step rewarded flags. HTTP
 * errors become the generic server error text; on success the list is built entry by entry and
 * passed to onSuccess once.
 */
package com.lanvovel.mellevo.io.invite.web

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.impl.socarapi.sendAuthorizedMellevoApiRequestWithLambdas
import com.lanvovel.mellevo.model.invite.InvitedFriend
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.android.storage.res.getResString
import ic.base.escape.skippable.Skip
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsBooleanOrNull
import ic.util.code.json.ext.getAsJsonArrayOrNull
import ic.util.code.json.ext.getAsJsonObjectOrNull
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow

fun getInvitedFriends(
    onFinish: () -> Unit,
    onNotAuthorized: () -> Unit,
    onNetworkFailure: () -> Unit,
    onServerError: (message: String) -> Unit,
    onSuccess: (List<InvitedFriend>) -> Unit
) = sendAuthorizedMellevoApiRequestWithLambdas(
    path = "referral/referrals",
    onFinish = onFinish,
    onNetworkFailure = { onNetworkFailure() },
    onNotAuthorized = onNotAuthorized,
    onHttpError = { response ->
        onServerError(getResString(R.string.serverError))
    },
    onSuccess = { response ->
        val json = JsonObject.parseOrThrow(response.bodyAsString)
        val results = json.getAsJsonArrayOrNull("results") ?: JsonArray()
        val invitedFriends: EditableList<InvitedFriend> = DefaultEditableList()
        for (index in 0L until results.length) {
            // An entry or a progress step whose parsing throws Skip is recorded to Crashlytics and
            // left out, while the rest of the list is kept.
            val item = results.get(index)
            try {
                val result = item as JsonObject
                // A missing user object yields an empty JsonObject, so the name below becomes an
                // empty string rather than failing the entry.
                val user = result.getAsJsonObjectOrNull("user") ?: JsonObject()
                // Each progress element becomes one ProgressItem whose flag is is_rewarded,
                // defaulting to false; order follows the array, so [{is_rewarded:true},{}] gives
                // true then false.
                val progress = result.getAsJsonArrayOrNull("progress") ?: JsonArray()
                val progressItems: EditableList<InvitedFriend.ProgressItem> = DefaultEditableList()
                for (progressIndex in 0L until progress.length) {
                    val progressEntry = progress.get(progressIndex)
                    try {
                        val progressItem = progressEntry as JsonObject
                        progressItems.add(
                            InvitedFriend.ProgressItem(
                                progressItem.getAsBooleanOrNull("is_rewarded") ?: false
                            )
                        )
                    } catch (skip: Skip) {
                        // Skipped items are reported to Crashlytics
                        Firebase.crashlytics.recordException(skip)
                    }
                }
                // The friend is added even when the progress list is empty, so a referral with no
                // steps still appears.
                invitedFriends.add(
                    InvitedFriend(
                        name = user.getAsStringOrNull("full_name") ?: "",
                        progress = progressItems
                    )
                )
            } catch (skip: Skip) {
                Firebase.crashlytics.recordException(skip)
            }
        }
        onSuccess(invitedFriends)
    }
)
