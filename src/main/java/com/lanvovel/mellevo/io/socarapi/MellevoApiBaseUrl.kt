package com.lanvovel.mellevo.io.socarapi

val mellevoApiBaseUrl get() = "https://api.fuelstation.example:9043"
