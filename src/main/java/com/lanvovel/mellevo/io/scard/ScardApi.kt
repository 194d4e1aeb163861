/*
 * Declares the card operations as six job properties, each taking its argument wrapped in
 * ExecutorJobInput and reporting failures through a sealed failure class. The last type argument
 * of every job is Unit, so none of them reports progress data. Callers pick a job and run it with
 * the matching input.
 */
package com.lanvovel.mellevo.io.scard

import com.lanvovel.mellevo.io.scard.getlimits.GetScardLimitsFailure
import com.lanvovel.mellevo.io.scard.getlimits.GetScardLimitsOutput
import com.lanvovel.mellevo.io.scard.getscardbarcode.GetScardBarCodeFailure
import com.lanvovel.mellevo.io.scard.getscardhistory.GetScardHistoryFailure
import com.lanvovel.mellevo.io.scard.getscardhistory.GetScardHistoryInput
import com.lanvovel.mellevo.io.scard.getservices.GetScardServicesFailure
import com.lanvovel.mellevo.io.scard.setpriorityservice.SetPriorityServiceFailure
import com.lanvovel.mellevo.model.scard.Scard
import com.lanvovel.mellevo.model.scard.ScardService
import com.lanvovel.mellevo.model.scard.transaction.ScardTransaction
import ic.design.task.JobWithFailureAndProgress
import ic.design.task.executor.input.ExecutorJobInput
import ic.struct.list.List
import kotlin.Unit

interface ScardApi {
	
	/**
	 * The result type is nullable, so a successful run may still yield no card.
	 */
	val getScardJob: JobWithFailureAndProgress<
		ExecutorJobInput<Unit>,
		Scard?,
		GetScardBarCodeFailure,
		Unit
	>
	
	val getScardBarCodeJob: JobWithFailureAndProgress<
		ExecutorJobInput<Unit>,
		String,
		GetScardBarCodeFailure,
		Unit
	>



	/**
	 * Takes a from/to time window and returns the transactions as a list.
	 */
	val getScardHistoryJob: JobWithFailureAndProgress<
		ExecutorJobInput<GetScardHistoryInput>,
		List<ScardTransaction>,
		GetScardHistoryFailure,
		Unit
	>
	
	val getScardLimitsJob: JobWithFailureAndProgress<
		ExecutorJobInput<Unit>,
		GetScardLimitsOutput,
		GetScardLimitsFailure,
		Unit
	>
	
	val getServicesJob: JobWithFailureAndProgress<
		ExecutorJobInput<Unit>,
		List<ScardService>,
		GetScardServicesFailure,
		Unit
	>
	
	/**
	 * Takes a ScardService and yields Unit, so success carries no data.
	 */
	val setPriorityServiceJob: JobWithFailureAndProgress<
		ExecutorJobInput<ScardService>,
		Unit,
		SetPriorityServiceFailure,
		Unit
	>

}
