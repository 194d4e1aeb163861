package ua.mellevo.data.inbox.remote.impl.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

/**
 * Koin registers only annotated classes under ua.mellevo.data.inbox.remote.impl, so moving one out
 * drops it.
 */
@Module
@ComponentScan("ua.mellevo.data.inbox.remote.impl")
class DataRemoteInboxModule
