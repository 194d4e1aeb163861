/*
 * Stand-in of the company's backend server: litre wallets (purses). Litres come in parties that expire;
 * balances, prices and discounts, refill orders, transfers between phones, paged parties and
 * transactions, and the purse-payment socket (/ws/notifications?token=) that tells the app how a refill
 * payment ended and waits for its {"notification_id": id} acknowledgement.
 */
package mellevo.stubs.server

import io.ktor.http.HttpMethod.Companion.Get
import io.ktor.http.HttpMethod.Companion.Post
import io.ktor.http.HttpStatusCode
import io.ktor.server.routing.Route
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

fun Db.purse(id: Long?): JsonObject = seedList("purses").firstOrNull { it.long("purseId") == id } ?: notFound("No such purse.")

/** Adds a party of litres and its transaction. */
fun Db.addLitres(user: User, purseId: Long, quantity: Double, type: String, agent: User?, amount: Double?) {
    val purse = purse(purseId)
    user.parties += PurseParty(purseId, quantity, now().plusDays(seed["purse_days"].toString().toLong()))
    user.purseTransactions += transaction(purse, quantity, type, agent, amount)
}

private fun Db.transaction(purse: JsonObject, quantity: Double, type: String, agent: User?, amount: Double?): Map<String, Any?> {
    val price = purse.double("price")!!
    val paid = amount?.div(quantity) ?: price
    return obj(
        "transactionId" to nextId(), "timestamp" to now().iso(), "label" to purse.str("purseName"),
        "quantity" to quantity, "type" to type, "discount" to Math.round((price - paid) * quantity * 100) / 100.0,
        "price" to price, "purseId" to purse.long("purseId"), "fuelLogo" to purse.str("fuelLogo"),
        "priceAfterDiscount" to Math.round(paid * 100) / 100.0,
        "agent" to agent?.let { obj("name" to it.fullName, "phone" to it.phone) },
    )
}

/** The discount in UAH off each litre for buying [quantity] litres of [purseId] (as the app counts it). */
private fun Db.discountPerLitre(purseId: Long, quantity: Double): Double =
    seedList("discounts").filter { it.long("purse_id") == purseId }
        .flatMap { it["conditions"]!!.jsonArray.map { c -> c.jsonObject } }
        .filter { quantity >= (it.double("min_condition") ?: 0.0) && quantity < (it.double("max_condition") ?: Double.MAX_VALUE) }
        .maxOfOrNull { it.double("discount_value")!! } ?: 0.0

