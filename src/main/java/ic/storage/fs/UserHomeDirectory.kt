/*
 * Resolves the current user's home directory once and caches it in a file-level variable that the
 * synchronized getter fills on its first call. On Android it reflectively loads
 * ic.android.BaseApplication, calls its static getInstance, then calls getExternalFilesDir with a
 * null argument on that instance and wraps the returned File. Elsewhere it uses the user.home
 * system property.
 */
package ic.storage.fs

import ic.base.reflect.getClassByNameOrNull
import ic.base.reflect.getMethods
import ic.base.reflect.getStaticMethods
import ic.base.throwables.AccessDenied
import ic.base.throwables.NotExists
import ic.struct.list.empty.EmptyList
import ic.struct.list.fromarray.ListFromArray
import ic.system.isAndroid
import java.io.File
import java.io.IOException

/**
 * Stays null until the first call; after that every call returns the same Directory.
 */
private var userHomeDirectoryValue: Directory? = null

@Synchronized fun getUserHomeDirectory(): Directory {

    if (userHomeDirectoryValue == null) {

        userHomeDirectoryValue = if (isAndroid) {

    		(
                getClassByNameOrNull(
                    className = "ic.android.BaseApplication"
                ) ?: throw NotExists.Runtime("className: ic.android.BaseApplication")
            )
            .getStaticMethods()
            .get("getInstance", *(EmptyList as ic.struct.list.List<Class<*>>).toJavaList().toTypedArray())!!
            .invoke()
            .getMethods()
            .get("getExternalFilesDir", ListFromArray(arrayOf<Class<*>>(String::class.java)))!!
            .invoke(
                ListFromArray(
                    arrayOf(
                        null as String?
                    )
                )
            ).run { Directory.fromJavaFile(this as File) }

    	} else {

            Directory.getExisting(path = System.getProperty("user.home"))

        }

    }

    return userHomeDirectoryValue!!

}

/**
 * "root" maps to /root and any other name to /home/<name>, so "dev" gives /home/dev; the directory
 * is created if absent.
 */
@Throws(AccessDenied::class, IOException::class)
fun getUserHomeDirectory (userName: String) = Directory.createIfNotExists(
    path =  if (userName == "root") "/root"
            else "/home/" + userName
)
