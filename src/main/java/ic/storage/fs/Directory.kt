/*
 * Exposes a directory as a string-keyed writable storage. Keys are entry names passed through
 * decodeFileName. A subdirectory reads back as a Directory and any other entry as a File. Writing
 * null deletes the entry, while writing a FileSystemEntry or ByteSequence copies or writes it.
 * Generic get calls pass through an inner BaseStringKeyWritableStorage that calls back into keys,
 * implementGet, set and createFolderOrThrowAlreadyExists here. The companion builds instances from
 * paths, and its variants without the OrThrow suffix rethrow the checked exceptions as their
 * Runtime forms.
 */
package ic.storage.fs

import ic.base.throwables.AlreadyExists
import ic.base.throwables.InvalidValue
import ic.base.throwables.NotExists
import ic.base.throwables.WrongType
import ic.storage.writable.StringKeyWritableStorage
import ic.storage.writable.WritableStorage
import ic.storage.writable.stringkey.BaseStringKeyWritableStorage
import ic.stream.output.ByteOutput
import ic.stream.sequence.ByteSequence
import ic.struct.list.List
import ic.struct.set.countable.CountableSet
import ic.struct.set.editable.hash.HashSet
import ic.system.localBashSession
import ic.util.text.charset.url.decodeUrl
import ic.util.text.charset.url.encodeUrl
import ic.util.time.Time

import java.io.IOException

/**
 * Private, so instances come from the companion factories; the inherited constructor throws
 * NotExists for a missing path, and init then throws InvalidValue for a non-directory.
 */
