/*
 * Stand-in of the company's backend server: its in-memory state. Seed content comes from
 * stand-in/seed.json; accounts, ledgers (bonuses, litres, fuel cards), orders and payments are made by
 * the requests. All access happens under the lock of the Db object.
 */
package mellevo.stubs.server

import kotlinx.coroutines.channels.SendChannel
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Random

class Db {

    val seed: JsonObject = Json.parseToJsonElement(
        javaClass.getResource("/stand-in/seed.json")!!.readText()
    ).jsonObject

    fun seedList(key: String): List<JsonObject> = seed[key]!!.jsonArray.map { it.jsonObject }
    fun seedObject(key: String): JsonObject = seed[key]!!.jsonObject

    private val random = Random()
    private var lastId = 1000L
    fun nextId(): Long = ++lastId

    val users = mutableListOf<User>()
    val tokens = mutableMapOf<String, User>()
    /** The stand-in SMS gateway's outbox: the last code sent to each phone. */
    val sms = mutableMapOf<String, String>()
    val orders = mutableMapOf<Long, Order>()
    val payments = mutableListOf<Payment>()
    val walletCards = mutableMapOf<Long, WalletCard>()
    val usedCertificates = mutableSetOf<String>()
    val charityCollected = seedList("blago").associate { it.long("id")!! to (it.double("total_amount") ?: 0.0) }.toMutableMap()
    val stock = seedObject("market")["products"]!!.jsonArray.associate {
        it.jsonObject.long("id")!! to (it.jsonObject.long("quantity") ?: 0L).toInt()
    }.toMutableMap()
    /** Goods on the shelf of each shop, by (station, product); the seed's quantity until the first sale. */
    val stockByStation = mutableMapOf<Pair<Long, Long>, Int>()
    val fuelCards = seedList("fuel_cards").map { FuelCard(it) }

    fun userByPhone(phone: String): User? = users.firstOrNull { it.phone == normalizePhone(phone) }

    fun userByAuthorization(header: String?): User? {
        val token = header?.trim()?.substringAfter(' ')?.trim() ?: return null
        return tokens[token]
    }

    fun userByToken(token: String?): User? = synchronized(this) { tokens[token?.substringAfter(' ')?.trim()] }

    /** The stand-in SMS gateway: "sends" a fresh code by printing it and keeping it readable. */
    fun sendSmsCode(phone: String, short: Boolean): String {
        val code = (if (short) 1000 + random.nextInt(9000) else 100000 + random.nextInt(900000)).toString()
        sms[phone] = code
        println("[stand-in SMS gateway] to $phone: your code is $code")
        return code
    }

    fun newToken(user: User): String {
        val token = (1..40).map { "0123456789abcdef"[random.nextInt(16)] }.joinToString("")
        tokens[token] = user
        return token
    }

    fun createUser(phone: String): User {
        val id = nextId()
        val prefix = seedObject("bonus").str("card_prefix")!!
        val user = User(id, phone, prefix + id.toString().padStart(16 - prefix.length, '0'), (1000 + random.nextInt(9000)).toString())
        seedList("inbox").forEach { user.inbox += InboxItem(nextId(), it.str("title")!!, it.str("text")!!, it.str("image"), it.str("short"), now()) }
        users += user
        return user
    }

    fun deleteUser(user: User) {
        users.remove(user)
        tokens.values.removeAll { it == user }
    }

    /* ---- bonuses: lots with an expiry date, spent oldest first ---- */

    fun issueBonuses(user: User, amount: Double, name: String, station: Long? = null, items: List<Map<String, Any?>> = emptyList()) {
        val days = seedObject("bonus").long("certificate_days")!!
        user.bonusLots += BonusLot(amount, LocalDate.now().plusDays(days))
        user.bonusEarned += amount
        user.bonusHistory += BonusEntry(nextId(), name, now(), station, amount, 0.0, items)
    }

    fun redeemBonuses(user: User, amount: Double, name: String, station: Long?, items: List<Map<String, Any?>>) {
        if (user.bonusAvailable + 1e-9 < amount) badRequest("Not enough bonuses: %.2f available, %.2f needed.".format(user.bonusAvailable, amount))
        var left = amount
        for (lot in user.bonusLots.sortedBy { it.expires }) {
            val take = minOf(lot.amount, left)
            lot.amount -= take
            left -= take
        }
        user.bonusLots.removeAll { it.amount <= 1e-9 }
        user.bonusHistory += BonusEntry(nextId(), name, now(), station, 0.0, amount, items)
    }

