package com.lanvovel.mellevo.api.service

/**
 * Retrofit service of the module's notification binding; the wrappers call none of its requests.
 */
interface NotificationService
