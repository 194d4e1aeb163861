/*
 * Factory functions named like the CountableMap type, so callers build maps as if calling a
 * constructor. The no-argument form returns an Empty map. The other forms wrap lambdas into
 * Getter1 and Getter2 and delegate to Default's constructors or its generate helper.
 */
package ic.struct.map.countable

import ic.interfaces.getter.getter1.Getter1
import ic.interfaces.getter.getter2.Getter2
import ic.interfaces.iterable.Iterable
import kotlin.Pair

fun <Key, Value> CountableMap() :
	CountableMap<Key, Value> = CountableMap.Empty()


fun <Key, Value> CountableMap(vararg keyValuePairs: Pair<Key, Value>) =
	CountableMap.Default(*keyValuePairs)


fun <Key, Value> CountableMap(keys: Iterable<Key>, keyToValue: Getter1<Value, Key>) :
	CountableMap<Key, Value> = CountableMap.Default(keys, keyToValue)


fun <Key, Value> CountableMap(keys: Iterable<Key>, keyToValue: (Key) -> Value) :
	CountableMap<Key, Value> = CountableMap.Default(keys, Getter1(keyToValue))


fun <Generator, Key, Value> CountableMap (
	generators: Iterable<Generator>,
	generateKey: (Generator) -> Key,
	generateValue: (Generator, Key) -> Value
) : CountableMap<Key, Value> = CountableMap.Default.generate(
	generators, Getter1(generateKey), Getter2(generateValue)
)