    /* ---- the notifications socket (purse payments, refuelling): notifications stay until the client acknowledges them ---- */

    fun notifyPayment(user: User, order: Order, status: String) = notifyUser(user, order, "payment", obj("status" to status, "user" to user.id))

    fun notifyUser(user: User, order: Order, event: String, data: Map<String, Any?>) {
        val notification = obj(
            "id" to nextId().toInt(),
            "data" to data,
            "created" to now().iso(),
            "order_id" to order.id,
            "event" to event,
        )
        user.notifications += notification
        user.sockets.forEach { it.trySend(toJson(notification).toString()) }
    }
}

class User(val id: Long, var phone: String, val levelCardNumber: String, val bonusPin: String) {
    val created: LocalDateTime = now()
    var activated = false
    var pendingCode: String? = null
    var pendingPhone: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var birthday: String? = null
    var email: String? = null
    var address: String? = null
    var gender: Int? = null
    var sendReceipt = false
    var permissions: Map<String, Any?>? = null
    val devices = mutableListOf<Map<String, Any?>>()
    val pushReceipts = mutableListOf<Pair<String, String>>()
    var referrer: User? = null
    var deepLink: Pair<String, LocalDateTime>? = null
    val usedCampaigns = mutableSetOf<String>()
    val holderId: String get() = "H$id"
    val levelCards = mutableListOf<Map<String, Any?>>()
    val bonusLots = mutableListOf<BonusLot>()
    var bonusEarned = 0.0
    val bonusHistory = mutableListOf<BonusEntry>()
    val bonusAvailable: Double get() = bonusLots.filter { !it.expires.isBefore(LocalDate.now()) }.sumOf { it.amount }
    val inbox = mutableListOf<InboxItem>()
    val chances = mutableMapOf<Long, Int>()
    val coupons = mutableListOf<MutableMap<String, Any?>>()
    val carts = mutableMapOf<Long, JsonArray>()
    val parties = mutableListOf<PurseParty>()
    val purseTransactions = mutableListOf<Map<String, Any?>>()
    val notifications = mutableListOf<Map<String, Any?>>()
    val sockets = mutableSetOf<SendChannel<String>>()
    val feedback = mutableListOf<MutableMap<String, Any?>>()
    val fullName: String get() = listOfNotNull(firstName, lastName).joinToString(" ").ifBlank { phone }

    fun purseBalance(purseId: Long): Double =
        parties.filter { it.purseId == purseId && it.expireAt.isAfter(now()) }.sumOf { it.quantity }
}

class BonusLot(var amount: Double, val expires: LocalDate)
class BonusEntry(val id: Long, val name: String, val date: LocalDateTime, val station: Long?, val issuance: Double, val redeem: Double, val items: List<Map<String, Any?>>)
class InboxItem(val id: Long, val title: String, val text: String, val image: String?, val short: String?, val created: LocalDateTime, var viewed: Boolean = false)
class PurseParty(val purseId: Long, var quantity: Double, val expireAt: LocalDateTime)

/** An order: its [type] (fuel, purse, lottery, blago, scard, goods) and what paying it does in [details]. */
class Order(val id: Long, val user: User, val type: String, val amount: Double, val details: Map<String, Any?>) {
    val created: LocalDateTime = now()
    var status = "new"
    var paidWith: String? = null
}

class Payment(val id: Long, val order: Order, val method: String, val card: WalletCard?, val status: String) {
    val created: LocalDateTime = now()
}

class WalletCard(val id: Long, val user: User, val pan: String, val type: String) {
    val created: LocalDateTime = now()
    var name: String? = null
    var status = "new"
    var pin: String? = null
}

/** A fuel card from the seed, bound to its holder's phone; balance, priority and history change. */
class FuelCard(seed: JsonObject) {
    val phone: String = normalizePhone(seed.str("phone")!!)
    val number: String = seed.str("number")!!
    val data: JsonObject = seed
    var balance: Double = seed.double("balance")!!
    var priorityService: Long = seed.long("service")!!
    val transactions = seed["transactions"]!!.jsonArray.map { it.jsonObject }.map { tx ->
        obj(
            "date" to now().minusDays(tx.long("days_ago")!!),
            "service" to tx.long("service"),
            "station" to tx.long("station"),
            "quantity" to tx.double("quantity"),
            "amount" to tx.double("amount"),
        )
    }.toMutableList()
}
