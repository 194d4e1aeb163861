/*
 * Stand-in of the company's backend server: petrol stations from the seed file (list with service
 * filter, nearest to a point, details with fuel prices, services, feedback), the pump QR codes, and the
 * shop at the station (categories, goods, search) with stock per station.
 */
package mellevo.stubs.server

import io.ktor.http.HttpMethod.Companion.Get
import io.ktor.http.HttpMethod.Companion.Post
import io.ktor.http.HttpMethod.Companion.Put
import io.ktor.server.routing.Route
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

fun Db.service(id: Long): JsonObject = seedList("services").first { it.long("id") == id }

fun Db.station(id: Long): JsonObject = seedList("stations").firstOrNull { it.long("id") == id } ?: notFound("No such station.")

/** The price of a fuel at a station, from the station's service list. */
fun Db.fuelPrice(station: JsonObject, fuel: Long): Double =
    station["services"]!!.jsonArray.map { it.jsonObject }.first { it.long("id") == fuel }.double("price")!!

fun Db.stationJson(station: JsonObject, distanceKm: Double? = null): Map<String, Any?> {
    val json = station.toMutableMap<String, Any?>()
    json["services"] = station["services"]!!.jsonArray.map { it.jsonObject }.map { entry ->
        service(entry.long("id")!!).toMutableMap<String, Any?>().apply { put("price", entry.double("price")) }
    }
    json["distance"] = distanceKm?.let { "%.1f".format(java.util.Locale.ROOT, it) }
    return json
}

/** The great-circle distance in km. */
fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val rad = Math.PI / 180
    val a = sin((lat2 - lat1) * rad / 2).pow(2) + cos(lat1 * rad) * cos(lat2 * rad) * sin((lng2 - lng1) * rad / 2).pow(2)
    return 2 * 6371.0 * asin(sqrt(a))
}

private fun JsonObject.distanceFrom(lat: Double, lng: Double): Double {
    val coordinates = this["coordinates"]!!.jsonObject
    return distanceKm(lat, lng, coordinates.double("lat")!!, coordinates.double("lng")!!)
}

fun Db.qrCode(code: String?): JsonObject =
    seedList("qr_codes").firstOrNull { it.str("qr_code") == code?.trim() } ?: badRequest("This QR code is not one of ours.")

/* ---- the shop ---- */

fun Db.stock(station: Long, product: Long): Int = stockByStation.getOrPut(station to product) { stock[product] ?: 0 }
fun Db.takeStock(station: Long, product: Long, quantity: Int) { stockByStation[station to product] = stock(station, product) - quantity }

fun Db.shopStation(id: Long): JsonObject = station(id).takeIf { it.bool("buta_enabled") == true } ?: notFound("This station has no shop.")

fun Db.products(): List<JsonObject> = seedObject("market")["products"]!!.jsonArray.map { it.jsonObject }

fun Db.product(id: Long): JsonObject = products().firstOrNull { it.long("id") == id } ?: notFound("No such product.")

fun Db.productJson(station: Long, product: JsonObject): Map<String, Any?> {
    val category = seedObject("market")["categories"]!!.jsonArray.flatMap { it.jsonObject["children"]!!.jsonArray }
        .map { it.jsonObject }.first { it.long("id") == product.long("category") }
    return product.toMutableMap<String, Any?>().apply {
        put("category", obj("id" to category.long("id"), "name" to category.str("name")))
        put("quantity", stock(station, product.long("id")!!))
    }
}

