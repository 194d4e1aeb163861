/*
 * Stand-in of the company's backend server: accounts (sign-in and sign-up by phone with an SMS code,
 * profile, phone change, permissions, FCM devices, deep links), referrals and push receipts.
 */
package mellevo.stubs.server

import io.ktor.http.HttpMethod.Companion.Delete
import io.ktor.http.HttpMethod.Companion.Get
import io.ktor.http.HttpMethod.Companion.Patch
import io.ktor.http.HttpMethod.Companion.Post
import io.ktor.http.HttpMethod.Companion.Put
import io.ktor.server.routing.Route
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import java.time.LocalDate

private val PHONE = Regex("""\+\d{10,13}""")

private fun Ctx.phoneFromBody(key: String = "phone"): String {
    val phone = normalizePhone(body.str(key) ?: badRequest("Enter the phone number."))
    if (!PHONE.matches(phone)) badRequest("Enter a valid phone number.")
    return phone
}

fun userJson(user: User) = obj(
    "id" to user.id,
    "phone" to user.phone,
    "first_name" to user.firstName,
    "last_name" to user.lastName,
    "birthday" to user.birthday,
    "address" to user.address,
    "gender" to user.gender,
    "email" to user.email,
    "synced" to true,
    "holder_id" to user.holderId,
    "level_card_number" to user.levelCardNumber,
    "level_card_display" to user.levelCardNumber.chunked(4).joinToString(" "),
    "send_receipt" to user.sendReceipt,
    "ad_id" to null,
)

