package com.lanvovel.mellevo.bean.map

import com.lanvovel.mellevo.bean.core.BeanMap

/**
 * The map bean of the nearest-station block; the block calls none of its members.
 */
open class ProvideBeanMap : BeanMap()
