/*
 * Declares a suspending remote fetch of FAQ entries, which come back wrapped in the shared
 * RootHeadNetModel type.
 */
package ua.mellevo.data.faq.net.source

import ua.mellevo.common.datasource.remote.model.RootHeadNetModel
import ua.mellevo.data.faq.net.model.FAQItemNetModel

interface FAQNetSource {
    suspend fun fetchFAQ(): RootHeadNetModel<FAQItemNetModel>
}
