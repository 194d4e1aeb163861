package com.lanvovel.mellevo.io.socarapi

/** The system property mellevo.server, when set, points all API hosts at one server (e.g. the stand-in). */
val mellevoApiBaseUrl get() = System.getProperty("mellevo.server") ?: "https://api.fuelstation.example:9043"
