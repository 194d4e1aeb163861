/*
 * Extension functions on Context that launch an Activity given as a Java Class, a KClass or a
 * reified type parameter, with optional extras as a Bundle or as key-value pairs. The KClass and
 * reified overloads convert to a Java Class and hand off to one of the three Class-based
 * functions. Those functions log the request, build an explicit Intent, add task flags only for
 * StartInNewTask, attach the extras and then call the platform startActivity.
 */
package ic.android.ui.activity.ext.nav

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import ic.android.ui.activity.ext.nav.StartActivityMode.AddToCurrentTask
import ic.android.ui.activity.ext.nav.StartActivityMode.StartInNewTask
import ic.android.util.bundle.Bundle

import kotlin.reflect.KClass

import ua.mellevo.common.log.logDebug

fun Context.startActivity(
    activityClass: Class<out Activity>,
    mode: StartActivityMode,
    extras: Bundle = Bundle()
) {
    logDebug("ActivityNavigation") {
        activityClass.name + " mode: " + mode + ", extras: " + extras
    }
    val intent = Intent(this, activityClass)
    // The mode alone decides the flags: AddToCurrentTask sets none, so the activity opens in the
    // caller's task.
    when (mode) {
        AddToCurrentTask ->
            Unit
        StartInNewTask -> {
            // NEW_TASK together with MULTIPLE_TASK opens a fresh task even when one for this
            // activity already exists.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        }
    }
    // Extras are copied into the intent before launch, so later edits to the passed bundle do not
    // reach the activity.
    intent.putExtras(extras)
    startActivity(intent)
}

fun Context.startActivity(
    activityClass: Class<out Activity>,
    extras: Bundle
) {
    // The mode is fixed here, so this overload never adds task flags.
    val mode: StartActivityMode = AddToCurrentTask
    logDebug("ActivityNavigation") {
        activityClass.name + " mode: " + mode + ", extras: " + extras
    }
    val intent = Intent(this, activityClass)
    when (mode) {
        AddToCurrentTask ->
            Unit
        StartInNewTask -> {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        }
    }
    intent.putExtras(extras)
    startActivity(intent)
}

fun Context.startActivity(
    activityClass: Class<out Activity>
) {
    val mode: StartActivityMode = AddToCurrentTask
    val extras = Bundle()
    logDebug("ActivityNavigation") {
        activityClass.name + " mode: " + mode + ", extras: " + extras
    }
    val intent = Intent(this, activityClass)
    when (mode) {
        AddToCurrentTask ->
            Unit
        StartInNewTask -> {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        }
    }
    intent.putExtras(extras)
    startActivity(intent)
}

fun Context.startActivity(
    activityClass: KClass<out Activity>,
    mode: StartActivityMode = AddToCurrentTask,
    extras: Bundle = Bundle()
) {
    // KClass overloads convert to a Java Class and reuse the Class-based functions.
    startActivity(activityClass.java, mode, extras)
}

fun Context.startActivity(
    activityClass: KClass<out Activity>,
    extras: Bundle = Bundle()
) {
    startActivity(activityClass.java, extras)
}

fun Context.startActivity(
    activityClass: KClass<out Activity>,
    mode: StartActivityMode = AddToCurrentTask,
    vararg extras: Pair<String, Any?>
) {
    startActivity(activityClass.java, mode, Bundle(*extras))
}

fun Context.startActivity(
    activityClass: KClass<out Activity>,
    vararg extras: Pair<String, Any?>
) {
    // The named argument picks the overload without a mode, which is the one that uses
    // AddToCurrentTask.
    startActivity(activityClass.java, extras = Bundle(*extras))
}

fun Context.startActivity(
    activityClass: KClass<out Activity>
) {
    startActivity(activityClass.java)
}

/**
 * Reified lets the type argument be read as a class at runtime.
 */
inline fun <reified ActivityType : Activity> Context.startActivity() {
    startActivity(ActivityType::class.java)
}

inline fun <reified ActivityType : Activity> Context.startActivity(
    vararg extras: Pair<String, Any?>
) {
    startActivity(ActivityType::class.java, Bundle(*extras))
}
