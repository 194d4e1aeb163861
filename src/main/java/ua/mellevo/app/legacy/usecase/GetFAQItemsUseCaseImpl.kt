/*
 * Loads FAQ entries from the network source and maps them to domain models. An exception from the
 * fetch or the mapping is returned as an Err result instead of being thrown.
 */
package ua.mellevo.app.legacy.usecase

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.get
import com.github.michaelbull.result.runCatching
import ua.mellevo.data.faq.net.model.FAQItemNetModel
import ua.mellevo.data.faq.net.source.FAQNetSource
import ua.mellevo.domain.faq.model.FAQModel
import ua.mellevo.domain.faq.usecase.GetFAQItemsUseCase

class GetFAQItemsUseCaseImpl(
    private val faqNetSource: FAQNetSource,
) : GetFAQItemsUseCase {

    override suspend operator fun invoke(): Result<List<FAQModel>, Throwable> = faqNetSource.runCatching {
        fetchFAQ()
    }.andThen { root ->
        runCatching {
            // A null results list gives an empty Ok list. Null entries are dropped as well, so
            // three entries where one is null and one lacks an id give two models.
            val results = root.results
            (results ?: emptyList()).mapNotNull { netNetModel ->
                netNetModel?.toModel()
            }
        }
    }

    companion object {
        // Items that fail to convert yield null and are skipped
        fun FAQItemNetModel.toModel(): FAQModel? = runCatching {
            // requireNotNull throws on a missing id; runCatching turns that into Err and get turns
            // it into null. A missing order defaults to 0.
            FAQModel(
                id = requireNotNull(id),
                question = question,
                answer = answer,
                order = order ?: 0,
            )
        }.get()
    }
}
