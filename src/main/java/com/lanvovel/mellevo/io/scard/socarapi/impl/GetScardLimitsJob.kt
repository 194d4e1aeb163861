/*
 * Loads scard limits from the Mellevo API by fetching four sections in parallel threads and
 * combining them into one output. The run method gives each thread its own result reference plus
 * one shared thrown reference, starts all four, waits for all of them, and rethrows any recorded
 * failure before reading any result. Day entries become weekly time ranges. Count, amount and
 * service data are merged per period into daily, weekly and monthly ScardLimits by parseLimits and
 * parseServiceOrSkip. getFailure turns any exception from run into a failure value and logs most
 * of them.
 */
package com.lanvovel.mellevo.io.scard.socarapi.impl

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.analytics.logCrashlyticsInternetConnectionErrorEvent
import com.lanvovel.mellevo.io.scard.getlimits.GetScardLimitsFailure
import com.lanvovel.mellevo.io.scard.getlimits.GetScardLimitsOutput
import com.lanvovel.mellevo.model.TimeRangeByDaysOfWeek
import com.lanvovel.mellevo.model.scard.ScardLimits
import ic.android.storage.res.strings.getResString
import ic.base.throwables.IoException
import ic.base.throwables.NotAuthorizedException
import ic.base.throwables.Skip
import ic.base.throwables.UnableToParse
import ic.base.tuples.Tuple4
import ic.design.task.JobWithFailureAndProgress
import ic.design.task.executor.input.ExecutorJobInput
import ic.design.task.executor.input.InputExecutorJobWithFailure
import ic.interfaces.iterable.untyped.copyConvert
import ic.network.http.HttpException
import ic.util.json.JsonArray
import ic.util.json.JsonObject
import ic.util.log.LogLevel
import ic.util.log.Logger
import ic.util.text.date.parseDateOrThrowUnableToParse
import ic.util.time.Time
import ic.util.time.duration.Duration
import ic.util.time.plus
import java.util.Locale
import kotlin.jvm.internal.Ref

val GetScardLimitsFromMellevoApiJob: JobWithFailureAndProgress<ExecutorJobInput<Unit>, GetScardLimitsOutput, GetScardLimitsFailure, Unit> =
    object : InputExecutorJobWithFailure<Unit, GetScardLimitsOutput, GetScardLimitsFailure>() {

        override fun run(input: Unit): GetScardLimitsOutput {
            val countResult = Ref.ObjectRef<JsonObject?>()
            val amountResult = Ref.ObjectRef<JsonObject?>()
            val servicesResult = Ref.ObjectRef<JsonArray?>()
            val daysResult = Ref.ObjectRef<JsonArray?>()
            val thrown = Ref.ObjectRef<Throwable?>()
            // The four sections are fetched in parallel; the first failure is kept and rethrown
            val countThread = GetScardLimitsCountThread(countResult, thrown)
            val amountThread = GetScardLimitsAmountThread(amountResult, thrown)
            val servicesThread = GetScardLimitsServiceThread(servicesResult, thrown)
            val daysThread = GetScardLimitsDaysThread(daysResult, thrown)
            // All four threads start before any wait, so the requests overlap instead of running
            // one after another.
            countThread.startNonBlockingOrThrowNotNeeded()
            amountThread.startNonBlockingOrThrowNotNeeded()
            servicesThread.startNonBlockingOrThrowNotNeeded()
            daysThread.startNonBlockingOrThrowNotNeeded()
            // Every thread is awaited even if an earlier one failed, so thrown and all results are
            // final before they are read.
            countThread.waitFor()
            amountThread.waitFor()
            servicesThread.waitFor()
            daysThread.waitFor()
            thrown.element?.let { throw it }
            // With no failure recorded, each thread reached its assignment, so these non-null
            // casts hold.
            val (countJson, amountJson, servicesJson, daysJson) = Tuple4(
                countResult.element as JsonObject,
                amountResult.element as JsonObject,
                servicesResult.element as JsonArray,
                daysResult.element as JsonArray
            )
            return GetScardLimitsOutput(
                daysJson.copyConvert { timeRangeJson: JsonObject ->
                    val weekday = timeRangeJson.getAsStringOrEmptyString("display")
                    // Times are read as HH:mm:ss. The checked UnableToParse is rewrapped as its
                    // runtime variant so it can leave the conversion lambda, and it then fails the
                    // whole run.
                    val start = try {
                        Time(timeRangeJson.getAsString("start").parseDateOrThrowUnableToParse("HH:mm:ss", Locale.getDefault()))
                    } catch (e: UnableToParse) {
                        throw UnableToParse.Runtime(e)
                    }
                    val end = try {
                        Time(timeRangeJson.getAsString("end").parseDateOrThrowUnableToParse("HH:mm:ss", Locale.getDefault()))
                    } catch (e: UnableToParse) {
                        throw UnableToParse.Runtime(e)
                    }
                    // The end time is moved forward by Duration(1L), while the start is used as
                    // parsed.
                    TimeRangeByDaysOfWeek(weekday, start, end + Duration(1L))
                },
                parseLimits(countJson, amountJson, servicesJson, "daily"),
                parseLimits(countJson, amountJson, servicesJson, "weekly"),
                parseLimits(countJson, amountJson, servicesJson, "monthly")
            )
        }

        // NotAuthorized is returned without logging, and the other cases report the message as a
        // connection error event. HttpException and any other throwable, including parse failures,
        // both map to ServerError with the same resource text. Only the other throwables are also
        // written to the global logger at Error level.
        override fun getFailure(thrown: Throwable): GetScardLimitsFailure {
            return when (thrown) {
                is NotAuthorizedException -> GetScardLimitsFailure.NotAuthorized
                is IoException -> {
                    logCrashlyticsInternetConnectionErrorEvent("MellevoScardApi::GetScardLimitsFromMellevoApiJob ${thrown.message}")
                    GetScardLimitsFailure.ConnectionFailure
                }
                is HttpException -> {
                    logCrashlyticsInternetConnectionErrorEvent("MellevoScardApi::GetScardLimitsFromMellevoApiJob ${thrown.message}")
                    GetScardLimitsFailure.ServerError(getResString(R.string.serverError))
                }
                else -> {
                    logCrashlyticsInternetConnectionErrorEvent("MellevoScardApi::GetScardLimitsFromMellevoApiJob ${thrown.message}")
                    val logger = Logger.global
                    val level: LogLevel = LogLevel.Error
                    if (logger.isLogLevelEnabled(level)) {
                        logger.implementLog(level, "GetScardLimitsFromMellevoApiJob", thrown)
                    }
                    GetScardLimitsFailure.ServerError(getResString(R.string.serverError))
                }
            }
        }

    }