fun Route.stationRoutes() {
    on(Get, "stations", auth = false) {
        val services = query("service")?.split(",")?.mapNotNull { it.trim().toLongOrNull() }.orEmpty()
        val lat = query("lat")?.toDoubleOrNull()
        val lng = query("lng")?.toDoubleOrNull()
        val stations = db.seedList("stations")
            .filter { query("type") == null || it.str("type") == query("type") }
            .filter { station -> services.all { id -> station["services"]!!.jsonArray.any { it.jsonObject.long("id") == id } } }
            .map { db.stationJson(it, if (lat != null && lng != null) it.distanceFrom(lat, lng) else null) }
        page(stations, 1000)
    }
    on(Get, "stations/nearest_station", auth = false) {
        val lat = query("lat")?.toDoubleOrNull() ?: badRequest("lat is required.")
        val lng = query("lng")?.toDoubleOrNull() ?: badRequest("lng is required.")
        db.seedList("stations").sortedBy { it.distanceFrom(lat, lng) }.take(5).map { db.stationJson(it, it.distanceFrom(lat, lng)) }
    }
    on(Get, "stations/service", auth = false) {
        page(db.seedList("services").sortedBy { it.long("ordering") }, 1000)
    }
    on(Get, "stations/feedback") {
        user.feedback
    }
    on(Post, "stations/feedback") {
        val station = db.station(body.long("station") ?: badRequest("station is required."))
        val rating = (body.long("rating") ?: body.long("impression") ?: badRequest("rating is required.")).toInt()
        if (rating !in 1..5) badRequest("Rate from 1 to 5.")
        val feedback = mutableMapOf<String, Any?>(
            "id" to db.nextId(), "station" to station.long("id"), "rating" to rating,
            "comment" to body.str("comment"), "created" to now().iso(),
        )
        user.feedback += feedback
        feedback
    }
    on(Put, "stations/feedback/{id}") {
        val feedback = user.feedback.firstOrNull { it["id"] == paramLong("id") } ?: notFound("No such feedback.")
        (body.long("rating") ?: body.long("impression"))?.toInt()?.let {
            if (it !in 1..5) badRequest("Rate from 1 to 5.")
            feedback["rating"] = it
        }
        body.str("comment")?.let { feedback["comment"] = it }
        feedback
    }
    on(Get, "stations/{id}", auth = false) {
        db.stationJson(db.station(paramLong("id")))
    }

    on(Post, "qr/type") {
        val code = body.str("qr_code")
        val section = when {
            db.seedList("certificates").any { it.str("number") == code } -> "certificate"
            else -> db.qrCode(code).str("section")
        }
        obj("section" to section, "qr_code" to code)
    }
    for (path in listOf("orders/fuel/info", "orders/fuel/check")) on(Post, path) {
        val qr = db.qrCode(body.str("qr_code"))
        val station = db.station(qr.long("station")!!)
        val fuel = db.service(qr.long("fuel")!!)
        val price = db.fuelPrice(station, qr.long("fuel")!!)
        obj(
            "id" to qr.long("dispenser"),
            "dispenser" to qr.long("dispenser").toString(),
            "fuel_name" to fuel.str("name"),
            "fuel_price" to price,
            "fuel" to fuel.toMutableMap<String, Any?>().apply { put("price", price) },
            "station" to db.stationJson(station),
            "limit" to fuel.long("limit")?.toString(),
            "qr_code" to qr.str("qr_code"),
        )
    }

    on(Get, "buta/station/{sid}/categories") {
        val station = db.shopStation(paramLong("sid")).long("id")!!
        db.seedObject("market")["categories"]!!.jsonArray.map { it.jsonObject }.map { root ->
            root.toMutableMap<String, Any?>().apply {
                put("children", root["children"]!!.jsonArray.map { it.jsonObject }.map { child ->
                    child.toMutableMap<String, Any?>().apply {
                        put("count", db.products().count { it.long("category") == child.long("id") && db.stock(station, it.long("id")!!) > 0 })
                    }
                })
            }
        }
    }
    on(Get, "buta/station/{sid}/categories/{cid}/goods") {
        val station = db.shopStation(paramLong("sid")).long("id")!!
        page(db.products().filter { it.long("category") == paramLong("cid") }.map { db.productJson(station, it) }, 100)
    }
    on(Get, "buta/station/{sid}/goods") {
        val station = db.shopStation(paramLong("sid")).long("id")!!
        val search = query("search").orEmpty().trim()
        val category = query("category")?.toLongOrNull()
        page(db.products()
            .filter { category == null || it.long("category") == category }
            .filter { it.str("name")!!.contains(search, ignoreCase = true) || it.str("description")!!.contains(search, ignoreCase = true) }
            .map { db.productJson(station, it) }, 100)
    }
    on(Get, "buta/station/{sid}/goods/{pid}") {
        val station = db.shopStation(paramLong("sid")).long("id")!!
        db.productJson(station, db.product(paramLong("pid")))
    }
}
