/*
 * Holds a live bind to a service together with the context and connection needed to undo it. close
 * unbinds once and then drops both references, so any later close call does nothing.
 */
package ic.android.service.binding

import android.content.Context
import ic.android.service.BaseService
import ic.ifaces.lifecycle.closeable.Closeable

class ServiceBinding<ServiceType: BaseService> (
    context: Context,
    connection: BaseServiceConnection,
    service: ServiceType
): Closeable {


    private var context: Context? = context
    private var connection: BaseServiceConnection? = connection
    private var serviceField: ServiceType? = service


    val service get() = serviceField!!


    override fun close() {
        val tempContext = context
        val tempConnection = connection
        if (tempContext != null && tempConnection != null) {
            tempContext.unbindService(tempConnection)
        }
        context = null
        connection = null
    }


}