/**
 * Builds one service entry for a period key such as daily, and throws Skip when that limit is
 * missing or zero. For {"daily": 5, "daily_current": 2} with period daily, totalValue is 5 and
 * currentValue is 2. service_id, units and the _current field are required. name falls back to
 * service_name and then to empty, and the hidden and individual flags default to false.
 */
private fun JsonObject.parseServiceOrSkip(serviceName: String) =
    getAsInt32OrNull(serviceName)?.let { limit ->
        if (limit == 0) throw Skip
        val serviceId = getAsInt64OrNull("service_id")!!
        val name = getAsStringOrNull("name") ?: getAsStringOrEmptyString("service_name")
        val logo = getAsStringOrNull("logo")
        val current = getAsInt32("${serviceName}_current")
        val units = getAsString("units")
        val isHidden = getAsBooleanOr("is_hidden") { false }
        val isIndividual = getAsBooleanOr("is_individual") { false }
        ScardLimits.Service(
            id = serviceId,
            name = name,
            logoUrl = logo,
            currentValue = current,
            totalValue = limit,
            unitsText = units,
            toHideUnderCut = isHidden,
            isIndividual = isIndividual
        )
    } ?: throw Skip

/**
 * Reads fields prefixed by the period, so for weekly it uses weekly and weekly_current. A limit of
 * 0 becomes null, just like a missing one: for {"weekly": 0, "weekly_current": 3} the count is 3
 * and the limit is null. Each service object goes through parseServiceOrSkip with the same period.
 */
private fun parseLimits(
    countJson: JsonObject,
    amountJson: JsonObject,
    servicesJson: JsonArray,
    period: String
) = ScardLimits(
    transactionsCount = countJson.getAsInt32OrNull("${period}_current"),
    transactionsLimit = countJson.getAsInt32OrNull(period)?.takeIf { it != 0 },
    amountUah = amountJson.getAsInt32OrNull("${period}_current"),
    amountLimitUah = amountJson.getAsInt32OrNull(period)?.takeIf { it != 0 },
    services = servicesJson.copyConvert { serviceJson: JsonObject -> serviceJson.parseServiceOrSkip(period) }
)
