/*
 * Stand-in of the company's backend server: orders (fuel by QR, coffee by the machine's QR, fuel card
 * top-up, charity, lottery chances, the shop) and their payment. Card, Google Pay and WayForPay payments are billing, which this
 * stand-in does not do: they are declined (400 {"message"}), and the order stays unpaid. Paying with
 * bonuses only is the server's own ledger and is done for real; a paid fuel order is refuelled at once and
 * reported on the notifications socket. Also the payment cards of the wallet.
 */
package mellevo.stubs.server

import io.ktor.http.HttpMethod.Companion.Delete
import io.ktor.http.HttpMethod.Companion.Get
import io.ktor.http.HttpMethod.Companion.Patch
import io.ktor.http.HttpMethod.Companion.Post
import io.ktor.http.HttpStatusCode
import io.ktor.server.routing.Route
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import java.time.LocalDateTime

const val DECLINED = "The payment was declined by the bank."

fun Db.order(user: User, id: Long?): Order =
    orders[id]?.takeIf { it.user == user } ?: notFound("No such order.")

fun Db.newOrder(user: User, type: String, amount: Double, details: Map<String, Any?>): Order {
    if (amount <= 0) badRequest("The amount must be above zero.")
    return Order(nextId(), user, type, Math.round(amount * 100) / 100.0, details).also { orders[it.id] = it }
}

/** What paying an order does: litres, chances, donations, fuel card money, goods off the shelf (public so that a test can play a bank approving a card payment). */
fun Db.complete(order: Order, method: String) {
    order.status = "completed"
    order.paidWith = method
    val user = order.user
    when (order.type) {
        "purse" -> addLitres(user, order.details["purse"] as Long, order.details["quantity"] as Double, "top-up", null, order.amount)
        "lottery" -> user.chances.merge(order.details["lottery"] as Long, order.details["quantity"] as Int, Int::plus)
        "blago" -> charityCollected.merge(order.details["project"] as Long, order.amount, Double::plus)
        "scard" -> fuelCards.first { it.number == order.details["number"] }.apply {
            balance += order.amount
            transactions += obj("date" to now(), "service" to null, "station" to null, "quantity" to 0.0, "amount" to order.amount)
        }
        "goods" -> (order.details["items"] as List<*>).forEach {
            it as Map<*, *>
            takeStock(order.details["station"] as Long, it["product"] as Long, it["quantity"] as Int)
        }
    }
    if (order.type == "purse") notifyPayment(user, order, "success")
    // the pump gives the paid litres and the station reports the refuelling done
    if (order.type == "fuel") notifyUser(user, order, "refuel", obj("status" to "completed", "order" to refuelJson(order)))
}

private fun Db.refuelJson(order: Order): Map<String, Any?> {
    val details = order.details
    val fuel = service(details["fuel"] as Long)
    return obj(
        "id" to order.id, "external_id" to order.id, "dispenser" to details["dispenser"].toString(),
        "fuel_name" to fuel.str("name"), "fuel_price" to details["fuel_price"],
        "fuel" to fuel.toMutableMap<String, Any?>().apply { put("price", details["fuel_price"]) },
        "station" to stationJson(station(details["station"] as Long)),
        "amount" to order.amount, "volume" to details["volume"], "created" to order.created.iso(),
        "real_volume" to details["volume"].toString(), "real_amount" to order.amount.toString(),
    )
}

private fun Db.decline(order: Order, method: String, card: WalletCard?): Nothing {
    payments += Payment(nextId(), order, method, card, "declined")
    if (order.status == "new") order.status = "declined"
    if (order.type == "purse") notifyPayment(order.user, order, "failure")
    badRequest(DECLINED)
}

private fun orderItems(order: Order): List<Map<String, Any?>> = when (order.type) {
    "goods" -> (order.details["items"] as List<*>).map { it as Map<*, *> }.map {
        obj("name" to it["name"], "quantity" to it["quantity"], "price" to it["total_price"], "bonus_issuance" to 0.0, "bonus_redeem" to it["total_price"])
    }
    else -> listOf(obj("name" to order.details["name"], "quantity" to 1, "price" to order.amount, "bonus_issuance" to 0.0, "bonus_redeem" to order.amount))
}

