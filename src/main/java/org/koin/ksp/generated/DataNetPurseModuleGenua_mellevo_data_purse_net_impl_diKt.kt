/*
 * Registers a Koin module holding one shared PurseNetSourceImpl. It is created on first request
 * and can also be resolved as PurseNetSource. It is built from two HttpClient instances with
 * different qualifiers and a PurseNetSourceProxy.
 */
package org.koin.ksp.generated

import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import org.koin.dsl.module
import ua.mellevo.data.purse.net.impl.source.PurseNetSourceImpl
import ua.mellevo.data.purse.net.impl.source.PurseNetSourceProxy
import ua.mellevo.data.purse.net.source.PurseNetSource

val ua.mellevo.data.purse.net.impl.di.DataNetPurseModule.module: Module get() = getUa_mellevo_data_purse_net_impl_di_DataNetPurseModule()
fun getUa_mellevo_data_purse_net_impl_di_DataNetPurseModule() = module {
	// Because createdAtStart is false, a missing "jwt" or "socket" HttpClient or
	// PurseNetSourceProxy surfaces only at first resolution.
	single<PurseNetSourceImpl>(createdAtStart=false) { PurseNetSourceImpl( get<HttpClient>(qualifier=StringQualifier("jwt")), get<HttpClient>(qualifier=StringQualifier("socket")), get<PurseNetSourceProxy>()) }.bind<PurseNetSource>()
}
