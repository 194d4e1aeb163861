/*
 * Ends an Activity by setting a result Intent that carries the result Bundle plus the activity's
 * class name, then finishes it; the shorter overloads default the code to RESULT_OK.
 */
package ic.android.ui.activity.ext.nav

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import ic.android.util.bundle.Bundle

import ua.mellevo.common.log.logDebug

import utils.BundleKey

fun Activity.finishWithResult(resultCode: Int, result: Bundle) {

    logDebug("ActivityNavigation") { "finishWithResult " + (this::class.qualifiedName ?: "Unknown") + " resultCode: $resultCode, result: $result" }

    val resultIntent: Intent = Intent()

    // The class name is put in first, so a result entry under the same key replaces it.
    resultIntent.putExtra(BundleKey.ACTIVITY_CLASS_NAME.key, this::class.java.name)
    resultIntent.putExtras(result)

    setResult(resultCode, resultIntent)
    finish()

}

fun Activity.finishWithResult(result: Bundle) = finishWithResult(Activity.RESULT_OK, result)

fun Activity.finishWithResult(vararg result: Pair<String, Any>) = finishWithResult(Activity.RESULT_OK, Bundle(*result))
