/*
 * Pairs BaseStorage's shared implementation with the WritableStorage interface to form a base for
 * writable storages.
 */
package ic.storage.writable

import ic.storage.BaseStorage

abstract class BaseWritableStorage<Key> : BaseStorage<Key>(), WritableStorage<Key>