/** Pays [order] from the bonus ledger. */
private fun Db.payWithBonuses(order: Order): Map<String, Any?> {
    if (order.status == "completed") badRequest("This order is already paid.")
    redeemBonuses(order.user, order.amount, order.details["name"].toString(), order.details["station"] as Long?, orderItems(order))
    payments += Payment(nextId(), order, "bonus", null, "completed")
    complete(order, "bonus")
    return commonOrderJson(order)
}

fun commonOrderJson(order: Order) = obj(
    "id" to order.id,
    "type_order" to order.type,
    "amount" to order.amount,
    "status" to order.status,
    "status_name" to order.status,
    "created" to order.created.iso(),
)

private fun Ctx.checkout(bonusPinKey: String?): Any? {
    val order = db.order(user, body.long("order"))
    if (order.status == "completed") badRequest("This order is already paid.")
    return when {
        body.bool("only_bonus") == true -> {
            if (bonusPinKey != null && body.str(bonusPinKey) != user.bonusPin) badRequest("Wrong PIN.")
            db.payWithBonuses(order)
        }
        body["google_data"] != null -> db.decline(order, "google_pay", null)
        body.long("card") != null -> {
            val card = db.walletCards[body.long("card")]?.takeIf { it.user == user && it.status == "active" } ?: badRequest("No such card.")
            if (card.pin != null && body.str("pin") != card.pin) badRequest("Wrong PIN.")
            db.decline(order, "card", card)
        }
        else -> badRequest("Choose how to pay.")
    }
}

private fun walletCardJson(card: WalletCard) = obj(
    "id" to card.id, "has_pin" to (card.pin != null), "card_pan" to card.pan, "created" to card.created.iso(),
    "status" to card.status, "name" to card.name, "card_type" to card.type, "ps" to "wayforpay",
    "external_id" to "WFP-${card.id}", "push_sent" to false,
)

/* ---- the shop's orders ---- */

private class GoodsLine(val product: JsonObject, val quantity: Int, val addons: List<Long>, val exclude: List<Long>)

private fun Db.goodsLines(items: JsonArray?): List<GoodsLine> {
    if (items.isNullOrEmpty()) badRequest("The cart is empty.")
    return items.map { it.jsonObject }.map { item ->
        val ids = { key: String -> (item[key] as? JsonArray).orEmpty().map { it.jsonObject.long("ingredient")!! } }
        val quantity = item.long("quantity")?.toInt()?.takeIf { it > 0 } ?: badRequest("The quantity must be above zero.")
        GoodsLine(product(item.long("product") ?: badRequest("product is required.")), quantity, ids("addons"), ids("exclude"))
    }
}

private fun ingredient(product: JsonObject, id: Long): JsonObject =
    product["ingredients"]!!.jsonArray.map { it.jsonObject }.firstOrNull { it.long("id") == id } ?: badRequest("No such ingredient: $id.")

private fun Db.goodsItemsJson(lines: List<GoodsLine>): List<Map<String, Any?>> = lines.map { line ->
    val unit = line.product.double("price")!! + line.addons.sumOf { ingredient(line.product, it).double("price") ?: 0.0 }
    obj(
        "product" to line.product.long("id"), "name" to line.product.str("name"), "quantity" to line.quantity,
        "total_price" to unit * line.quantity,
        "addons" to line.addons.map { obj("ingredient" to obj("id" to it, "name" to ingredient(line.product, it).str("name")), "quantity" to 1) },
        "exclude" to line.exclude.map { obj("ingredient" to obj("id" to it, "name" to ingredient(line.product, it).str("name"))) },
    )
}

private fun Db.goodsOrderJson(order: Order): Map<String, Any?> {
    val station = station(order.details["station"] as Long)
    val paid = order.status == "completed"
    return obj(
        "id" to order.id, "external_id" to "B-${order.id}", "external_gid" to if (paid) "B-${order.id}-${order.user.id}" else null,
        "created" to order.created.isoZone(), "time" to (order.details["time"] as LocalDateTime).isoZone(),
        "station" to obj("id" to station.long("id"), "address" to station.str("address")),
        "status" to when (order.status) { "completed" -> 1; "declined" -> 4; else -> 0 },
        "actual_status" to if (paid) 1 else 0,
        "amount" to order.amount,
        "comment" to order.details["comment"],
        "items" to (order.details["items"] as List<*>).map { (it as Map<*, *>) + ("product" to obj("id" to it["product"], "name" to it["name"])) },
    )
}

