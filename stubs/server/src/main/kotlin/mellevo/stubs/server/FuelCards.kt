/*
 * Stand-in of the company's backend server: fuel cards (scard_itbi and the older scard paths). The cards
 * come from the seed file, bound to their holder's phone; balance, priority service and history change
 * with top-ups and settings, and the limits' usage is counted from the history.
 */
package mellevo.stubs.server

import io.ktor.http.HttpMethod.Companion.Get
import io.ktor.http.HttpMethod.Companion.Put
import io.ktor.server.routing.Route
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

private fun Ctx.cards(): List<FuelCard> = db.fuelCards.filter { it.phone == user.phone }

private fun Ctx.card(): FuelCard {
    val number = query("number")
    return cards().firstOrNull { number == null || it.number == number } ?: notFound("No such fuel card.")
}

private fun FuelCard.services(): List<Long> = data["services"]!!.jsonArray.map { it.toString().toLong() }

private fun Db.serviceJson(id: Long) = service(id).let { obj("id" to id, "name" to it.str("name"), "logo" to it.str("logo")) }

private fun FuelCard.used(services: List<Long>, since: LocalDateTime, money: Boolean): Double =
    transactions.filter { (it["date"] as LocalDateTime).isAfter(since) && it["service"] in services }
        .sumOf { (if (money) it["amount"] else it["quantity"]) as Double }

private fun periodStart(period: String): LocalDateTime = LocalDateTime.now().toLocalDate().let {
    when (period) {
        "daily" -> it
        "weekly" -> it.minusDays(it.dayOfWeek.value - 1L)
        else -> it.withDayOfMonth(1)
    }.atStartOfDay()
}

private fun Ctx.transactionsJson(card: FuelCard): List<Map<String, Any?>> {
    val format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmZ")
    fun bound(name: String) = query(name)?.let {
        runCatching { OffsetDateTime.parse(it.replace(' ', '+'), format).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime() }.getOrNull()
            ?: badRequest("$name must look like 2024-01-31T00:00+0200.")
    }
    val from = bound("from_date") ?: LocalDateTime.MIN
    val to = bound("to_date") ?: LocalDateTime.MAX
    return card.transactions.filter { (it["date"] as LocalDateTime) in from..to }.sortedByDescending { it["date"] as LocalDateTime }.map { tx ->
        val service = (tx["service"] as Long?)?.let { db.service(it) }
        val station = (tx["station"] as Long?)?.let { db.station(it) }
        obj(
            "date" to (tx["date"] as LocalDateTime).iso(), "quantity" to tx["quantity"], "amount" to tx["amount"],
            "name" to (service?.str("name") ?: "Top-up"), "logo" to service?.str("logo"),
            "issuer_name" to if (station != null) "Station ${station.long("id")}" else null, "address" to station?.str("address"),
            "is_mellevo" to (station != null), "is_countable" to (service != null),
        )
    }
}

private fun Ctx.setPriority() {
    val service = body.long("priority_service") ?: badRequest("priority_service is required.")
    val cards = cards().filter { service in it.services() }.ifEmpty { badRequest("No card of yours takes this service.") }
    cards.forEach { it.priorityService = service }
}

private fun qr(card: FuelCard) = obj("qr" to "SC1:${card.number}:${System.currentTimeMillis() / 1000}")

private fun limits(card: FuelCard): JsonObject = card.data["limits"]!!.jsonObject

