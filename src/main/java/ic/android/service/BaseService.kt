/*
 * Hands bound clients the service object itself through a local binder and forwards start extras
 * to an overridable hook.
 */
package ic.android.service

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

abstract class BaseService: Service() {


	final override fun onBind(intent: Intent): IBinder {
		return Binder(this)
	}


	final override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		val result = super.onStartCommand(intent, flags, startId)
		val extras = intent?.extras
		// Intents that are null or carry no extras skip the hook.
		if (extras != null) {
			onStartCommand(extras)
		}
		return result
	}


	protected open fun onStartCommand(extras: Bundle) {}


	class Binder(val serviceInstance: BaseService): android.os.Binder()


}
