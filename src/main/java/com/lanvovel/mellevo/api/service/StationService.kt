package com.lanvovel.mellevo.api.service

/**
 * Retrofit service of the module's station binding; the wrappers call none of its requests.
 */
interface StationService
