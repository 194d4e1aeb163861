package com.lanvovel.mellevo.bean

import com.lanvovel.mellevo.bean.core.BeanFingerprint

/**
 * Bean the screens and the Dagger component hold; the code in the tree calls none of its requests.
 */
open class ProviderBeanFingerprint : BeanFingerprint()
