/*
 * Serves canned card data through the same job interface as the real card API, so screens can run
 * without a server. Every job calls sleep(1024) before answering, which keeps loading states
 * visible. The private helpers at the end build all returned objects. Card, barcode and services
 * share one id and number scheme. Only the limits' disabled flags vary between calls, since they
 * are drawn at random.
 */
package com.lanvovel.mellevo.io.scard.mock

import com.lanvovel.mellevo.io.scard.ScardApi
import com.lanvovel.mellevo.io.scard.getlimits.GetScardLimitsFailure
import com.lanvovel.mellevo.io.scard.getlimits.GetScardLimitsOutput
import com.lanvovel.mellevo.io.scard.getscardbarcode.GetScardBarCodeFailure
import com.lanvovel.mellevo.io.scard.getscardhistory.GetScardHistoryFailure
import com.lanvovel.mellevo.io.scard.getscardhistory.GetScardHistoryInput
import com.lanvovel.mellevo.io.scard.getservices.GetScardServicesFailure
import com.lanvovel.mellevo.io.scard.setpriorityservice.SetPriorityServiceFailure
import com.lanvovel.mellevo.model.TimeRangeByDaysOfWeek
import com.lanvovel.mellevo.model.scard.Scard
import com.lanvovel.mellevo.model.scard.ScardLimits
import com.lanvovel.mellevo.model.scard.ScardService
import com.lanvovel.mellevo.model.scard.transaction.ScardTransaction

import ic.design.task.JobWithFailureAndProgress
import ic.design.task.executor.input.ExecutorJobInput
import ic.design.task.executor.input.InputExecutorJobWithFailure
import ic.math.random.Random
import ic.parallel.funs.sleep
import ic.struct.list.List
import ic.struct.list.empty.EmptyList
import ic.struct.list.fromarray.ListFromArray
import ic.util.time.Time

// Mock jobs: each waits a moment, returns fixed data and rethrows any failure.
object MockScardApi: ScardApi {

	override val getScardJob: JobWithFailureAndProgress<
		ExecutorJobInput<Unit>,
		Scard,
		GetScardBarCodeFailure,
		Unit
	> = object : InputExecutorJobWithFailure<Unit, Scard, GetScardBarCodeFailure>() {
		// The card's service is built by createService(0), the same call that makes the first
		// entry of getServicesJob's list, so the ids match.
		override fun run(input: Unit): Scard {
			sleep(1024)
			return Scard(
				number = "467018161",
				restAmount = 123,
				service = createService(index = 0)
			)
		}
		// getFailure never returns a value; it rethrows the throwable it receives, so no
		// GetScardBarCodeFailure is produced here.
		override fun getFailure(thrown: Throwable): GetScardBarCodeFailure = throw thrown
	}

	override val getScardBarCodeJob: JobWithFailureAndProgress<
		ExecutorJobInput<Unit>,
		String,
		GetScardBarCodeFailure,
		Unit
	> = object : InputExecutorJobWithFailure<Unit, String, GetScardBarCodeFailure>() {
		// Returns the same number string as the card from getScardJob, so the barcode and the card
		// agree.
		override fun run(input: Unit): String {
			sleep(1024)
			return "467018161"
		}
		override fun getFailure(thrown: Throwable): GetScardBarCodeFailure = throw thrown
	}

	override val getScardHistoryJob: JobWithFailureAndProgress<
		ExecutorJobInput<GetScardHistoryInput>,
		List<ScardTransaction>,
		GetScardHistoryFailure,
		Unit
	> = object : InputExecutorJobWithFailure<GetScardHistoryInput, List<ScardTransaction>, GetScardHistoryFailure>() {
		// The input is ignored; every request gets an empty history whatever range it asks for.
		override fun run(input: GetScardHistoryInput): List<ScardTransaction> {
			sleep(1024)
			return EmptyList
		}
		override fun getFailure(thrown: Throwable): GetScardHistoryFailure = throw thrown
	}

