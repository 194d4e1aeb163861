/*
 * Stand-in of the company's backend server: the bonus ledger (balance, loyalty cards, history, bonuses
 * about to burn), certificates, coupons and challenges, lotteries and charity projects.
 */
package mellevo.stubs.server

import io.ktor.http.HttpMethod.Companion.Get
import io.ktor.http.HttpMethod.Companion.Post
import io.ktor.server.routing.Route
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import java.time.LocalDate
import java.time.temporal.ChronoUnit

fun Db.bonusBalanceJson(user: User) = obj(
    "number" to user.levelCardNumber,
    "display" to user.levelCardNumber.chunked(4).joinToString(" "),
    "pin" to user.bonusPin,
    "balance" to user.bonusLots.sumOf { it.amount },
    "available" to user.bonusAvailable,
    "created" to user.created.iso(),
    "last_sync" to now().iso(),
    "has_pin2" to false,
    "cards" to listOf(obj("number" to user.levelCardNumber, "status" to 1, "is_main" to true)) + user.levelCards,
    "goals" to 0,
    "scheme" to seedObject("bonus").long("scheme"),
    "holder_id" to user.holderId,
    "is_enabled" to obj("blago" to true, "coffee" to true, "fuel" to true, "bill" to true, "goods" to true),
    "buttons" to seedList("home_buttons"),
)

fun Db.lotteryJson(user: User, lottery: JsonObject): Map<String, Any?> {
    val start = LocalDate.parse(lottery.str("start_date"))
    val finish = LocalDate.parse(lottery.str("finish_date"))
    val today = LocalDate.now()
    val elapsed = ChronoUnit.DAYS.between(start, today).toDouble() / ChronoUnit.DAYS.between(start, finish).coerceAtLeast(1)
    return lottery.toMutableMap<String, Any?>().apply {
        put("is_finished", finish.isBefore(today))
        put("counter", user.chances[lottery.long("id")] ?: 0)
        put("countdown", ChronoUnit.DAYS.between(today, finish).coerceAtLeast(0))
        put("progress", (elapsed * 100).coerceIn(0.0, 100.0))
    }
}

private fun Db.coupons(user: User): Map<String, Any?> {
    val campaigns = seedObject("coupon_campaigns")
    val paidOrders = orders.values.count { it.user == user && it.status == "completed" }
    fun metric(name: String?) = if (name == "bonus_earned") user.bonusEarned.toInt() else paidOrders
    val counters = campaigns["counters"]!!.jsonArray.map { it.jsonObject }.map { counter ->
        val value = metric(counter.str("metric"))
        val total = counter.long("total")!!.toInt()
        val couponName = counter.str("id")!!
        if (value >= total && user.coupons.none { it["campaign"] == couponName }) {
            val coupon = counter["coupon"]!!.jsonObject
            val number = "CP" + nextId()
            user.coupons += mutableMapOf(
                "campaign" to couponName, "number" to number, "name" to coupon.str("name"),
                "description" to coupon.str("description"), "discount_value" to coupon.str("discount_value"),
                "expired_at" to LocalDate.now().plusDays(coupon.long("days")!!).toString(), "image" to coupon.str("image"),
                "qr_image" to null, "hits" to 1, "is_new" to true,
            )
        }
        obj("id" to couponName, "name" to counter.str("name"), "short" to counter.str("short"), "description" to counter.str("description"),
            "value" to value.coerceAtMost(total), "total" to total, "image" to counter.str("image"), "color" to counter.str("color"), "expired_at" to null)
    }
    val achievements = campaigns["achievements"]!!.jsonArray.map { it.jsonObject }.map { achievement ->
        val total = achievement.long("total")!!.toInt()
        obj("id" to achievement.str("id"), "name" to achievement.str("name"), "short" to achievement.str("short"),
            "description" to achievement.str("description"), "value" to metric(achievement.str("metric")).coerceAtMost(total),
            "total" to total, "image" to achievement.str("image"), "color" to achievement.str("color"), "expired_at" to null)
    }
    val chances = user.chances.map { (lotteryId, count) ->
        val lottery = seedList("lotteries").first { it.long("id") == lotteryId }
        obj("id" to "L$lotteryId", "name" to lottery.str("name"), "short" to lottery.str("short"), "description" to lottery.str("description"),
            "value" to count, "image" to lottery.str("thumbnail"), "color" to null, "expired_at" to lottery.str("finish_date"))
    }
    val coupons = user.coupons.map { it - "campaign" }
    user.coupons.forEach { it["is_new"] = false }
    return obj("achievements" to achievements, "chances" to chances, "counters" to counters, "coupons" to coupons)
}

fun Route.loyaltyRoutes() {
    for (path in listOf("bonus/balance", "bonus/all-balance-buttons")) on(Get, path) { db.bonusBalanceJson(user) }
    on(Post, "bonus/cards") {
        val number = body.str("number")?.filter { it.isDigit() } ?: badRequest("Enter the card number.")
        if (number.length != 16) badRequest("A card number has 16 digits.")
        if (db.users.any { u -> u.levelCardNumber == number || u.levelCards.any { it["number"] == number } }) badRequest("This card is already added.")
        user.levelCards += obj("number" to number, "status" to 1, "is_main" to false)
        db.bonusBalanceJson(user)
    }
    on(Get, "bonus/history") {
        val limit = query("limit")?.toIntOrNull() ?: 100
        user.bonusHistory.sortedByDescending { it.date }.take(limit).map { entry ->
            obj("id" to entry.id, "name" to entry.name, "date" to entry.date.iso(),
                "station" to entry.station?.let { db.stationJson(db.station(it)) },
                "total_issuance" to entry.issuance, "total_redeem" to entry.redeem)
        }
    }
    on(Get, "bonus/history/{id}") {
        val entry = user.bonusHistory.firstOrNull { it.id == paramLong("id") } ?: notFound("No such transaction.")
        entry.items.ifEmpty {
            listOf(obj("name" to entry.name, "quantity" to 1, "price" to maxOf(entry.issuance, entry.redeem),
                "bonus_issuance" to entry.issuance, "bonus_redeem" to entry.redeem))
        }
    }
    on(Get, "bonus/burning") {
        user.bonusLots.filter { it.amount > 0 && !it.expires.isBefore(LocalDate.now()) }
            .groupBy { it.expires }.toSortedMap()
            .map { (date, lots) -> obj("date" to date.toString(), "value" to lots.sumOf { it.amount }) }
    }
    on(Post, "bonus/certificates") {
        val number = body.str("number")?.trim() ?: badRequest("Enter the certificate code.")
        val certificate = db.seedList("certificates").firstOrNull { it.str("number").equals(number, ignoreCase = true) }
            ?: badRequest("No certificate with this code.")
        if (!db.usedCertificates.add(certificate.str("number")!!)) badRequest("This certificate has already been used.")
        val amount = certificate.double("amount")!!
        db.issueBonuses(user, amount, "Certificate ${certificate.str("number")}")
        obj("number" to certificate.str("number"), "amount" to amount)
    }
    on(Get, "bonus/coupons") { db.coupons(user) }
    on(Get, "lotteries") {
        val lotteries = db.seedList("lotteries").map { db.lotteryJson(user, it) }
        obj("count" to lotteries.size, "next" to null, "previous" to null, "results" to lotteries)
    }
    on(Get, "blago/projects") {
        val projects = db.seedList("blago").map { project ->
            project.toMutableMap<String, Any?>().apply { put("total_amount", db.charityCollected[project.long("id")]!!.toLong()) }
        }
        obj("count" to projects.size, "next" to null, "previous" to null, "results" to projects)
    }
}
