/*
 * Builds a list of request header name/value pairs. The language comes from the API configuration,
 * and the device model, app version and OS release come from the build configuration. The class is
 * a Koin singleton through @Single, and NetworkModule also registers it by hand.
 */
package ua.mellevo.network.impl.default_

import com.mellevo.common.buildconfiguration.BuildConfiguration
import org.koin.core.annotation.Single
import ua.mellevo.network.impl.configuration.ApiConfiguration

@Single
class DefaultHeaders(
    private val buildConfiguration: BuildConfiguration,
    private val apiConfiguration: ApiConfiguration,
) {

    /**
     * Device info is read from the build configuration once, on the first invoke, and then reused.
     */
    private val deviceInfo by lazy { buildConfiguration.deviceInfo }

    /**
     * Returns a new list on each call, so the language and app version are read again every time.
     */
    operator fun invoke(): List<Pair<String, String>> {
        return listOf(
            HEADER_NAME_LANGUAGE to apiConfiguration.language,
            HEADER_NAME_DEVICE_NAME to deviceInfo.model,
            HEADER_NAME_APP_VERSION to buildConfiguration.versionName,
            HEADER_NAME_OS_VERSION to deviceInfo.versionRelease,
            HEADER_NAME_USER_AGENT to POSSIBLE_USER_AGENT,
        )
    }

    companion object {
        private const val HEADER_NAME_LANGUAGE = "Accept-Language"
        private const val HEADER_NAME_DEVICE_NAME = "X-Device-Name"
        private const val HEADER_NAME_APP_VERSION = "X-Version-App"
        private const val HEADER_NAME_OS_VERSION = "X-Version-Os"
        private const val HEADER_NAME_USER_AGENT = "User-Agent"
        /**
         * User-Agent is always this fixed value and never depends on the device.
         */
        private const val POSSIBLE_USER_AGENT = "okhttp"
    }

}
