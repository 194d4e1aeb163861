/*
 * Finishes the activity with a result intent holding its class name and the given extras; the
 * overloads default to RESULT_OK and build the Bundle from pairs.
 */
package ic.android.ui.activity.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle

fun Activity.finishWithResult(resultCode: Int, result: Bundle) {
    val intent = Intent()
    intent.putExtra("activityClassName", javaClass.name)
    // Extras are added after the class name, so a result key named activityClassName replaces it.
    intent.putExtras(result)
    setResult(
        resultCode,
        intent
    )
    finish()
}

inline fun Activity.finishWithResult(result: Bundle) = finishWithResult(
    resultCode = Activity.RESULT_OK,
    result = result
)

inline fun Activity.finishWithResult(vararg result: Pair<String, Any>) = finishWithResult(
    ic.android.util.bundle.Bundle(*result)
)
