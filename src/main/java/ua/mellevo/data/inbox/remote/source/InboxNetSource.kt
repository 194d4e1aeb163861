/*
 * Network source contract whose suspending call returns the inbox count model.
 */
package ua.mellevo.data.inbox.remote.source

import ua.mellevo.common.datasource.remote.NetSource
import ua.mellevo.data.inbox.remote.model.InboxCountNetModel

interface InboxNetSource : NetSource {
    suspend fun count(): InboxCountNetModel
}
