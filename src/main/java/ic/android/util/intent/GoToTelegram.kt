package ic.android.util.intent

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import ic.base.throwables.NotSupported

@Throws(NotSupported::class)
fun Activity.goToTelegramOtThrowNotSupported(telegramChannel: String) {
	try {
		// This call only checks that the package is installed, since getPackageInfo throws
		// NameNotFoundException otherwise. The second client package is tried before giving up.
		packageManager.getPackageInfo("org.telegram.messenger", 0)
	} catch (_: PackageManager.NameNotFoundException) {
		try {
			packageManager.getPackageInfo("org.thunderdog.challegram", 0)
		} catch (_: PackageManager.NameNotFoundException) {
			throw NotSupported.NOT_SUPPORTED
		}
	}
	startActivity(Intent(Intent.ACTION_VIEW).apply {
		data = Uri.parse("tg://resolve?domain=$telegramChannel")
	})
}

fun Activity.goToTelegramOrWeb(telegramChannel: String) {
	try {
		goToTelegramOtThrowNotSupported(telegramChannel)
	} catch (_: NotSupported) {
		startActivity(Intent(Intent.ACTION_VIEW).apply {
			data = Uri.parse("http://www.telegram.me/$telegramChannel")
		})
	}
}
