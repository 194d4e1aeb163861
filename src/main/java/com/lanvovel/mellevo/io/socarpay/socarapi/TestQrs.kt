/*
 * Sample QR payloads for trying the pay flow. The fuel entries are URLs on a test host. The
 * variants ending in _1 and _2 come in pairs.
 */
package com.lanvovel.mellevo.io.socarpay.socarapi

const val mellevoPayTestFuelQr1 =   "https://qr.testhost.example/qr/NA-MQ"
const val mellevoPayTestFuelQr2 =   "https://qr.testhost.example/qr/NA-Mg"
const val mellevoPayTestFuelQr3 =   "https://qr.testhost.example/qr/NA-Mw"
const val mellevoPayTestFuelQr4 =   "https://qr.testhost.example/qr/NA-NA"
const val mellevoPayTestFuelQr5 =   "https://qr.testhost.example/qr/NA-NQ"
const val mellevoPayTestFuelQr6 =   "https://qr.testhost.example/qr/NA-Ng"
const val mellevoPayTestFuelQr7_1 = "https://qr.testhost.example/qr/NA-Ny0x"
const val mellevoPayTestFuelQr7_2 = "https://qr.testhost.example/qr/NA-Ny0y"
const val mellevoPayTestFuelQr8_1 = "https://qr.testhost.example/qr/NA-OC0x"
const val mellevoPayTestFuelQr8_2 = "https://qr.testhost.example/qr/NA-OC0y"
/**
 * Unlike the fuel codes, the coffee payload is a bare digit string, not a URL.
 */
const val mellevoPayTestCoffeeQr =  "6206210201"
