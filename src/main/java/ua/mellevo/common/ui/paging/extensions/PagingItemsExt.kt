/*
 * Reports whether any paging load failed, checking refresh, append and prepend for the source and
 * the optional remote mediator.
 */
package ua.mellevo.common.ui.paging.extensions

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates

val LoadStates.hasError
    get() = refresh is LoadState.Error
            || append is LoadState.Error
            || prepend is LoadState.Error

/**
 * A null mediator counts as having no error.
 */
val CombinedLoadStates.hasError
    get() = source.hasError || mediator?.hasError ?: false
