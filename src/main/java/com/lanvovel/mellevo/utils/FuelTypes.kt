package com.lanvovel.mellevo.utils

/**
 * The fuels a station sells, by the name the stations endpoint gives them (matched exactly).
 */
enum class FuelTypes(val fuelName: String) {
    A_92("A 92"),
    A_95("A 95"),
    NANO_95("NANO 95"),
    NANO_98("NANO 98"),
    NANO_DP("NANO ДП"),
    DIESEL_NANO_EXTRO("Diesel Nano Extro"),
    LPG("LPG"),
    AD_BLUE("AdBlue"),
}