class Directory @Throws(NotExists::class, InvalidValue::class) private constructor (
		javaFile: java.io.File

) : FileSystemEntry(javaFile), StringKeyWritableStorage {

	@Throws(NotExists::class, InvalidValue::class)
	private constructor (path: String) : this(java.io.File(path))

	init {
		if (!javaFile.isDirectory) {
			throw InvalidValue("File system entry $absolutePath is not a directory")
		}
	}

	/**
	 * Adapter that lets the base class run its generic get logic while storage operations stay
	 * here; constructor arguments are dropped because implementGet only takes the key.
	 */
	private val baseStringKeyWritableStorage = object : BaseStringKeyWritableStorage() {

		override val keys: CountableSet<String>
			get() = this@Directory.keys

		@Throws(AlreadyExists::class)
		override fun createFolderOrThrowAlreadyExists (key: String) : WritableStorage<String> {
			return this@Directory.createFolderOrThrowAlreadyExists(key)
		}

		override fun implementGet (
				key: String,
				constructorArgClasses: List<Class<*>>,
				constructorArgs: List<Any?>
		) : Any? {
			return this@Directory.implementGet(key)
		}

		override fun set (key: String, value: Any?) {
			this@Directory.set(key, value)
		}

	}
	
	companion object {
		
		/**
		 * Marks names whose key was URL-encoded; decodeFileName strips it to recover the key.
		 */
		private val URL_ENCODED_PREFIX = "\$URL_ENCODED_UTF_8."
		
		/**
		 * A key containing any listed separator, wildcard or quote character becomes the prefix
		 * plus encodeUrl of the whole key; other keys are used as is, so "notes" stays "notes"
		 * while "a/b" becomes the prefix followed by the encoded "a/b".
		 */
		fun encodeFileName (key: String) : String {
			
			return if (
				key.contains('/') ||
				key.contains('\\') ||
				key.contains('*') ||
				key.contains(';') ||
				key.contains(':') ||
				key.contains('|') ||
				key.contains('\'') ||
				key.contains('"') ||
				key.contains('`')
			) {
				"$URL_ENCODED_PREFIX${key.encodeUrl()}"
			}
			else key

		}
		
		/**
		 * Names without the prefix come back unchanged.
		 */
		fun decodeFileName (fileName: String) : String {
			
			return if (fileName.startsWith(URL_ENCODED_PREFIX)) {
				fileName.substring(URL_ENCODED_PREFIX.length).decodeUrl()
			}
			else fileName
			
		}

		/**
		 * Turns the constructor's checked NotExists and InvalidValue into their Runtime forms.
		 */
		fun fromJavaFile (javaFile: java.io.File) : Directory {

			try {
				return Directory(javaFile)
			}
			catch (notExists: NotExists) {
				throw NotExists.Runtime(notExists)
			}
			catch (invalidValue: InvalidValue) {
				throw InvalidValue.Runtime(invalidValue)
			}

		}
		
		/**
		 * The path is resolved by java.io.File, so a relative path depends on the working
		 * directory; a missing directory stays checked, while a non-directory becomes
		 * InvalidValue.Runtime.
		 */
		@Throws(NotExists::class)
		fun getExistingOrThrowNotExists (path: String) : Directory {
			try {
				return Directory(path)
			}
			catch (invalidValue: InvalidValue) {
				throw InvalidValue.Runtime(invalidValue)
			}
		}

		fun getExisting (path: String) : Directory {
			try {
				return getExistingOrThrowNotExists(path)
			}
			catch (notExists: NotExists) {
				throw NotExists.Runtime(notExists)
			}
		}
		
		@Throws(NotExists::class)
		fun getExistingOrThrowNotExists (
				baseDir: Directory,
				path: String
		) : Directory {
			
			try {
				return Directory(createJavaFile(baseDir, path))
			}
			catch (invalidValue: InvalidValue) {
				throw InvalidValue.Runtime(invalidValue)
			}
			
		}
		
		/**
		 * mkdirs also creates missing parents, but permissions are set only on the final
		 * directory; any existing entry, file or directory, throws AlreadyExists, and a failed
		 * mkdirs surfaces as NotExists.Runtime from fromJavaFile.
		 */
		@Throws(AlreadyExists::class, IOException::class)
		fun createOrThrowAlreadyExists (path: String) : Directory {
			
			val javaFile = java.io.File(path)
			
			if (!javaFile.exists()) {
				javaFile.mkdirs()
				setFilePermissions(javaFile.absolutePath, isDirectory = false)
				return fromJavaFile(javaFile)
			}
			else {
				throw AlreadyExists("Directory $path already exists")
			}
			
		}

		@Throws(AlreadyExists::class, IOException::class)
		fun createOrThrowAlreadyExists (
				baseDir: Directory,
				path: String
		) : Directory {
			
			val javaFile = createJavaFile(baseDir, path)
			
			return if (!javaFile.exists()) {
				javaFile.mkdirs()
				setFilePermissions(javaFile.absolutePath, isDirectory = false)
				fromJavaFile(javaFile)
			}
			else {
				throw AlreadyExists("Directory $path already exists")
			}
			
		}

		@Throws(IOException::class)
		fun create (baseDir: Directory, path: String) : Directory {

			return try {
				createOrThrowAlreadyExists(baseDir, path)
			}
			catch (alreadyExists: AlreadyExists) {
				throw AlreadyExists.Runtime(alreadyExists)
			}

		}

		@Throws(IOException::class)
		fun create (path: String) : Directory {

			return try {
				createOrThrowAlreadyExists(path)
			}
			catch (alreadyExists: AlreadyExists) {
				throw AlreadyExists.Runtime(alreadyExists)
			}

		}
		
		/**
		 * Unlike the create variants, this accepts an existing path and reapplies permissions to
		 * it; a plain file there makes fromJavaFile throw InvalidValue.Runtime.
		 */
		@Throws(IOException::class)
		fun createIfNotExists (path: String) : Directory {
			
			val javaFile = java.io.File(path)
			
			return if (!javaFile.exists()) {
				javaFile.mkdirs()
				setFilePermissions(javaFile.absolutePath, isDirectory = false)
				fromJavaFile(javaFile)
			}
			else {
				setFilePermissions(javaFile.absolutePath, isDirectory = false)
				fromJavaFile(javaFile)
			}
			
		}

		@Throws(IOException::class)
		fun createIfNotExists (
				baseDir: Directory,
				path: String
		) : Directory {
			
			val javaFile = createJavaFile(baseDir, path)
			
			return if (!javaFile.exists()) {
				javaFile.mkdirs()
				setFilePermissions(javaFile.absolutePath, isDirectory = false)
				fromJavaFile(javaFile)
			}
			else {
				setFilePermissions(javaFile.absolutePath, isDirectory = false)
				fromJavaFile(javaFile)
			}
			
		}
	
	}
	
	/**
	 * Rebuilt from the current listing on each read, so the result is a snapshot; list() returns
	 * null when the path is gone or unreadable, and the !! turns that into a NullPointerException.
	 */
	override val keys: CountableSet<String>
		@Synchronized get() = HashSet<String>().apply {
			javaFile.list()!!.forEach { name ->
				add(decodeFileName(name))
			}
		}

	/**
	 * Returns null for a missing entry, a Directory for a subdirectory and a File otherwise; the
	 * key is encoded the same way the listed names are decoded.
	 */
	@Synchronized
	private fun implementGet (key: String) : Any? {

		val javaFile = java.io.File(javaFile, encodeFileName(key))
		
		return if (javaFile.exists()) {

			if (javaFile.isDirectory) {
				fromJavaFile(javaFile)
			}
			else {
				try {
					File(javaFile)
				}
				catch (notExists: NotExists) {
					throw NotExists.Runtime(notExists)
				}
				catch (invalidValue: InvalidValue) {
					throw InvalidValue.Runtime(invalidValue)
				}
			}

		}
		else null

	}

	/**
	 * Goes through the inner adapter, whose implementGet calls back into implementGet here.
	 */
	override fun <Value> get (key: String) : Value {

		return baseStringKeyWritableStorage[key]

	}

	override fun <Value : Any> get (
			key: String,
			constructorArgClasses: List<Class<*>>,
			constructorArgs: List<Any?>
	) : Value {

		return baseStringKeyWritableStorage[key, constructorArgClasses, constructorArgs]

	}

	fun getLastModifiedTimeOrNull (key: String) : Time? {

		val javaFile = java.io.File(javaFile, encodeFileName(key))

		return if (javaFile.exists()) {
			Time(milliseconds = javaFile.lastModified())
		}
		else null

	}

	/**
	 * Null deletes the entry and everything under it, and a FileSystemEntry is copied recursively
	 * over any existing target. A ByteSequence is written through a buffered stream that is closed
	 * in finally even when the write fails. Any other type throws WrongType.Runtime before the
	 * file system is touched.
	 */
	@Synchronized
	override fun set (key: String, value: Any?) {
		
		val javaFile = java.io.File(javaFile, encodeFileName(key))
		
		if (value == null) {
			javaFile.deleteRecursively()
		}
		else {
			
			if (value is FileSystemEntry) {
				value.asJavaFile.copyRecursively(
					target = javaFile,
					overwrite = true
				)
			}
			else if (value is ByteSequence) {
				
				val fileOutput = ByteOutput.FromOutputStream(
					javaFile.outputStream().buffered()
				)
				
				try {
					fileOutput.write(value)
				}
				finally {
					fileOutput.close()
				}

			}
			else {
				throw WrongType.Runtime(value)
			}
			
		}
		
		// Runs after every branch, deletion included; isDirectory is true only when a Directory
		// value was copied.
		setFilePermissions(
			filePath = javaFile.absolutePath,
			isDirectory = value is Directory
		)
		
	}
	
	/**
	 * The check uses the decoded key set, so a key already present as a file or folder throws the
	 * shared AlreadyExists.ALREADY_EXISTS instance; the result of mkdir is not checked, so a
	 * failure surfaces as NotExists.Runtime from fromJavaFile.
	 */
	@Throws(AlreadyExists::class)
	override fun createFolderOrThrowAlreadyExists (key: String) : Directory {
		
		if (keys.contains(key)) {
			throw AlreadyExists.ALREADY_EXISTS
		}
		
		val javaFile = java.io.File(javaFile, encodeFileName(key))
		javaFile.mkdir()
		setFilePermissions(javaFile.absolutePath, isDirectory = false)
		return fromJavaFile(javaFile)

	}

	override fun createFolderIfNotExists (key: String) : Directory {

		return super.createFolderIfNotExists(key) as Directory

	}

	/**
	 * Replaces the shared exception with one whose message names the encoded path.
	 */
	override fun createFolder (key: String) : Directory {

		return try {
			createFolderOrThrowAlreadyExists(key)
		}
		catch (alreadyExists: AlreadyExists) {
			throw AlreadyExists.Runtime(
				"Folder $absolutePath/${encodeFileName(key)} already exists"
			)
		}

	}

	// Wraps a value in single quotes so the shell passes it as one literal argument
	private fun quoteForShell (value: String) : String {
		return "'" + value.replace("'", "'\\''") + "'"
	}

	/**
	 * Creates name as a symbolic link to linkPath by running ln -s through bash; each argument is
	 * single-quoted, so spaces and quotes in it stay literal.
	 */
	@Throws(IOException::class)
	fun createSymbolicLink (name: String, linkPath: String) {
		val absolutePath = absolutePath + "/" + encodeFileName(name)
		localBashSession.executeCommand("ln -s ${quoteForShell(linkPath)} ${quoteForShell(absolutePath)}")
		setFilePermissions(absolutePath, isDirectory = false)
	}

	/**
	 * Deletes this directory and its contents; the object still points at the removed path.
	 */
	fun remove () {
		javaFile.deleteRecursively()
	}

	override fun toString () : String {
		return "Directory { absolutePath: $absolutePath }"
	}

}
