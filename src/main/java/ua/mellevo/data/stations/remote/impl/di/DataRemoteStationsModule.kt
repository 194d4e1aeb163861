/*
 * Koin module that scans the remote stations implementation package for annotated components.
 */
package ua.mellevo.data.stations.remote.impl.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan(value = ["ua.mellevo.data.stations.remote.impl"])
class DataRemoteStationsModule
