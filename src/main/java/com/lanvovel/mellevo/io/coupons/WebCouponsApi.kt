/*
 * Fetches the user's coupon data from the Mellevo API and turns its JSON reply into four typed
 * lists: achievements, chances, counters and coupons. getCoupons sends one authorized request and
 * parses the whole reply. The four single-item lookups each call getCoupons, wait for the full
 * result and then search one of the lists by id, so every lookup costs a full request. Network
 * failures, HTTP errors and missing items are routed to separate callbacks, and most of them are
 * also logged to Crashlytics. Nothing is cached between calls, so each lookup sees fresh server
 * data.
 */
package com.lanvovel.mellevo.io.coupons

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.analytics.logCrashlyticsInternetConnectionErrorEvent
import com.lanvovel.mellevo.io.analytics.logCrashlyticsSomethingWentWrongEvent
import com.lanvovel.mellevo.io.impl.socarapi.sendAuthorizedMellevoApiRequestWithLambdas
import com.lanvovel.mellevo.model.coupons.Coupon
import com.lanvovel.mellevo.model.coupons.CouponAchievement
import com.lanvovel.mellevo.model.coupons.CouponChance
import com.lanvovel.mellevo.model.coupons.CouponCounter

import ic.android.storage.res.getResString
import ic.base.escape.breakable.Break
import ic.base.kfunctions.DoNothing
import ic.base.throwables.UnableToParseException
import ic.graphics.color.Color
import ic.graphics.color.ext.fromArgb
import ic.graphics.color.ext.toArgb
import ic.graphics.color.funs.parseColorArgbFromCssOrThrowUnableToParse
import ic.struct.collection.Collection
import ic.struct.list.editable.default_.DefaultEditableList
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsBooleanOrNull
import ic.util.code.json.ext.getAsIntOrNull
import ic.util.code.json.ext.getAsJsonArrayOrNull
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow
import ic.util.locale.Locale
import ic.util.time.Time
import ic.util.time.ext.parseOrThrowUnableToParse

/**
 * Stateless implementation of CouponsApi: every call builds its own request and its own result
 * lists, so concurrent calls share no data.
 */
object WebCouponsApi : CouponsApi {

