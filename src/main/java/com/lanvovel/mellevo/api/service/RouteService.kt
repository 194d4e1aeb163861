package com.lanvovel.mellevo.api.service

/**
 * Retrofit service of the module's route binding; the wrappers call none of its requests.
 */
interface RouteService