fun Route.accountRoutes() {
    on(Post, "account/login", auth = false) {
        val phone = phoneFromBody()
        val user = db.userByPhone(phone)?.takeIf { it.activated } ?: notFound("No account with this phone number.")
        user.pendingCode = db.sendSmsCode(phone, body.bool("use_short_code") ?: true)
        obj("phone" to phone, "synced" to "true")
    }
    on(Post, "account/register", auth = false) {
        val phone = phoneFromBody()
        if (db.userByPhone(phone)?.activated == true) badRequest("An account with this phone number already exists.")
        val user = db.userByPhone(phone) ?: db.createUser(phone)
        user.pendingCode = db.sendSmsCode(phone, body.bool("use_short_code") ?: true)
        obj("phone" to phone)
    }
    on(Post, "account/activate", auth = false) {
        val phone = phoneFromBody()
        val user = db.userByPhone(phone)
        val code = body.str("code")
        if (user == null || user.pendingCode == null || code != user.pendingCode) badRequest("Wrong code.")
        user.pendingCode = null
        if (!user.activated) {
            user.activated = true
            val inviter = body.str("invite_code")?.takeIf { it.isNotBlank() }?.let { code -> db.users.firstOrNull { it.holderId == code && it != user } }
            if (inviter != null) {
                user.referrer = inviter
                user.deepLink = "mellevo://reward?code=${inviter.holderId}" to now()
                val gift = db.seedObject("referral")["gift"] as JsonObject
                db.issueBonuses(inviter, gift.double("bonus") ?: 0.0, "${gift.str("name")}: ${user.phone}")
            }
        }
        obj("auth_token" to db.newToken(user), "user" to userJson(user))
    }
    on(Post, "account/logout") {
        db.tokens.values.remove(user)
        obj("phone" to user.phone)
    }
    on(Get, "account/profile") { userJson(user) }
    for (method in listOf(Patch, Put)) on(method, "account/profile") {
        body.str("first_name")?.let { user.firstName = it.trim().ifEmpty { badRequest("Enter your name.") } }
        body.str("last_name")?.let { user.lastName = it.trim() }
        body.str("birthday")?.let {
            val day = runCatching { LocalDate.parse(it) }.getOrNull() ?: badRequest("Enter the birth date as YYYY-MM-DD.")
            if (day.isAfter(LocalDate.now())) badRequest("The birth date is in the future.")
            user.birthday = day.toString()
        }
        // the profile screen sends its e-mail field as it is: empty when the user has none
        body.str("email")?.takeIf { it.isNotBlank() }?.let {
            if (!Regex("""[^@\s]+@[^@\s]+\.[^@\s]+""").matches(it.trim())) badRequest("Enter a valid e-mail.")
            user.email = it.trim()
        }
        body.str("address")?.let { user.address = it }
        body.long("gender")?.let { user.gender = it.toInt() }
        body.bool("send_receipt")?.let { user.sendReceipt = it }
        userJson(user)
    }
    on(Delete, "account/profile") {
        db.deleteUser(user)
        null
    }
    on(Post, "account/change_phone") {
        val phone = phoneFromBody()
        if (db.userByPhone(phone) != null) badRequest("This phone number already has an account.")
        user.pendingPhone = phone
        user.pendingCode = db.sendSmsCode(phone, body.bool("use_short_code") ?: true)
        obj("phone" to phone)
    }
    on(Post, "account/change_phone/confirm") {
        val phone = user.pendingPhone ?: badRequest("Request a code for the new phone number first.")
        if (body.str("code") == null || body.str("code") != user.pendingCode) badRequest("Wrong code.")
        if (db.userByPhone(phone) != null) badRequest("This phone number already has an account.")
        user.phone = phone
        user.pendingPhone = null
        user.pendingCode = null
        userJson(user)
    }
    on(Put, "account/permissions") {
        user.permissions = obj("geo" to body.bool("geo"), "camera" to body.bool("camera"), "notification" to body.bool("notification"))
        user.permissions
    }
    on(Post, "account/device/fcm") {
        val device = obj(
            "type" to (body.str("type") ?: badRequest("type is required.")),
            "device_id" to (body.str("device_id") ?: badRequest("device_id is required.")),
            "registration_id" to (body.str("registration_id") ?: badRequest("registration_id is required.")),
        )
        user.devices.removeAll { it["device_id"] == device["device_id"] }
        user.devices += device
        device
    }
    on(Get, "account/deeplink") {
        val (link, date) = user.deepLink ?: notFound("No deep link for this account.")
        obj("absolute" to link, "relative" to link.substringAfter("://"), "date" to date.iso())
    }
    on(Post, "bonus/deeplink/event") {
        val code = body.str("code") ?: badRequest("code is required.")
        val campaign = db.seedList("deeplink_campaigns").firstOrNull { it.str("code") == code }
        val inviter = db.users.firstOrNull { it.holderId == code }
        when {
            campaign != null -> {
                if (!user.usedCampaigns.add(code)) badRequest("This link has already been used.")
                user.deepLink = "mellevo://reward?code=$code" to now()
                campaign.double("bonus")?.takeIf { it > 0 }?.let { db.issueBonuses(user, it, campaign.str("title")!!) }
                obj(
                    "title" to campaign.str("title"), "message" to campaign.str("message"), "image" to campaign.str("image"),
                    "button_text" to campaign.str("button_text"), "section" to campaign.str("section"),
                )
            }
            inviter != null && inviter != user -> {
                user.deepLink = "mellevo://reward?code=$code" to now()
                obj("title" to "Invitation", "message" to "${inviter.fullName} invited you.", "image" to null, "button_text" to null, "section" to "wallet")
            }
            else -> badRequest("This link is not valid.")
        }
    }

    on(Get, "referral/referrals") {
        val steps = db.seedObject("referral").long("steps")!!.toInt()
        val friends = db.users.filter { it.referrer == user }.map { friend ->
            val done = listOf(true, db.orders.values.any { it.user == friend && it.status == "completed" })
            obj(
                "user" to obj("full_name" to friend.fullName, "phone" to friend.phone),
                "progress" to (0 until steps).map { obj("is_rewarded" to done.getOrElse(it) { false }) },
            )
        }
        obj("count" to friends.size, "next" to null, "previous" to null, "results" to friends)
    }
    on(Get, "referral/gifts") {
        // the gifts a user can offer, each text to share holding the user's link, whose code account/activate takes
        val referral = db.seedObject("referral")
        val gifts = (referral["offers"] as JsonArray).map { it as JsonObject }.map { offer ->
            obj("id" to offer.long("id"), "name" to offer.str("name"), "image" to offer.str("image"),
                "message" to offer.str("message")!!.replace("{link}", referral.str("link") + user.holderId))
        }
        obj("count" to gifts.size, "next" to null, "previous" to null, "results" to gifts)
    }
    on(Post, "referral/phones/check") {
        val phones = (body["phones"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull } ?: badRequest("phones is required.")
        obj("result" to phones.filter { db.userByPhone(it)?.activated == true }.map { obj("phone" to it) })
    }

    for (event in listOf("received", "displayed", "opened")) on(Post, "push/$event") {
        val pushId = body.str("push_id") ?: badRequest("push_id is required.")
        user.pushReceipts += event to pushId
        obj("push_id" to pushId, "event" to event)
    }
}
