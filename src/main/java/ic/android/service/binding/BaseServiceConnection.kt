package ic.android.service.binding

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import ic.android.service.BaseService

/**
 * Connection to a BaseService of this process: onBind gets the service instance itself, taken
 * from its BaseService.Binder.
 */
abstract class BaseServiceConnection : ServiceConnection {

	protected abstract fun onBind(service: BaseService)

	final override fun onServiceConnected(name: ComponentName, binder: IBinder) {
		onBind((binder as BaseService.Binder).serviceInstance)
	}

	override fun onServiceDisconnected(name: ComponentName) {}

}
