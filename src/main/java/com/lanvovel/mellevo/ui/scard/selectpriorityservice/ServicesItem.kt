/*
 * Holds one grid cell: a service, or null for a padding cell, plus whether it is selected.
 */
package com.lanvovel.mellevo.ui.scard.selectpriorityservice

import com.lanvovel.mellevo.model.scard.ScardService

class ServicesItem
(val service: ScardService?, val isSelected: Boolean)
