package com.lanvovel.mellevo.ui.map

import com.lanvovel.mellevo.api.models.Service

import ic.struct.set.finite.FiniteSet

/**
 * The stations map shows the stations that offer the checked services of selectedServices (all
 * stations when none is checked).
 */
class MapState(
    val selectedServices: FiniteSet<Service>
)
