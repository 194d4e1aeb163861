package ic.android.service.binding

import ic.android.service.BaseService

/**
 * Outcome of bindService: onFinish, then onSuccess with the binding.
 */
interface BindServiceCallback<ServiceType: BaseService> {

	fun onFinish()

	fun onSuccess(binding: ServiceBinding<ServiceType>)

}