    /**
     * The onSuccess lambda parses the body with the same pattern for each JSON array. A missing
     * array becomes an empty JsonArray, which gives an empty list. Each element must be a JSON
     * object. Missing required keys, unparseable colors and unparseable dates throw from inside
     * onSuccess instead of reaching a failure callback. A network failure is logged before it is
     * forwarded. An HTTP error logs the raw body but hands callers only the localized serverError
     * string.
     */
    override fun getCoupons(
        onFinish: () -> Unit,
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (message: String) -> Unit,
        onSuccess: (
            couponAchievements: Collection<CouponAchievement>,
            couponsChances: Collection<CouponChance>,
            couponCounters: Collection<CouponCounter>,
            coupons: Collection<Coupon>,
        ) -> Unit,
    ) = sendAuthorizedMellevoApiRequestWithLambdas(
        onFinish = onFinish,
        path = "bonus/coupons",
        onNetworkFailure = {
            logCrashlyticsInternetConnectionErrorEvent("WebCouponsApi::getCoupons")
            onNetworkFailure()
        },
        onNotAuthorized = onNotAuthorized,
        onHttpError = { response ->
            logCrashlyticsSomethingWentWrongEvent(
                message = "WebCouponsApi::getCoupons " +
                    response.bodyAsString
            )
            onServerError(getResString(R.string.serverError))
        },
        onSuccess = { response ->
            val root = JsonObject.parseOrThrow(
                jsonString = response.bodyAsString
            )

            /** Parse achievements */
            val achievements = DefaultEditableList<CouponAchievement>()
            val arrayAchievements = root.getAsJsonArrayOrNull(key = "achievements") ?: JsonArray()
            for (index in 0L  until arrayAchievements.length) {
                // The cast throws ClassCastException if an array element is not a JSON object, so
                // one malformed entry aborts the whole parse.
                val jsonObjectCouponAchievement = arrayAchievements[index] as JsonObject
                // "id" is required and throws when absent, while "value" and "total" fail through
                // !! with a NullPointerException. "name" and "description" fall back to empty
                // strings. shortDescription prefers "short" and falls back to "description". For
                // example, an entry with only "description" gets that same text in both
                // shortDescription and descriptionHtml.
                achievements.add(
                    CouponAchievement(
                        id = jsonObjectCouponAchievement
                            .getAsStringOrNull(key = "id") ?: throw RuntimeException("key: id"),
                        name = jsonObjectCouponAchievement
                            .getAsStringOrNull(key = "name") ?: "",
                        shortDescription = jsonObjectCouponAchievement
                            .getAsStringOrNull(key = "short") ?:
                        jsonObjectCouponAchievement
                            .getAsStringOrNull(key = "description") ?: "",
                        descriptionHtml = jsonObjectCouponAchievement
                            .getAsStringOrNull(key = "description") ?: "",
                        value = jsonObjectCouponAchievement
                            .getAsIntOrNull(key = "value") !!,
                        total = jsonObjectCouponAchievement
                            .getAsIntOrNull(key = "total") !!,
                        iconUrl = jsonObjectCouponAchievement
                            .getAsStringOrNull(key = "image"),
                        color = jsonObjectCouponAchievement
                            .getAsStringOrNull(key = "color")
                            ?.let { color ->
                                val parsedColor = try {
                                    // Converts the CSS string to an ARGB int and wraps it in a
                                    // Color, so that the channels can be read separately below.
                                    Color.fromArgb(
                                        argb = parseColorArgbFromCssOrThrowUnableToParse(color)
                                    )
                                } catch (e: UnableToParseException) {
                                    // Rethrown as the runtime variant with the offending text, so
                                    // a bad color string fails the parse instead of falling back
                                    // to the default.
                                    throw UnableToParseException.Runtime("cssString: $color")
                                }
                                // Repacks the four channels into the single ARGB int the model
                                // stores. The default after the elvis applies only when the
                                // "color" key is absent, not when it is invalid.
                                Color.toArgb(parsedColor.red, parsedColor.green, parsedColor.blue, parsedColor.alpha)
                            } ?: -15517239, // Default ARGB color when none is given
                        expirationDate = jsonObjectCouponAchievement.getAsStringOrNull(
                            key = "expired_at"
                        )?.let {
                            // Both an absent key and a blank string give no expiration date. Any
                            // other text must match a four-digit year, two-digit month and
                            // two-digit day separated by hyphens.
                            if (it.isBlank()) null else try {
                                // The date is parsed with a fixed en-GB locale, so the result does
                                // not depend on the device locale.
                                Time.parseOrThrowUnableToParse(it, "yyyy-MM-dd", Locale("en", "GB"))
                            } catch (e: UnableToParseException) {
                                // The parse failure is turned into a RuntimeException that carries
                                // the raw string, which ends the whole response parse.
                                throw RuntimeException("string: $it")
                            }
                        }
                    )
                )
            }

            /** Parse chances */
            val chances = DefaultEditableList<CouponChance>()
            val arrayChances = root.getAsJsonArrayOrNull(key = "chances") ?: JsonArray()
            for (index in 0L  until arrayChances.length) {
                // Chances are parsed like achievements, and a non-object element here aborts the
                // parse the same way.
                val jsonObjectCouponChance = arrayChances[index] as JsonObject
                // CouponChance has no "total" field. Only "id" and "value" are required, and the
                // color default differs from the achievement and counter default.
                chances.add(
                    CouponChance(
                        id = jsonObjectCouponChance
                            .getAsStringOrNull(key = "id") ?: throw RuntimeException("key: id"),
                        name = jsonObjectCouponChance
                            .getAsStringOrNull(key = "name") ?: "",
                        shortDescription = jsonObjectCouponChance
                            .getAsStringOrNull(key = "short") ?:
                        jsonObjectCouponChance
                            .getAsStringOrNull(key = "description") ?: "",
                        descriptionHtml = jsonObjectCouponChance
                            .getAsStringOrNull(key = "description") ?: "",
                        value = jsonObjectCouponChance
                            .getAsIntOrNull(key = "value") !!,
                        iconUrl = jsonObjectCouponChance
                            .getAsStringOrNull(key = "image"),
                        color = jsonObjectCouponChance
                            .getAsStringOrNull(key = "color")
                            ?.let { color ->
                                val parsedColor = try {
                                    // The same CSS-to-Color conversion as for achievements.
                                    Color.fromArgb(
                                        argb = parseColorArgbFromCssOrThrowUnableToParse(color)
                                    )
                                } catch (e: UnableToParseException) {
                                    // An invalid color string throws with the offending text, and
                                    // the default color is not used.
                                    throw UnableToParseException.Runtime("cssString: $color")
                                }
                                // The channels are repacked to an ARGB int. The default after the
                                // elvis is used only when "color" is missing.
                                Color.toArgb(parsedColor.red, parsedColor.green, parsedColor.blue, parsedColor.alpha)
                            } ?: -4975853, // Default ARGB color when none is given
                        expirationDate = jsonObjectCouponChance.getAsStringOrNull(
                            key = "expired_at"
                        )?.let {
                            // An absent or blank "expired_at" leaves the chance with no expiration
                            // date.
                            if (it.isBlank()) null else try {
                                // Uses the same fixed year-month-day pattern and en-GB locale as
                                // the other sections.
                                Time.parseOrThrowUnableToParse(it, "yyyy-MM-dd", Locale("en", "GB"))
                            } catch (e: UnableToParseException) {
                                // An unparseable date aborts the whole parse with the raw string
                                // in the message.
                                throw RuntimeException("string: $it")
                            }
                        }
                    )
                )
            }

            /** Parse counters */
            val counters = DefaultEditableList<CouponCounter>()
            val arrayCounters = root.getAsJsonArrayOrNull(key = "counters") ?: JsonArray()
            for (index in 0L  until arrayCounters.length) {
                // Counters are parsed with the same element cast as the other arrays.
                val jsonObjectCouponCounter = arrayCounters[index] as JsonObject
                // The fields and defaults match achievements exactly: "id", "value" and "total"
                // are required, and the same ARGB default is used.
                counters.add(
                    CouponCounter(
                        id = jsonObjectCouponCounter
                            .getAsStringOrNull(key = "id") ?: throw RuntimeException("key: id"),
                        name = jsonObjectCouponCounter
                            .getAsStringOrNull(key = "name") ?: "",
                        shortDescription = jsonObjectCouponCounter
                            .getAsStringOrNull(key = "short") ?:
                        jsonObjectCouponCounter
                            .getAsStringOrNull(key = "description") ?: "",
                        descriptionHtml = jsonObjectCouponCounter
                            .getAsStringOrNull(key = "description") ?: "",
                        value = jsonObjectCouponCounter
                            .getAsIntOrNull(key = "value") !!,
                        total = jsonObjectCouponCounter
                            .getAsIntOrNull(key = "total") !!,
                        iconUrl = jsonObjectCouponCounter
                            .getAsStringOrNull(key = "image"),
                        color = jsonObjectCouponCounter
                            .getAsStringOrNull(key = "color")
                            ?.let { color ->
                                val parsedColor = try {
                                    // The same CSS-to-Color conversion as in the other sections.
                                    Color.fromArgb(
                                        argb = parseColorArgbFromCssOrThrowUnableToParse(color)
                                    )
                                } catch (e: UnableToParseException) {
                                    // A bad color string throws here instead of falling back to
                                    // the default.
                                    throw UnableToParseException.Runtime("cssString: $color")
                                }
                                // The channels are repacked to the stored ARGB int. A missing
                                // "color" takes the default after the elvis.
                                Color.toArgb(parsedColor.red, parsedColor.green, parsedColor.blue, parsedColor.alpha)
                            } ?: -15517239, // Default ARGB color when none is given
                        expirationDate = jsonObjectCouponCounter.getAsStringOrNull(
                            key = "expired_at"
                        )?.let {
                            // A blank or absent date string means the counter has no expiration
                            // date.
                            if (it.isBlank()) null else try {
                                // Uses the same date pattern and fixed locale as the other three
                                // sections.
                                Time.parseOrThrowUnableToParse(it, "yyyy-MM-dd", Locale("en", "GB"))
                            } catch (e: UnableToParseException) {
                                // A malformed date aborts parsing of the full response.
                                throw RuntimeException("string: $it")
                            }
                        }
                    )
                )
            }

            /** Parse coupons */
            val coupons = DefaultEditableList<Coupon>()
            val arrayCoupons = root.getAsJsonArrayOrNull(key = "coupons") ?: JsonArray()
            for (index in 0L  until arrayCoupons.length) {
                // Coupons use a different key set from the other three sections, but the same
                // object cast.
                val jsonObjectCoupon = arrayCoupons[index] as JsonObject
                // No key is required here. "number" feeds both id and qrString and may be null.
                // "hits" gives a nullable remainingCount, and "is_new" defaults to false when
                // absent. "qr_image" becomes imageUrl, while "image" becomes iconUrl.
                coupons.add(
                    Coupon(
                        id = jsonObjectCoupon
                            .getAsStringOrNull(key = "number"),
                        amountString = jsonObjectCoupon
                            .getAsStringOrNull(key = "discount_value") ?: "",
                        expirationDate = jsonObjectCoupon.getAsStringOrNull(
                            key = "expired_at"
                        )?.let {
                            // As in the other sections, a blank or absent date gives a null
                            // expirationDate.
                            if (it.isBlank()) null else try {
                                // The coupon expiration date is parsed with the shared
                                // year-month-day pattern.
                                Time.parseOrThrowUnableToParse(it, "yyyy-MM-dd", Locale("en", "GB"))
                            } catch (e: UnableToParseException) {
                                // Any unparseable coupon date throws, so a single bad coupon
                                // prevents all four lists from being delivered.
                                throw RuntimeException("string: $it")
                            }
                        },
                        qrString = jsonObjectCoupon
                            .getAsStringOrNull(key = "number"),
                        iconUrl = jsonObjectCoupon
                            .getAsStringOrNull(key = "image"),
                        name = jsonObjectCoupon.getAsStringOrNull(key = "name") ?: "",
                        descriptionHtml = jsonObjectCoupon.getAsStringOrNull(key = "description") ?: "",
                        imageUrl = jsonObjectCoupon.getAsStringOrNull(key = "qr_image"),
                        remainingCount = jsonObjectCoupon.getAsIntOrNull(key = "hits"),
                        isNew = jsonObjectCoupon.getAsBooleanOrNull(key = "is_new") ?: false
                    )
                )
            }

            onSuccess(
                achievements,
                chances,
                counters,
                coupons,
            )
        }
    )

