/*
 * Loads the purse balances on each opening and fills the litre wallet screen with them.
 * initSubject inflates the binding. onOpen wires the buttons and the list, then starts the request
 * on an IO scope, and the result is applied on the main thread. onClose cancels that scope and
 * drops the binding. Subclasses decide where each outcome leads: authorization, history, refill,
 * or closing after an error.
 */
package com.lanvovel.mellevo.ui.wallet.purse.info

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.databinding.PurseInfoBinding

import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.android.ui.view.control.gen.BaseGenerativeViewController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.mp.KoinPlatform

import ua.mellevo.common.format.format
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.network.error.NotAuthorizedError
import ua.mellevo.domain.purse.usecase.GetPursesBalanceUseCase
import ua.mellevo.feature.purse.info.PurseItemUiState
import ua.mellevo.feature.purse.info.recycler.PurseInfoDividerDecoration
import ua.mellevo.feature.purse.info.recycler.PursesInfoAdapter

/**
 * The litre wallet: the total litres, each purse with its balance (or the empty view when there
 * is none), and the buttons to its history and to topping it up.
 */
abstract class PurseInfoViewController : BaseGenerativeViewController() {

    /**
     * Called on the main thread when the balance request fails with NotAuthorizedError.
     */
    protected abstract fun closeAndGetToAuthorization()
    protected abstract fun goToScardHistory()
    /**
     * Called after the server-error toast, for any failure other than NotAuthorizedError.
     */
    protected abstract fun closeDueToError()
    protected abstract fun goToRefill()

    /**
     * Set by initSubject and cleared by onClose, so initSubject must run before onOpen.
     */
    private var binding: PurseInfoBinding? = null

    /** Rows only show the balances, so a tap on one does nothing. */
    private val pursesAdapter = PursesInfoAdapter(onSelected = {})

    /**
     * Scope of the balance request. A new one is made on each opening and cancelled in onClose.
     */
    private var coroutineScope: CoroutineScope? = null

    override fun initSubject(): View =
        PurseInfoBinding.inflate(LayoutInflater.from(environment.context), environment.parentView, false)
            .also { binding = it }
            .root

    override fun onOpen() {
        // Throws NullPointerException if onOpen runs before initSubject or after onClose without a
        // new initSubject.
        val binding = binding!!
        val context = environment.context
        // Assumes the environment's context is an Activity.
        binding.backButton.setOnClickListener { (context as Activity).onBackPressed() }
        binding.historyButton.setOnClickListener { goToScardHistory() }
        binding.topUpPurse.setOnClickListener { goToRefill() }
        binding.pursesRecycler.layoutManager = LinearLayoutManager(context)
        binding.pursesRecycler.addItemDecoration(PurseInfoDividerDecoration(context))
        binding.pursesRecycler.adapter = pursesAdapter
        // The request runs off the main thread, and the views are touched only after the switch to
        // Main below.
        val scope = CoroutineScope(Dispatchers.IO)
        coroutineScope = scope
        scope.launch {
            // The use case is resolved from Koin on every opening.
            val result = KoinPlatform.getKoin().get<GetPursesBalanceUseCase>().invoke()
            withContext(Dispatchers.Main) {
                result.onSuccess { purses ->
                    binding.purseCapacity.text = format(purses.totalBalance)
                    // The empty view shows only when there are no balances; the total is set in
                    // either case.
                    binding.emptyLayout.visibility = if (purses.balances.isEmpty()) View.VISIBLE else View.GONE
                    pursesAdapter.submitList(purses.balances.map {
                        // Each domain balance becomes one row, and its balance becomes the row's
                        // capacity.
                        PurseItemUiState(id = it.id, fuelLogoUrl = it.fuelLogoUrl, name = it.name, capacity = it.balance)
                    })
                }.onFailure { error ->
                    if (error is NotAuthorizedError) {
                        // Leaves for authorization without showing a toast.
                        closeAndGetToAuthorization()
                    } else {
                        val text = getResString(R.string.serverError)
                        logDebug { "text: \"$text\"" }
                        Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                        // Any other failure shows the toast and then closes the screen.
                        closeDueToError()
                    }
                }
            }
        }
    }

    override fun onClose() {
        // A late answer must not touch the closed views.
        coroutineScope?.cancel()
        coroutineScope = null
        // After this, onOpen would fail at binding!! unless initSubject runs again.
        binding = null
    }

}
