package com.lanvovel.mellevo.bean

import com.lanvovel.mellevo.bean.core.Bean

/**
 * Bean the legacy screens hold; the code in the tree calls none of its members.
 */
open class ProviderBeanEnterCardNum : Bean()