    /**
     * Loads the full coupon set through getCoupons and returns the first coupon whose id equals
     * couponId. Coupons without a "number" have a null id and can never match. A network failure
     * is logged both inside getCoupons and here under this method's tag. The server-error message
     * logged here is already the localized text, not the response body. onFinish is passed
     * straight through, so it fires on the same terms as in getCoupons.
     */
    override fun getCoupon(
        couponId: String,
        onFinish: () -> Unit,
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (message: String) -> Unit,
        onNoSuchCoupon: () -> Unit,
        onSuccess: (coupon: Coupon) -> Unit,
    ) { getCoupons(
        onFinish = onFinish,
        onNetworkFailure = {
            logCrashlyticsInternetConnectionErrorEvent("WebCouponsApi::getCoupon")
            onNetworkFailure()
        },
        onNotAuthorized = onNotAuthorized,
        onServerError = { message ->
            logCrashlyticsSomethingWentWrongEvent("WebCouponsApi::getCoupon $message")
            onServerError(message)
        },
        onSuccess = { _, _, _, coupons ->

            /** Search coupon */
            var coupon: Coupon? = null
            coupons.breakableForEach({ iCoupon ->
                if (iCoupon.id == couponId) {
                    // The match is stored in a captured var, because the lambda cannot return a
                    // value from breakableForEach.
                    coupon = iCoupon
                    // Throwing Break stops the iteration at the first match. With duplicate ids,
                    // the earliest coupon in server order wins.
                    throw Break
                }
            }, DoNothing)
            if (coupon == null) {
                // Only this lookup logs a missing item. The achievement, chance and counter
                // lookups report the miss silently.
                logCrashlyticsSomethingWentWrongEvent(
                    "WebCouponsApi::getCoupon coupon == null"
                )
                // A missing coupon goes to onNoSuchCoupon, not onServerError, because the request
                // itself succeeded.
                onNoSuchCoupon()
                // The early return from the getCoupons lambda keeps onSuccess from being reached
                // with a null coupon.
                return@getCoupons
            }

            onSuccess(
                coupon!!
            )
        },
    ) }

