package com.lanvovel.mellevo

import mellevo.stubs.server.StandInServer

/**
 * The stand-in server of stubs/server for the tests and the runner: one per test JVM, started before
 * the app (from a @BeforeClass), and the app pointed at it through the setting mellevo.server.
 */
object StandIn {

    lateinit var server: StandInServer
        private set

    fun start(): StandInServer {
        if (!::server.isInitialized) {
            server = StandInServer.start(0)
            System.setProperty("mellevo.server", server.baseUrl)
            // the app's purse socket always speaks TLS (wss): trust the stand-in's certificate
            System.setProperty("javax.net.ssl.trustStore", server.trustStore().absolutePath)
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        }
        return server
    }

}
