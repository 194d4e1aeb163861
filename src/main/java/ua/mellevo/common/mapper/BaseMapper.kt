package ua.mellevo.common.mapper

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.runCatching

/**
 * Maps one model to another. invoke runs mapTo and returns what it throws as an Err, so one bad
 * model can be logged and skipped by the caller.
 */
interface BaseMapper<From, To> {

    fun mapTo(model: From): To

    operator fun invoke(model: From): Result<To, Throwable> = runCatching { mapTo(model) }
}