    /**
     * Fetches the full set through getCoupons and searches only the achievements list for
     * couponAchievementId. The error callbacks add this method's own Crashlytics tag before
     * forwarding. An empty achievements array always ends in onNoSuchAchievement.
     */
    override fun getCouponAchievement(
        couponAchievementId: String,
        onFinish: () -> Unit,
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (message: String) -> Unit,
        onNoSuchAchievement: () -> Unit,
        onSuccess: (couponAchievement: CouponAchievement) -> Unit,
    ) { getCoupons(
        onFinish = onFinish,
        onNetworkFailure = {
            logCrashlyticsInternetConnectionErrorEvent("WebCouponsApi::getCouponAchievement")
            onNetworkFailure()
        },
        onNotAuthorized = onNotAuthorized,
        onServerError = { message ->
            logCrashlyticsSomethingWentWrongEvent("WebCouponsApi::getCouponAchievement $message")
            onServerError(message)
        },
        onSuccess = { couponsAchievements,_,_,_ ->

            /** Search achievement */
            var couponAchievement: CouponAchievement? = null
            couponsAchievements.breakableForEach({ iAchievement ->
                if (iAchievement.id == couponAchievementId) {
                    // The captured var holds the match, because values cannot be returned out of
                    // the iteration lambda.
                    couponAchievement = iAchievement
                    // Stops at the first achievement with a matching id.
                    throw Break
                }
            }, DoNothing)
            if (couponAchievement == null) {
                // A miss is reported without a Crashlytics event, unlike getCoupon.
                onNoSuchAchievement()
                // The early return keeps the !! below from running on null.
                return@getCoupons
            }

            onSuccess(
                couponAchievement!!
            )
        },
    ) }

