/*
 * Stand-in of the company's backend server: content (app info pages, promos, counter banners, FAQ, the
 * latest app version) and each account's inbox with its viewed state.
 */
package mellevo.stubs.server

import io.ktor.http.HttpMethod.Companion.Get
import io.ktor.http.HttpMethod.Companion.Post
import io.ktor.server.routing.Route
import kotlinx.serialization.json.JsonObject
import java.time.LocalDate

private fun promoJson(promo: JsonObject) = obj(
    "id" to promo.long("id"),
    "file" to null,
    "only" to null,
    "operator" to null,
    "image" to promo.str("image"),
    "deeplink" to promo.str("deeplink"),
    "name" to promo.str("name"),
    "description" to promo.str("description"),
    "start_show_date" to promo.str("start_show_date"),
    "end_show_date" to promo.str("end_show_date"),
    "show" to promo.bool("show"),
    "is_push_enabled" to false,
    "created_date" to promo.str("start_show_date"),
    "ordering" to promo.long("ordering"),
    "segment_1" to null,
    "segment_2" to null,
    "segment_3" to null,
)

private fun Db.shownPromos(): List<JsonObject> {
    val today = LocalDate.now().toString()
    return seedList("promos")
        .filter { it.bool("show") == true && it.str("start_show_date")!! <= today && today <= it.str("end_show_date")!! }
        .sortedBy { it.long("ordering") }
}

private fun inboxJson(item: InboxItem) = obj(
    "id" to item.id,
    "title" to item.title,
    "image" to item.image,
    "text" to item.text,
    "short" to item.short,
    "status" to if (item.viewed) 2 else 1,
    "created" to item.created.iso(),
)

fun Route.contentRoutes() {
    on(Get, "info", auth = false) {
        db.seedObject("info")
    }
    on(Get, "promos", auth = false) {
        val promos = db.shownPromos().map(::promoJson)
        obj("count" to promos.size, "next" to null, "previous" to null, "results" to promos)
    }
    on(Get, "promos/{id}", auth = false) {
        db.shownPromos().firstOrNull { it.long("id") == paramLong("id") }?.let(::promoJson) ?: notFound("No such promo.")
    }
    on(Get, "banners") {
        val paidOrders = db.orders.values.count { it.user == user && it.status == "completed" }
        val litres = user.purseTransactions.filter { it["type"] == "top-up" }.sumOf { it["quantity"] as Double }
        val banners = db.seedList("banners").map { banner ->
            obj(
                "id" to banner.long("id"),
                "image" to banner.str("image"),
                "units" to banner.str("units"),
                "value" to if (banner.str("metric") == "litres") litres.toLong() else paidOrders.toLong(),
                "total" to banner.long("total"),
                "color" to banner.str("color"),
            )
        }
        page(banners, 100)
    }
    on(Get, "faq", auth = false) {
        page(db.seedList("faq").sortedBy { it.long("order") }, 100)
    }
    on(Post, "app/update", auth = false) {
        val app = db.seedObject("app_version")
        val version = body.long("version") ?: badRequest("version is required.")
        obj("version" to app.long("latest"), "update" to (version < app.long("latest")!!),
            "required" to (version < app.long("minimum")!!), "text" to app.str("text"))
    }
    on(Get, "inbox") {
        user.inbox.sortedByDescending { it.id }.map(::inboxJson)
    }
    on(Get, "inbox/count") {
        obj("count" to user.inbox.count { !it.viewed })
    }
    on(Get, "inbox/{id}") {
        val item = user.inbox.firstOrNull { it.id == paramLong("id") } ?: notFound("No such message.")
        item.viewed = true
        inboxJson(item)
    }
}
