/*
 * Base class that joins BaseMap behaviour with the CompleteMap key-universe contract.
 */
package ic.struct.map.complete

import ic.struct.map.BaseMap

abstract class BaseCompleteMap <Key, Value> : BaseMap<Key, Value>(), CompleteMap<Key, Value>
