/*
 * Gives callers the InfoApi to use, which is always the WebInfoApi object.
 */
package com.lanvovel.mellevo.io.info

val infoApi: InfoApi
    get() = WebInfoApi