/** The earliest and latest pickup times for [lines] at [station]. */
private fun Db.pickupWindow(station: JsonObject, lines: List<GoodsLine>): Pair<LocalDateTime, LocalDateTime> {
    val short = lines.filter { stock(station.long("id")!!, it.product.long("id")!!) < it.quantity }
    if (short.isNotEmpty()) badRequest("Not available now: " + short.joinToString { it.product.str("name")!! } + ".")
    val earliest = now().plusMinutes(station.long("min_cook_time") ?: 0)
    val latest = earliest.toLocalDate().atTime(23, 30).let { if (it.isAfter(earliest)) it else earliest.plusHours(1) }
    return earliest to latest
}

fun Route.orderRoutes() {
    on(Post, "orders/fuel") {
        val qr = db.qrCode(body.str("qr_code"))
        val station = db.station(qr.long("station")!!)
        val fuel = db.service(qr.long("fuel")!!)
        val price = db.fuelPrice(station, fuel.long("id")!!)
        val limit = fuel.double("limit") ?: 100.0
        val volume = when {
            body.double("volume") != null -> body.double("volume")!!
            body.double("amount") != null -> body.double("amount")!! / price
            body.bool("full_tank") == true -> limit
            else -> badRequest("Choose litres, an amount or a full tank.")
        }
        if (volume <= 0) badRequest("The volume must be above zero.")
        if (volume > limit) badRequest("No more than %.0f l at a time.".format(limit))
        val litres = Math.round(volume * 100) / 100.0
        val order = db.newOrder(user, "fuel", body.double("amount") ?: (litres * price), obj(
            "name" to "${fuel.str("name")} (x%.2f)".format(litres), "fuel_name" to fuel.str("name"), "station" to station.long("id"),
            "fuel" to fuel.long("id"), "volume" to litres, "dispenser" to qr.long("dispenser"), "fuel_price" to price,
        ))
        obj("id" to order.id, "amount" to order.amount, "volume" to litres, "fuel_price" to price)
    }
    on(Post, "orders/scard") {
        val number = body.str("number") ?: badRequest("number is required.")
        db.fuelCards.firstOrNull { it.number == number && it.phone == user.phone } ?: notFound("No such fuel card.")
        val order = db.newOrder(user, "scard", body.double("amount") ?: badRequest("amount is required."), obj("name" to "Fuel card $number", "number" to number, "station" to null))
        obj("id" to order.id, "amount" to order.amount)
    }
    on(Post, "orders/blago") {
        val project = db.seedList("blago").firstOrNull { it.long("id") == body.long("project") } ?: notFound("No such project.")
        if (project.bool("is_finished") == true || project.bool("is_info") == true) badRequest("This project takes no donations.")
        val order = db.newOrder(user, "blago", body.double("amount") ?: badRequest("amount is required."), obj("name" to project.str("name"), "project" to project.long("id"), "station" to null))
        obj("id" to order.id, "amount" to order.amount)
    }
    on(Post, "orders/lottery") {
        val lottery = db.seedList("lotteries").firstOrNull { it.long("id") == body.long("lottery") } ?: notFound("No such lottery.")
        val quantity = body.long("quantity")?.toInt()?.takeIf { it > 0 } ?: badRequest("Choose how many chances.")
        val json = db.lotteryJson(user, lottery)
        if (json["is_finished"] == true) badRequest("This lottery is over.")
        if (lottery.bool("is_once") == true && (quantity > 1 || (user.chances[lottery.long("id")] ?: 0) > 0)) badRequest("Only one chance per person.")
        val order = db.newOrder(user, "lottery", lottery.double("price")!! * quantity, obj("name" to lottery.str("name"), "lottery" to lottery.long("id"), "quantity" to quantity, "station" to null))
        obj("id" to order.id.toString(), "amount" to order.amount)
    }
    on(Post, "orders/goods/basket") {
        val station = db.shopStation(body.long("station") ?: badRequest("station is required.")).long("id")!!
        val items = body["items"] as? JsonArray ?: JsonArray(emptyList())
        user.carts[station] = items
        val lines = if (items.isEmpty()) emptyList() else db.goodsLines(items)
        val json = db.goodsItemsJson(lines)
        obj("station" to station, "items" to json, "amount" to json.sumOf { it["total_price"] as Double })
    }
    on(Post, "orders/goods/time") {
        val station = db.shopStation(body.long("station") ?: badRequest("station is required."))
        val (earliest, latest) = db.pickupWindow(station, db.goodsLines(body["items"] as? JsonArray))
        obj("min_time" to earliest.iso(), "max_time" to latest.iso())
    }
    on(Post, "orders/goods") {
        val station = db.shopStation(body.long("station") ?: badRequest("station is required."))
        val stationId = station.long("id")!!
        val lines = db.goodsLines(body["items"] as? JsonArray)
        val shortProducts = lines.filter { db.stock(stationId, it.product.long("id")!!) < it.quantity }
        val missingIngredients = lines.flatMap { line -> line.addons.filter { (ingredient(line.product, it).long("quantity") ?: 1) <= 0 }.map { it to line.product.long("id") } }
        if (shortProducts.isNotEmpty() || missingIngredients.isNotEmpty()) {
            status = HttpStatusCode.UnprocessableEntity
            return@on obj("message" to "Some goods are not available.", "data" to obj(
                "products" to shortProducts.map { obj("id" to it.product.long("id"), "quantity" to db.stock(stationId, it.product.long("id")!!)) },
                "ingredients" to missingIngredients.groupBy({ it.first }, { it.second }).map { (id, products) -> obj("id" to id, "products" to products) },
            ))
        }
        val (earliest, latest) = db.pickupWindow(station, lines)
        val time = body.str("time")?.let { runCatching { LocalDateTime.parse(it.take(19)) }.getOrNull() } ?: badRequest("Choose the pickup time.")
        if (time.isBefore(earliest.minusMinutes(5)) || time.isAfter(latest)) badRequest("Choose a time between %s and %s.".format(earliest.toLocalTime(), latest.toLocalTime()))
        val items = db.goodsItemsJson(lines)
        val order = db.newOrder(user, "goods", items.sumOf { it["total_price"] as Double }, obj(
            "name" to "Order at ${station.str("address")}", "station" to stationId, "items" to items, "time" to time, "comment" to body.str("comment"),
        ))
        user.carts.remove(stationId)
        obj("id" to order.id, "amount" to order.amount)
    }
    on(Post, "orders/goods/qr") {
        val qr = db.qrCode(body.str("qr_code")).takeIf { it.str("section") == "bill" } ?: badRequest("This QR code is not a bill.")
        val items = qr["items"]!!.jsonArray.map { it.jsonObject }.map { item ->
            val product = db.product(item.long("product")!!)
            obj("product" to product, "name" to product.str("name"), "quantity" to item.long("quantity"), "price" to product.double("price"),
                "total_price" to product.double("price")!! * item.long("quantity")!!)
        }
        val order = db.orders.values.firstOrNull { it.user == user && it.type == "bill" && it.details["bill_number"] == qr.str("bill_number") && it.status != "completed" }
            ?: db.newOrder(user, "bill", items.sumOf { it["total_price"] as Double }, obj(
                "name" to "Bill ${qr.str("bill_number")}", "bill_number" to qr.str("bill_number"), "station" to qr.long("station"), "items" to items))
        obj("id" to order.id, "user" to user.id, "bill_number" to qr.str("bill_number"), "amount" to order.amount, "real_amount" to order.amount.toString(),
            "items" to items.mapIndexed { index, item -> item + ("id" to index + 1) + ("order" to order.id) })
    }
    on(Post, "orders/coffee") {
        val qr = db.qrCode(body.str("qr_code")).takeIf { it.str("section") == "coffee" } ?: badRequest("This QR code is not a coffee machine.")
        val drink = qr["drink"]!!.jsonObject
        val station = db.station(qr.long("station")!!)
        val order = db.newOrder(user, "coffee", drink.double("price")!!, obj("name" to drink.str("name"), "station" to station.long("id"), "drink" to drink))
        obj(
            "id" to order.id, "drink" to drink, "user" to user.id, "created" to order.created.iso(),
            "station" to obj("id" to station.long("id"), "number" to station.str("number"), "address" to station.str("address")),
            "type_order" to order.type, "amount" to Math.round(order.amount).toInt(), "status" to 0, "status_name" to order.status,
            "coffee_status" to 0, "coffee_status_name" to "waiting", "countdown" to 120,
        )
    }
    on(Get, "orders/goods") {
        page(db.orders.values.filter { it.user == user && it.type == "goods" }.sortedByDescending { it.id }.map { db.goodsOrderJson(it) }, 20)
    }
    on(Get, "orders/common/{id}") { commonOrderJson(db.order(user, paramLong("id"))) }
    on(Get, "orders/common/{id}/google_pay_data") {
        db.order(user, paramLong("id"))
        db.seedObject("google_pay")
    }
    on(Post, "orders/send_receipt") {
        val order = db.order(user, body.long("order"))
        val email = user.email ?: badRequest("Add an e-mail to your profile first.")
        if (order.status != "completed") badRequest("This order is not paid.")
        println("[stand-in mail] receipt of order ${order.id} (%.2f) to $email".format(order.amount))
        obj("message" to "The receipt was sent to $email.")
    }

    on(Post, "ps/payments/checkout") { checkout(bonusPinKey = null) }
    on(Post, "wayforpay/payments/checkout") { checkout(bonusPinKey = "bonus_pin") }

    on(Get, "ps/wallet/cards") {
        page(db.walletCards.values.filter { it.user == user && it.status == "active" }.map(::walletCardJson), 100)
    }
    on(Post, "ps/wallet/cards") {
        val id = db.nextId()
        val card = WalletCard(id, user, "4111 11** **** " + (id % 10000).toString().padStart(4, '0'), "visa")
        db.walletCards[id] = card
        // the card form of the payment provider is not part of the stand-in: its page goes straight to the finish callback
        obj("id" to id, "url" to "$origin/ps/callbacks/card/finish?card=$id")
    }
    on(Patch, "ps/wallet/cards/{id}") {
        val card = db.walletCards[paramLong("id")]?.takeIf { it.user == user } ?: notFound("No such card.")
        card.name = body.str("name")?.trim()?.takeIf { it.isNotEmpty() } ?: badRequest("Enter a name.")
        walletCardJson(card)
    }
    on(Delete, "ps/wallet/cards/{id}") {
        val card = db.walletCards[paramLong("id")]?.takeIf { it.user == user } ?: notFound("No such card.")
        card.status = "deleted"
        null
    }
    on(Post, "ps/wallet/cards/{id}/set_pin") {
        val card = db.walletCards[paramLong("id")]?.takeIf { it.user == user && it.status == "active" } ?: notFound("No such card.")
        val pin = body.str("pin")?.takeIf { Regex("""\d{4}""").matches(it) } ?: badRequest("The PIN has 4 digits.")
        card.pin = pin
        walletCardJson(card)
    }
    on(Get, "ps/callbacks/card/finish", auth = false) {
        db.walletCards[query("card")?.toLongOrNull()]?.takeIf { it.status == "new" }?.status = "active"
        Html("<html><body>The card is added.</body></html>")
    }
    for (path in listOf("ps/callbacks/card/failed", "ps/callbacks/3ds/finish", "ps/callbacks/3ds/failed")) on(Get, path, auth = false) {
        Html("<html><body>Done.</body></html>")
    }
    on(Get, "ps/payments/with-purse-history") {
        val cardId = query("card")?.toLongOrNull()
        val paid = db.payments.filter { it.order.user == user && it.status == "completed" && (cardId == null || it.card?.id == cardId) }
        page(paid.sortedByDescending { it.id }.map { payment ->
            val order = payment.order
            obj(
                "id" to payment.id, "created" to payment.created.iso(), "type_order" to order.type,
                "order" to obj(
                    "id" to order.id, "type_order" to order.type, "amount" to order.amount, "real_amount" to order.amount,
                    "station" to (order.details["station"] as Long?)?.let { db.stationJson(db.station(it)) },
                    "fuel" to if (order.type == "fuel") obj("name" to order.details["fuel_name"]) else order.details["fuel_name"],
                    "quantity" to order.details["quantity"],
                    "purseId" to order.details["purse"], "bill_number" to null,
                    "bonus_issuance" to 0.0, "bonus_redemption" to if (payment.method == "bonus") order.amount else 0.0,
                    "items" to (order.details["items"] as List<*>?)?.map { (it as Map<*, *>) + ("price" to it["total_price"]) + ("product" to obj("name" to it["name"])) },
                ),
            )
        }, 100)
    }
}
