/*
 * Narrows the platform contract to JVM targets. Subclasses must give a PlatformType.Jvm and
 * JVM-typed network, parallel and system engines. The crypto, storage, locale, charsets and
 * ephemeral engines are final here, so every JVM platform shares the same five implementations.
 */
package ic.base.platform

import ic.network.impl.JvmNetworkEngine
import ic.parallel.impl.JvmParallelEngine
import ic.storage.impl.JvmStorageEngine
import ic.struct.value.ephemeral.impl.JvmEphemeralEngine
import ic.system.impl.JvmSystemEngine
import ic.util.crypto.impl.JvmCryptoEngine
import ic.util.locale.impl.JvmLocaleEngine
import ic.util.text.charset.impl.JvmCharsetsEngine

abstract class JvmBasePlatform : BasePlatform() {


    abstract override val platformType: PlatformType.Jvm

    abstract override val networkEngine: JvmNetworkEngine

    abstract override val parallelEngine: JvmParallelEngine

    abstract override val systemEngine: JvmSystemEngine


    /**
     * final stops a subclass from swapping these shared engines.
     */
    final override val cryptoEngine get() = JvmCryptoEngine

    final override val storageEngine get() = JvmStorageEngine

    final override val localeEngine get() = JvmLocaleEngine

    final override val charsetsEngine get() = JvmCharsetsEngine

    final override val ephemeralEngine get() = JvmEphemeralEngine

}
