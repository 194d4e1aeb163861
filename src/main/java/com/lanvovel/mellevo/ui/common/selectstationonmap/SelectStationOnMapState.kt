/*
 * Holds the selected station id, which is null while nothing is chosen.
 */
package com.lanvovel.mellevo.ui.common.selectstationonmap

class SelectStationOnMapState(
	val selectedStationId: Long?
)
