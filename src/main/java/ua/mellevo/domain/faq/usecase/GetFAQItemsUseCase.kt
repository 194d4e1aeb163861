package ua.mellevo.domain.faq.usecase

import com.github.michaelbull.result.Result
import ua.mellevo.domain.faq.model.FAQModel

/**
 * Юзкейс загрузки елементів FAQ
 */
interface GetFAQItemsUseCase {

    /**
     * Загрузити елементи FAQ
     */
    suspend operator fun invoke(): Result<List<FAQModel>, Throwable>
}
