/*
 * Holds a java.io.File together with its absolute path and name, both fixed at construction, and
 * rejects paths that don't exist.
 */
package ic.storage.fs

import ic.base.throwables.NotExists

abstract class FileSystemEntry : Any {

	internal val javaFile: java.io.File
	
	val asJavaFile: java.io.File get() {
		return javaFile
	}
	
	val absolutePath: String
	val name: String
	
	constructor (javaFile: java.io.File) : super() {
		
		this.javaFile = javaFile
		
		// A trailing slash is dropped so that callers joining absolutePath + "/" + name don't
		// double it.
		absolutePath = javaFile.absolutePath.let {
			if (it.endsWith("/")) {
				it.substring(0, it.length - 1)
			}
			else it
		}
		
		name = javaFile.name
		
		if (!javaFile.exists()) {
			throw NotExists("File system entry $absolutePath doesn't exist")
		}

	}
	
	constructor (path: String) : this(java.io.File(path))
	
	/**
	 * @return null if the path has no parent
	 */
	fun getParent () : Directory? {
		
		val parentFile = javaFile.parentFile
		
		return if (parentFile != null) {
			// Uses fromJavaFile, so a parent that is not a directory throws InvalidValue.Runtime.
			Directory.fromJavaFile(parentFile)
		}
		else null
		
	}

}
