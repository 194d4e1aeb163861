package com.lanvovel.mellevo.bean.song.player.vizualizer

import com.lanvovel.mellevo.bean.core.Bean

/**
 * The radio screen's visualiser bean; the screen calls none of its members.
 */
open class VizualizerUi : Bean()
