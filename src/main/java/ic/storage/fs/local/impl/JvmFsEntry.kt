package ic.storage.fs.local.impl

import ic.ifaces.mutable.Mutable
import ic.parallel.mutex.Mutex
import ic.storage.fs.Folder
import ic.storage.fs.FsEntry
import ic.storage.fs.local.impl.funs.decodeFileName
import ic.storage.fs.local.impl.funs.getJavaFileSizeInBytes
import ic.struct.value.cached.CachedVal
import ic.util.time.Time
import java.io.File

/**
 *
 * Implementation based on Java [File].
 *
 * The [name] is decoded from the Java file name, which is URL-encoded when the original name isn't a valid file name.
 *
 */
internal abstract class JvmFsEntry (

	val javaFile: File

) : FsEntry, Mutable {

// Mutex

	override val mutex = Mutex()

// Modified at

	override val modifiedAt : Time get() = modifiedAtCache.value

	/**
	 * Read through a cache, so a later change on disk may not show here; sizeInBytes, by contrast,
	 * is recomputed on every read.
	 */
	private val modifiedAtCache = object : CachedVal<Time>() {
		override fun initValue () = Time(javaFile.lastModified())
	}

// Size in bytes

	override val sizeInBytes : Long get() = getJavaFileSizeInBytes(javaFile)

// Name

	override val name : String get() = nameCache.value

	private val nameCache = object : CachedVal<String>() {
		override fun initValue () = decodeFileName(javaFile.name)
	}

// Absolute path

	override val absolutePath : String get() = absolutePathCache.value

	private val absolutePathCache = object : CachedVal<String>() {
		override fun initValue () = javaFile.absolutePath.let {
			// Drops one trailing slash, e.g. "/a/b/" becomes "/a/b".
			if (it.endsWith("/")) it.dropLast(1) else it
		}
	}

// Parent

	override val parent : Folder? get() = parentCache.value

	private val parentCache = object : CachedVal<JvmFolder?>() {
		// Null for a filesystem root or a path with no parent part.
		override fun initValue () =
			javaFile.parentFile?.let(::JvmFolder)
	}

// Free space

	override val freeSpaceInBytes : Long get() =
		javaFile.freeSpace

// Remove

	override fun remove () {
		// Deletes a folder together with everything inside it.
		javaFile.deleteRecursively()
	}

}