	override val getScardLimitsJob: JobWithFailureAndProgress<
		ExecutorJobInput<Unit>,
		GetScardLimitsOutput,
		GetScardLimitsFailure,
		Unit
	> = object : InputExecutorJobWithFailure<Unit, GetScardLimitsOutput, GetScardLimitsFailure>() {
		// Daily, weekly and monthly limits each come from a separate createLimits call, so each
		// holds its own three services with independently drawn disabled flags.
		override fun run(input: Unit): GetScardLimitsOutput {
			sleep(1024)
			return GetScardLimitsOutput(
				daily = createLimits(),
				weekly = createLimits(),
				monthly = createLimits(),
				timeRangesByDays = ListFromArray(
					arrayOf(
						createTimeRange(),
						createTimeRange(),
						createTimeRange()
					)
				)
			)
		}
		override fun getFailure(thrown: Throwable): GetScardLimitsFailure = throw thrown
	}

	override val getServicesJob: JobWithFailureAndProgress<
		ExecutorJobInput<Unit>,
		List<ScardService>,
		GetScardServicesFailure,
		Unit
	> = object : InputExecutorJobWithFailure<Unit, List<ScardService>, GetScardServicesFailure>() {
		// Builds ids 0 through 12 with createService(index), so names run from "Service 0 name" to
		// "Service 12 name".
		override fun run(input: Unit): List<ScardService> {
			sleep(1024)
			return ListFromArray(
				Array(13) { index -> createService(index) }
			)
		}
		override fun getFailure(thrown: Throwable): GetScardServicesFailure = throw thrown
	}

	override val setPriorityServiceJob: JobWithFailureAndProgress<
		ExecutorJobInput<ScardService>,
		Unit,
		SetPriorityServiceFailure,
		Unit
	> = object : InputExecutorJobWithFailure<ScardService, Unit, SetPriorityServiceFailure>() {
		// Accepts any service and only pauses; nothing is stored, so later calls to getServicesJob
		// or getScardJob return the same data as before.
		override fun run(input: ScardService) {
			sleep(1024)
		}
		override fun getFailure(thrown: Throwable): SetPriorityServiceFailure = throw thrown
	}

	private fun createService(index: Int) = ScardService(
		id = index,
		name = "Service $index name",
		imageUrl = "https://cdn.zeplin.io/5a8141e574b47303aba4fb43/assets/B7BEA0CB-A5F9-4A24-817A-B52716F736B9.png"
	)

	private fun createLimitsService(): ScardLimits.Service {
		// Disabled with a probability of one half
		val probability = 0.5f
		// With probability 0.5, neither guard applies, so the result is nextFloat() < 0.5. A value
		// of 0 or less would always give false, and 1 or more would always give true.
		val isDisabled = !(probability <= 0f) && (probability >= 1f || Random.random.nextFloat() < probability)
		return ScardLimits.Service(
			imageId = 123,
			name = "Service name",
			imageUrl = "https://cdn.zeplin.io/5a8141e574b47303aba4fb43/assets/B7BEA0CB-A5F9-4A24-817A-B52716F736B9.png",
			remaining = 123,
			limit = 234,
			currency = "грн",
			isFree = false,
			isDisabled = isDisabled
		)
	}

	private fun createLimitsServiceList(): List<ScardLimits.Service> = ListFromArray(
		arrayOf(
			createLimitsService(),
			createLimitsService(),
			createLimitsService()
		)
	)

	private fun createLimits() = ScardLimits(
		remaining = 16,
		maxAmount = 32,
		ignoreRemaining = 16,
		ignoreMaxAmount = 32,
		services = createLimitsServiceList()
	)

	/**
	 * from and to come from two separate clock reads, so they are usually equal.
	 */
	private fun createTimeRange() = TimeRangeByDaysOfWeek(
		daysOfWeekString = "days of week",
		from = Time(System.currentTimeMillis()),
		to = Time(System.currentTimeMillis())
	)

}