    /**
     * Uses the same fetch-then-search scheme as the other lookups, reading only the chances list.
     * Chances have required ids, so every parsed entry can match.
     */
    override fun getCouponChance(
        couponChanceId: String,
        onFinish: () -> Unit,
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (message: String) -> Unit,
        onNoSuchChance: () -> Unit,
        onSuccess: (couponChance: CouponChance) -> Unit,
    ) { getCoupons(
        onFinish = onFinish,
        onNetworkFailure = {
            logCrashlyticsInternetConnectionErrorEvent("WebCouponsApi::getCouponChance")
            onNetworkFailure()
        },
        onNotAuthorized = onNotAuthorized,
        onServerError = { message ->
            logCrashlyticsSomethingWentWrongEvent("WebCouponsApi::getCouponChance $message")
            onServerError(message)
        },
        onSuccess = { _,couponsChances,_,_ ->

            /** Search chance */
            var couponChance: CouponChance? = null
            couponsChances.breakableForEach({ iChance ->
                if (iChance.id == couponChanceId) {
                    // The first chance with an equal id is kept.
                    couponChance = iChance
                    // Break ends the loop early. Later duplicates are never examined.
                    throw Break
                }
            }, DoNothing)
            if (couponChance == null) {
                // A missing chance id is reported through its own callback rather than as a server
                // error.
                onNoSuchChance()
                // Returning here skips onSuccess, so the !! below is reached only with a match.
                return@getCoupons
            }

            onSuccess(
                couponChance!!
            )
        },
    ) }

    /**
     * Uses the same fetch-then-search scheme, reading only the counters list. Because the whole
     * reply is parsed first, a malformed coupon or chance entry also stops a counter lookup.
     */
    override fun getCouponCounter(
        couponCounterId: String,
        onFinish: () -> Unit,
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (message: String) -> Unit,
        onNoSuchCounter: () -> Unit,
        onSuccess: (couponCounter: CouponCounter) -> Unit,
    ) { getCoupons(
        onFinish = onFinish,
        onNetworkFailure = {
            logCrashlyticsInternetConnectionErrorEvent("WebCouponsApi::getCouponCounter")
            onNetworkFailure()
        },
        onNotAuthorized = onNotAuthorized,
        onServerError = { message ->
            logCrashlyticsSomethingWentWrongEvent("WebCouponsApi::getCouponCounter $message")
            onServerError(message)
        },
        onSuccess = { _,_,couponsCounters,_ ->

            /** Search counter */
            var couponCounter: CouponCounter? = null
            couponsCounters.breakableForEach({ iCounter ->
                if (iCounter.id == couponCounterId) {
                    // The match is captured for use after the loop.
                    couponCounter = iCounter
                    // Break stops the scan at the first equal id.
                    throw Break
                }
            }, DoNothing)
            if (couponCounter == null) {
                // A missing counter is reported without logging.
                onNoSuchCounter()
                // The early return means onSuccess is called only when a counter was found.
                return@getCoupons
            }

            onSuccess(
                couponCounter!!
            )
        },
    ) }
}
