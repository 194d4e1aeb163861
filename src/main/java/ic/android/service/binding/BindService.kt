/*
 * Binds to a BaseService with auto-create and hands the typed instance to a callback, returning a
 * Cancelable for the pending bind. When the connection reports the service, onFinish runs first,
 * then onSuccess receives a ServiceBinding that now owns the connection. The KClass overload wraps
 * two functions as that callback.
 */
package ic.android.service.binding

import android.content.Context
import android.content.Intent
import ic.android.service.BaseService
import ic.ifaces.cancelable.Cancelable
import kotlin.jvm.java
import kotlin.reflect.KClass

fun <ServiceType: BaseService> Context.bindService (serviceClass: Class<ServiceType>, callback: BindServiceCallback<ServiceType>): Cancelable {
    val intent = Intent(this, serviceClass)
    // canceled suppresses a late delivery; delivered records that the connection has passed to a
    // ServiceBinding.
    var canceled = false
    var delivered = false
    val connection = object : BaseServiceConnection() {
        override fun onBind(service: BaseService) {
            if (canceled) {
                return
            }
            delivered = true
            callback.onFinish()
            @Suppress("unchecked_cast")
            callback.onSuccess(ServiceBinding(this@bindService, this, service as ServiceType))
        }
    }
    bindService(intent, connection, Context.BIND_AUTO_CREATE)
    return object: Cancelable {
        override fun cancel() {
            if (canceled) return
            canceled = true
            // Once delivered, unbinding is left to ServiceBinding.close, so cancel does not unbind
            // a second time.
            if (!delivered) this@bindService.unbindService(connection)
        }
    }
}


fun <ServiceType: BaseService> Context.bindService (serviceClass: KClass<ServiceType>, onFinish: Function0<Unit>, onSuccess: Function1<ServiceBinding<ServiceType>, Unit>): Cancelable {
    return bindService<ServiceType>(
        serviceClass.java,
        object: BindServiceCallback<ServiceType> {
            override fun onFinish() = onFinish.invoke()
            override fun onSuccess(binding: ServiceBinding<ServiceType>) = onSuccess.invoke(binding)
        }
    )
}
