/*
 * Builds an ActivityImpl whose super-hooks forward to lambdas supplied by the host Activity, so
 * shared activity logic can reach the base Activity implementation without subclassing it. Each
 * override simply invokes the matching lambda with its arguments unchanged. The two
 * startActivityForResult overloads take separate lambdas, since one function parameter cannot
 * serve both signatures.
 */
package ic.android.ui.activity.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

internal fun ActivityImpl(
    activity: Activity,
    superAttachBaseContext: (Context) -> Unit,
    superOnCreate: (Bundle?) -> Unit,
    superOnStart: () -> Unit,
    superOnResume: () -> Unit,
    superOnPause: () -> Unit,
    superOnStop: () -> Unit,
    superOnDestroy: () -> Unit,
    superOnBackPressed: () -> Unit,
    superStartActivityForResult: (Intent, Int) -> Unit,
    superStartActivityForResultWithOptions: (Intent, Int, Bundle?) -> Unit,
    superOnActivityResult: (Int, Int, Intent?) -> Unit,
    superOnRequestPermissionsResult: (Int, Array<out String>, IntArray) -> Unit,
    superFinish: () -> Unit,
    superOnSaveInstanceState: (Bundle) -> Unit,
    superSetContentView: (View) -> Unit
): ActivityImpl =

    object : ActivityImpl() {

        // A getter with no backing field; it returns the captured activity parameter on each read.
        override val activity: Activity get() = activity

        // The explicit invoke calls the captured lambda parameter of the same name, so the
        // override visibly forwards to it and does not read as a call to itself.
        override fun superAttachBaseContext(newBase: Context) =
            superAttachBaseContext.invoke(newBase)

        override fun superOnCreate(stateBundle: Bundle?) =
            superOnCreate.invoke(stateBundle)

        override fun superOnStart() =
            superOnStart.invoke()

        override fun superOnResume() =
            superOnResume.invoke()

        // Block bodies here behave the same as the expression bodies above, since the lambda
        // returns Unit.
        override fun superOnPause() {
            superOnPause.invoke()
        }

        override fun superOnStop() {
            superOnStop.invoke()
        }

        override fun superOnBackPressed() =
            superOnBackPressed.invoke()

        // Array<String> is accepted where the lambda expects Array<out String>, so permissions is
        // passed through directly.
        override fun superOnRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
        ) = superOnRequestPermissionsResult.invoke(requestCode, permissions, grantResults)

        override fun superFinish() =
            superFinish.invoke()

        override fun superStartActivityForResult(intent: Intent, requestCode: Int) =
            superStartActivityForResult.invoke(intent, requestCode)

        // The options overload forwards to superStartActivityForResultWithOptions, keeping the two
        // signatures apart.
        override fun superStartActivityForResult(
            intent: Intent,
            requestCode: Int,
            options: Bundle?
        ) = superStartActivityForResultWithOptions.invoke(intent, requestCode, options)

        override fun superOnActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
        ) = superOnActivityResult.invoke(requestCode, resultCode, data)

        override fun superOnSaveInstanceState(stateBundle: Bundle) =
            superOnSaveInstanceState.invoke(stateBundle)

        override fun superSetContentView(view: View) =
             superSetContentView.invoke(view)

        override fun superOnDestroy() {
            superOnDestroy.invoke()
        }

    }
