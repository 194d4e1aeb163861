package ic.struct.collection.convert

import ic.base.escape.skippable.Skip
import ic.ifaces.action.action1.Action1
import ic.struct.collection.BaseCollection
import ic.struct.collection.Collection

/**
 * A live view of a source collection with each item converted on every walk; convertItem may throw
 * Skip to leave an item out.
 */
abstract class ConvertCollection<Item, SourceItem> : BaseCollection<Item>() {

	protected abstract val sourceCollection : Collection<SourceItem>

	protected abstract fun convertItem (sourceItem: SourceItem) : Item

	override fun forEach (action: Action1<in Item>) {
		sourceCollection.forEach(Action1 { sourceItem ->
			val item = try { convertItem(sourceItem) } catch (skip: Skip) { return@Action1 }
			action.run(item)
		})
	}

}
