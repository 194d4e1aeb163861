package ic.graphics.image.fromurl.impl

import ic.base.throwables.AlreadyExistsException
import ic.base.throwables.NotExistsException
import ic.base.arrays.ext.toFixedSizeHexString
import ic.storage.fs.File
import ic.storage.fs.Folder
import ic.storage.fs.ext.read
import ic.storage.fs.ext.removeOrThrowNotExists
import ic.storage.fs.ext.writeFileReplacing
import ic.storage.fs.local.privateFolder
import ic.stream.sequence.ByteSequence
import ic.system.funs.getCurrentEpochTimeMs
import ic.util.cache.Cache
import ic.util.crypto.hash.sha256
import ic.util.text.charset.Charset
import ic.util.text.charset.ext.stringToByteArray
import ic.util.time.Time
import ic.util.time.duration.Duration
import ic.util.time.duration.ext.compareTo
import ic.util.time.ext.minus

/**
 * Disk cache of downloaded image bytes, one file per URL in a private folder; the values are not
 * parsed.
 */
internal object DirectoryCache : Cache<String, ByteSequence>() {


	private val folder: Folder = run {
		val entry = try {
			privateFolder.getItemOrThrowNotExists(name = "ic.graphics.image.loadedFromUrl")
		} catch (e: NotExistsException) {
			null
		}
		// A missing folder is created. If another creator wins between the lookup and the create,
		// this fails instead of reusing it.
		if (entry == null) {
			try {
				privateFolder.createFolderOrThrowAlreadyExists(name = "ic.graphics.image.loadedFromUrl")
			} catch (e: AlreadyExistsException) {
				throw RuntimeException("name: ic.graphics.image.loadedFromUrl")
			}
		} else {
			// An existing non-folder item with this name throws ClassCastException.
			entry as Folder
		}
	}


	/**
	 * 4 * 24 * 60 * 60000 = 345600000 ms.
	 */
	val imageExpireDuration = Duration(4L * 24L * 60L * 60_000L) // 4 days
	private val cleanTimeMinPeriod = Duration(1L * 60L * 60_000L) // 1 hour

	/**
	 * Starting at the epoch start makes the first cache access always sweep.
	 */
	private var lastCleanTime = Time.EpochStart


	// Removes expired files, at most once per cleanTimeMinPeriod
	private fun cleanUpCacheIfNeeded() {
		val timeNow = Time(getCurrentEpochTimeMs())
		val elapsedSinceCleaning = timeNow - lastCleanTime
		if (elapsedSinceCleaning < cleanTimeMinPeriod) return
		folder.items.forEach {
			// Age counts from the file's modification time, so rewriting a URL restarts its 4
			// days.
			val isToBeRemoved = Time(getCurrentEpochTimeMs()) - it.modifiedAt > imageExpireDuration
			if (isToBeRemoved) {
				it.remove()
			}
		}
		// Stamped after the sweep, so a slow sweep still waits a full hour before the next one.
		lastCleanTime = Time(getCurrentEpochTimeMs())
	}


	// File name is the hex SHA-256 of the URL
	private fun getFileName(url: String): String = Charset.utf8
		.stringToByteArray(url)
		.sha256
		.toFixedSizeHexString()


	override fun implEmpty() {
		folder.empty()
		// Emptying counts as a sweep.
		lastCleanTime = Time(getCurrentEpochTimeMs())
	}


	/**
	 * Discarding does nothing: files leave only by expiry, remove or empty.
	 */
	override fun implDiscard(key: String) {}
	override fun implDiscardAll() {}
	override fun implIsDiscarded(key: String) = false


	override fun implSet(key: String, value: ByteSequence) {
		cleanUpCacheIfNeeded()
		// SHA-256 gives 32 bytes, so every URL maps to a 64-character name.
		folder.writeFileReplacing(getFileName(url = key), value)
	}


	@Throws(NotExistsException::class)
	override fun implGetValueOrThrow(key: String): ByteSequence {
		cleanUpCacheIfNeeded()
		// A missing file propagates NotExistsException to the Cache caller.
		return folder.getItemOrThrowNotExists(getFileName(url = key))
			.let { it as File }
			.read()
	}


	@Throws(NotExistsException::class)
	override fun implGetTimeOrThrow(key: String): Time {
		cleanUpCacheIfNeeded()
		return folder.getItemOrThrowNotExists(getFileName(url = key))
			.let { it as File }
			.modifiedAt
	}


	override fun implRemove(key: String) {
		cleanUpCacheIfNeeded()
		val fileName = getFileName(key)
		// Removing an absent key is a no-op.
		try {
			folder.removeOrThrowNotExists(fileName)
		} catch (e: NotExistsException) {
		}
	}


}
