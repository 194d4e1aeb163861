package ua.mellevo.domain.faq.model

/**
 * Модель для селементу FAQ
 */
data class FAQModel(

    val id: Long,

    /**
     * Питання
     * */
    val question: String?,

    /**
     * Відповідь
     * */
    val answer: String?,

    /**
     * Пріорітет відображення даного елементу в списку
     * */
    val order: Int,
)
