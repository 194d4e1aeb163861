/*
 * Shared strings: a class name, clipboard label, preference file names and keys, share MIME type,
 * store links, unknown-version text, default HTTP method and a header name.
 */
package utils

const val CLASS_NAME_AndroidPlatformServices = "ic.android.ms.AndroidPlatformServicesImpl"

const val CLIPBOARD_LABEL = "text"

const val PREFS_NAME_FIREBASE_TOKEN = "ic.android.ms.google"

const val PREFS_KEY_FIREBASE_TOKEN = "firebaseInstanceId"

const val PREFS_NAME_LOCALE = "ic.android.util.locale"
const val PREFS_KEY_LOCALE = "appLanguageCode"

const val PREFS_KEY_FIRST_LAUNCH_TIME = "firstLaunchTimeMillis"
const val PREFS_NAME_BASE_APPLICATION = "BaseApplication"

const val INTENT_TYPE_SHARE_TEXT = "text/plain"

/**
 * Both store prefixes end with "id=", so a package name is appended to them.
 */
const val LINK_PLAY_STORE = "market://details?id="
const val LINK_PLAY_STORE_RESERVE = "https://play.google.com/store/apps/details?id="

const val ANDROID_VERSION_UNKNOWN = "UNKNOWN"

const val HTTP_REQUEST_DEFAULT_METHOD = "GET"

const val HEADER_CONTENT_TYPE = "Content-Type"
