/*
 * Shared message asking callers to supply at least one tracker.
 */
package ua.mellevo.platform.analytics.base.utils

internal const val EMPTY_TRACKER_LIST =
    "Add at least 1 tracker"
