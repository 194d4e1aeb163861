/*
 * Compile-time switches choosing mock data sources; all of them are off here.
 */
package com.lanvovel.mellevo.features

const val toUseLotteryMock = false
const val toUsePaymentMock = false
const val toUsePaymentCardsMock = false
const val toUseScardMock = false
