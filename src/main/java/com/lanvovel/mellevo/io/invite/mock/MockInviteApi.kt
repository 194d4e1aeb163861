/*
 * Answers every InviteApi call with fixed data built in code, delivered after a delay rather than
 * fetched. Each method follows one pattern: a local isCanceled flag is captured by a Runnable and
 * by the returned Task. The Runnable is posted on globalHandler and, if not canceled by the time
 * it runs, calls onFinish and then onSuccess. Calling cancel sets the flag and removes the pending
 * Runnable, so neither callback fires afterwards. No method here ever invokes onNotAuthorized,
 * onNetworkFailure or onServerError, so those paths cannot be exercised through this object.
 */
package com.lanvovel.mellevo.io.invite.mock

import com.lanvovel.mellevo.io.invite.InviteApi
import com.lanvovel.mellevo.model.coupons.invite.Gift
import com.lanvovel.mellevo.model.invite.Invitation
import com.lanvovel.mellevo.model.invite.InvitedFriend

import ic.android.util.handler.globalHandler
import ic.design.task.Task
import ic.ifaces.cancelable.Cancelable
import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray
import ic.struct.list.single.SingleItemList
import ic.util.url.Url

/**
 * A singleton with no fields, so nothing is shared between calls; each call keeps its own cancel
 * state in its closure.
 */
object MockInviteApi : InviteApi {

    /**
     * Returns three gifts with ids 1 to 3, identical apart from id and name, 2048 ms after the
     * call. The declared return type is a non-null Cancelable, narrowing the interface's nullable
     * one.
     */
    override fun getGifts(
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (errorMessage: String) -> Unit,
        onSuccess: (List<Gift>) -> Unit
    ): Cancelable {
        // Shared only by this call's Runnable and Task; it is the sole link between cancel and
        // delivery.
        var isCanceled = false

        val runnable = object : Runnable {
            override fun run() {
                // Checked when the Runnable runs, so a run that still happens after cancel
                // delivers nothing.
                if (!isCanceled) {
                    // onFinish fires before onSuccess, so any cleanup a caller does in onFinish
                    // happens before the data arrives.
                    onFinish()

                    onSuccess(
                        ListFromArray(
                            arrayOf(
                                Gift(
                                    id = 1,
                                    name = "Gift 1 name",
                                    imageUrl = "https://i.pinimg.com/originals/f5/dd/1f/f5dd1fbe08290d76bae67dbaf4d3d5ad.jpg",
                                    textToShare = "Text to share"
                                ),
                                Gift(
                                    id = 2,
                                    name = "Gift 2 name",
                                    imageUrl = "https://i.pinimg.com/originals/f5/dd/1f/f5dd1fbe08290d76bae67dbaf4d3d5ad.jpg",
                                    textToShare = "Text to share"
                                ),
                                Gift(
                                    id = 3,
                                    name = "Gift 3 name",
                                    imageUrl = "https://i.pinimg.com/originals/f5/dd/1f/f5dd1fbe08290d76bae67dbaf4d3d5ad.jpg",
                                    textToShare = "Text to share"
                                )
                            ),
                            true
                        )
                    )
                }
            }
        }

        // The delay is in milliseconds; postDelayed returns at once, so this method never blocks
        // and the callbacks run later on the thread that globalHandler posts to.
        globalHandler.postDelayed(runnable, 2048)

        return object : Task {
            override fun cancel() {
                isCanceled = true
                // Drops the queued Runnable so it never runs; calling cancel after delivery, or
                // twice, has no further effect.
                globalHandler.removeCallbacks(runnable)
            }
        }
    }

    /**
     * Returns five friends whose progress lists cover different states: 0 of 1, 1 of 1, 1 of 2, 2
     * of 2 and 2 of 3 items completed, delivered after 2048 ms.
     */
    override fun getInvitedFriends(
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (errorMessage: String) -> Unit,
        onSuccess: (List<InvitedFriend>) -> Unit
    ): Cancelable {
        // Per-call cancel flag, used exactly as in getGifts.
        var isCanceled = false

        val runnable = object : Runnable {
            override fun run() {
                if (!isCanceled) {
                    onFinish()

                    onSuccess(
                        ListFromArray(
                            arrayOf(
                                InvitedFriend(
                                    name = "Invited friend 1 name",
                                    progress = object : SingleItemList<InvitedFriend.ProgressItem>() {
                                        // The first two friends use a one-item list instead of
                                        // ListFromArray; this ProgressItem is its only element.
                                        override val item = InvitedFriend.ProgressItem(isCompleted = false)
                                        override fun isItemImmutable() = true
                                    }
                                ),
                                InvitedFriend(
                                    name = "Invited friend 2 name",
                                    progress = object : SingleItemList<InvitedFriend.ProgressItem>() {
                                        override val item = InvitedFriend.ProgressItem(isCompleted = true)
                                        override fun isItemImmutable() = true
                                    }
                                ),
                                InvitedFriend(
                                    name = "Invited friend 3 name",
                                    progress = ListFromArray(
                                        arrayOf(
                                            InvitedFriend.ProgressItem(isCompleted = true),
                                            InvitedFriend.ProgressItem(isCompleted = false)
                                        ),
                                        true
                                    )
                                ),
                                InvitedFriend(
                                    name = "Invited friend 4 name",
                                    progress = ListFromArray(
                                        arrayOf(
                                            InvitedFriend.ProgressItem(isCompleted = true),
                                            InvitedFriend.ProgressItem(isCompleted = true)
                                        ),
                                        true
                                    )
                                ),
                                InvitedFriend(
                                    name = "Invited friend 5 name",
                                    progress = ListFromArray(
                                        arrayOf(
                                            InvitedFriend.ProgressItem(isCompleted = true),
                                            InvitedFriend.ProgressItem(isCompleted = true),
                                            InvitedFriend.ProgressItem(isCompleted = false)
                                        ),
                                        true
                                    )
                                )
                            ),
                            true
                        )
                    )
                }
            }
        }

        globalHandler.postDelayed(runnable, 2048)

        return object : Task {
            override fun cancel() {
                isCanceled = true
                globalHandler.removeCallbacks(runnable)
            }
        }
    }

    /**
     * deepLink is never read, so any Url yields the same Invitation with homeRedirect null, and
     * onSuccess never receives null even though its parameter allows it.
     */
    override fun processInvitationDeepLink(
        deepLink: Url,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (error: String) -> Unit,
        onSuccess: (invitation: Invitation?) -> Unit
    ): Cancelable {
        var isCanceled = false

        val runnable = object : Runnable {
            override fun run() {
                if (!isCanceled) {
                    onFinish()

                    onSuccess(
                        Invitation(
                            title = "Title",
                            messageHtml = "Message",
                            imageUrl = "https://i.pinimg.com/originals/f5/dd/1f/f5dd1fbe08290d76bae67dbaf4d3d5ad.jpg",
                            okayButtonText = "Okay button text",
                            homeRedirect = null
                        )
                    )
                }
            }
        }

        // Half the 2048 ms delay used by the other two methods.
        globalHandler.postDelayed(runnable, 1024)

        return object : Task {
            override fun cancel() {
                isCanceled = true
                globalHandler.removeCallbacks(runnable)
            }
        }
    }
}