fun Route.purseRoutes() {
    on(Get, "purses/balances") {
        val balances = db.seedList("purses").sortedBy { it.long("ordering") }.map { purse ->
            obj("fuelLogo" to purse.str("fuelLogo"), "purseName" to purse.str("purseName"), "purseId" to purse.long("purseId"),
                "balance" to user.purseBalance(purse.long("purseId")!!))
        }.filter { it["balance"] as Double > 0 }
        obj("totalBalance" to balances.sumOf { it["balance"] as Double }, "balances" to balances)
    }
    on(Get, "purses/balances/transfer") {
        obj("purses" to db.seedList("purses").sortedBy { it.long("ordering") }.map { purse ->
            obj("purseId" to purse.long("purseId"), "name" to purse.str("purseName"), "imageURL" to purse.str("fuelLogo"),
                "quantity" to user.purseBalance(purse.long("purseId")!!))
        })
    }
    on(Get, "purses/fuel-prices") {
        obj("prices" to db.seedList("purses").map { purse ->
            obj("label" to purse.str("purseName"), "purseId" to purse.long("purseId"), "fuelLogo" to purse.str("fuelLogo"),
                "price" to purse.double("price"), "ordering" to purse.long("ordering"))
        })
    }
    on(Get, "purses/info-description") {
        db.seedList("purses").map { obj("name" to it.str("purseName"), "description" to it.str("description")) }
    }
    on(Get, "purses/discounts") {
        obj("discounts" to db.seedList("discounts").map { discount ->
            discount.toMutableMap<String, Any?>().apply { put("purseName", db.purse(discount.long("purse_id")).str("purseName")) }
        })
    }
    on(Post, "purses/order") {
        val purse = db.purse(body.long("purseId") ?: body.long("purse_id") ?: badRequest("purse_id is required."))
        val quantity = body.double("quantity")?.takeIf { it > 0 } ?: badRequest("Enter how many litres.")
        val purseId = purse.long("purseId")!!
        val amount = (purse.double("price")!! - db.discountPerLitre(purseId, quantity)).coerceAtLeast(0.0) * quantity
        val order = db.newOrder(user, "purse", amount, obj(
            "name" to "${purse.str("purseName")} (x%.2f)".format(quantity), "fuel_name" to purse.str("purseName"), "purse" to purseId, "quantity" to quantity, "station" to null,
        ))
        obj("id" to order.id, "amount" to order.amount, "quantity" to quantity)
    }
    on(Post, "purses/transfer") {
        val purse = db.purse(body.long("purse_id") ?: body.long("purseId") ?: badRequest("purse_id is required."))
        val purseId = purse.long("purseId")!!
        val quantity = body.double("quantity")?.takeIf { it > 0 } ?: badRequest("Enter how many litres.")
        val recipient = db.userByPhone(body.str("to") ?: badRequest("Enter the recipient's phone."))?.takeIf { it.activated }
            ?: throw ApiError(HttpStatusCode.UnprocessableEntity, "No account with this phone number.")
        if (recipient == user) badRequest("You can't send litres to yourself.")
        if (user.purseBalance(purseId) + 1e-9 < quantity) badRequest("Not enough litres: %.2f l in the wallet.".format(user.purseBalance(purseId)))
        var left = quantity
        for (party in user.parties.filter { it.purseId == purseId && it.expireAt.isAfter(now()) }.sortedBy { it.expireAt }) {
            val take = minOf(party.quantity, left)
            party.quantity -= take
            left -= take
            if (take > 0) recipient.parties += PurseParty(purseId, take, party.expireAt)
        }
        user.parties.removeAll { it.quantity <= 1e-9 }
        user.purseTransactions += db.transaction(purse, quantity, "retrieve", recipient, null)
        recipient.purseTransactions += db.transaction(purse, quantity, "top-up", user, null)
        recipient.inbox += InboxItem(db.nextId(), "Litres for you", "%s sent you %.2f l of %s.".format(user.fullName, quantity, purse.str("purseName")),
            purse.str("fuelLogo"), null, now())
        obj("data" to obj("id" to db.nextId(), "fuelName" to purse.str("purseName"), "quantity" to quantity,
            "recepient" to obj("name" to recipient.fullName, "phone" to recipient.phone)))
    }
    on(Get, "purses/parties") {
        page(user.parties.filter { it.quantity > 0 && it.expireAt.isAfter(now()) }.sortedBy { it.expireAt }.map { party ->
            val purse = db.purse(party.purseId)
            obj("purseName" to purse.str("purseName"), "purseId" to party.purseId, "fuelLogo" to purse.str("fuelLogo"),
                "quantity" to party.quantity, "expireAt" to party.expireAt.iso())
        }, 20)
    }
    on(Get, "purses/transactions") {
        page(user.purseTransactions.reversed(), 20)
    }

    webSocket("ws/notifications") {
        val user = db(call).userByToken(call.request.queryParameters["token"])
            ?: return@webSocket close(CloseReason(CloseReason.Codes.VIOLATED_POLICY, "Invalid token."))
        val outbox = Channel<String>(Channel.UNLIMITED)
        synchronized(db(call)) {
            user.sockets += outbox
            user.notifications.forEach { outbox.trySend(toJson(it).toString()) }
        }
        val sender = launch { for (text in outbox) send(Frame.Text(text)) }
        try {
            for (frame in incoming) {
                if (frame !is Frame.Text) continue
                val id = runCatching { Json.parseToJsonElement(frame.readText()).jsonObject.long("notification_id") }.getOrNull()
                synchronized(db(call)) { user.notifications.removeAll { (it["id"] as Int).toLong() == id } }
            }
        } finally {
            synchronized(db(call)) { user.sockets -= outbox }
            outbox.close()
            sender.cancel()
        }
    }
}

private fun db(call: io.ktor.server.application.ApplicationCall): Db = call.application.attributes[DB_KEY]