fun Route.fuelCardRoutes() {
    on(Get, "scard_itbi/cards") {
        cards().map { card ->
            obj("number" to card.number, "is_active" to true, "available" to obj("quantity" to card.balance),
                "service" to db.serviceJson(card.priorityService), "is_charge_allowed" to card.data.bool("is_charge_allowed"),
                "vin" to card.data.str("vin"), "first_name" to card.data.str("first_name"), "last_name" to card.data.str("last_name"))
        }
    }
    on(Get, "scard_itbi/limits") {
        val card = card()
        listOf("daily", "monthly").associateWith { period ->
            limits(card)[period]!!.jsonArray.map { it.jsonObject }.map { limit ->
                val services = limit["services"]!!.jsonArray.map { it.toString().toLong() }
                val money = limit.bool("is_sum") == true
                obj("services" to services.map { id -> db.service(id).let { obj("id" to id, "name" to it.str("name"), "log" to it.str("logo")) } },
                    "spent" to card.used(services, periodStart(period), money).toInt(), "amount" to limit.long("amount"), "is_sum" to money)
            }
        }
    }
    on(Get, "scard_itbi/services") {
        obj("results" to card().services().map { db.serviceJson(it) + ("is_active" to true) })
    }
    on(Put, "scard_itbi/services/priority") { setPriority(); obj("priority_service" to body.long("priority_service")) }
    on(Get, "scard_itbi/transactions") { transactionsJson(card()) }
    on(Get, "scard_itbi/card/qr") { qr(card()) }

    on(Get, "scard/card") {
        val card = cards().firstOrNull() ?: notFound("No fuel card.")
        obj("number" to card.number, "available" to obj("quantity" to card.balance.toInt()), "service" to db.serviceJson(card.priorityService))
    }
    on(Get, "scard/card/qr") { qr(cards().firstOrNull() ?: notFound("No fuel card.")) }
    on(Get, "scard/limits/amount") {
        val card = cards().firstOrNull() ?: notFound("No fuel card.")
        val money = limits(card).let { l -> listOf("daily", "monthly").flatMap { p -> l[p]!!.jsonArray.map { it.jsonObject } }.filter { it.bool("is_sum") == true } }
        val services = money.flatMap { l -> l["services"]!!.jsonArray.map { it.toString().toLong() } }
        listOf(listOf("daily", "weekly", "monthly").flatMap { period ->
            val limit = limits(card)[period]?.jsonArray?.map { it.jsonObject }?.firstOrNull { it.bool("is_sum") == true }?.long("amount") ?: 0
            listOf(period to limit, "${period}_current" to card.used(services, periodStart(period), true).toInt())
        }.toMap())
    }
    on(Get, "scard/limits/count") {
        val card = cards().firstOrNull() ?: notFound("No fuel card.")
        val counts = limits(card)["count"]!!.jsonObject
        listOf(listOf("daily", "weekly", "monthly").flatMap { period ->
            listOf(period to counts.long(period), "${period}_current" to card.transactions.count { (it["date"] as LocalDateTime).isAfter(periodStart(period)) && it["service"] != null })
        }.toMap())
    }
    on(Get, "scard/limits/service") {
        val card = cards().firstOrNull() ?: notFound("No fuel card.")
        card.services().map { id ->
            val service = db.service(id)
            val entry = mutableMapOf<String, Any?>("service_id" to id, "name" to service.str("name"), "logo" to service.str("logo"),
                "units" to "l", "is_hidden" to false, "is_individual" to false)
            for (period in listOf("daily", "weekly", "monthly")) {
                val limit = limits(card)[period]?.jsonArray?.map { it.jsonObject }
                    ?.firstOrNull { l -> l.bool("is_sum") != true && l["services"]!!.jsonArray.any { it.toString().toLong() == id } }
                entry[period] = limit?.long("amount") ?: 0
                entry["${period}_current"] = card.used(listOf(id), periodStart(period), false).toInt()
            }
            entry
        }
    }
    on(Get, "scard/limits/days") {
        val card = cards().firstOrNull() ?: notFound("No fuel card.")
        limits(card)["days"]!!.jsonArray
    }
    on(Get, "scard/services") {
        val card = cards().firstOrNull() ?: notFound("No fuel card.")
        obj("results" to card.services().map { db.serviceJson(it) })
    }
    on(Put, "scard/services/priority") { setPriority(); obj("priority_service" to body.long("priority_service")) }
    on(Get, "scard/transactions") { transactionsJson(cards().firstOrNull() ?: notFound("No fuel card.")) }
}
