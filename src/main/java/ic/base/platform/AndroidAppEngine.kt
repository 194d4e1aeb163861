/*
 * Supplies the Android side of the app engine: resources come from AndroidResources, the default
 * tier is Production, no tier string is given, and prefs are made per name. The private folder
 * wraps the app's files directory. The common and public folders live under the app's external
 * files directory, which is kept in a CachedVal. For each folder, the code looks up an entry by
 * name first and creates the folder only when the lookup throws NotExistsException.
 */
package ic.base.platform

import ic.android.app.thisApp
import ic.app.impl.AppEngine
import ic.app.tier.Tier
import ic.base.throwables.AlreadyExistsException
import ic.base.throwables.NotExistsException
import ic.storage.fs.Folder
import ic.storage.fs.FsEntry
import ic.storage.fs.local.impl.JvmFolder
import ic.storage.prefs.AndroidPrefs
import ic.storage.res.AndroidResources
import ic.struct.value.cached.CachedVal

object AndroidAppEngine : AppEngine() {


    override val resources get() = AndroidResources

    override val defaultTier : Tier get() = Tier.Production

    override val tierString : String? get() = null


    override fun createPrefs(prefsName: String) = AndroidPrefs(prefsName)

    override fun initPrivateFolder() : Folder = JvmFolder(thisApp.filesDir)


    /**
     * getExternalFilesDir(null) returns null when external storage is unavailable, so the !! then
     * throws NullPointerException on first use.
     */
    private val externalFilesFolder : JvmFolder by object : CachedVal<JvmFolder>() {
        override fun initValue() = JvmFolder(thisApp.getExternalFilesDir(null)!!)
    }


    override fun initCommonFolder() : Folder {
        // A missing "common" entry becomes null here, so the branch below can pick between
        // creating the folder and reusing it.
        val entry : FsEntry? = try {
            externalFilesFolder.getItemOrThrowNotExists("common")
        } catch (e: NotExistsException) {
            null
        }
        return if (entry == null) {
            try {
                externalFilesFolder.createFolderOrThrowAlreadyExists("common")
            } catch (e: AlreadyExistsException) {
                // Reached only if "common" appears between the lookup and the create; the error
                // names the folder.
                throw RuntimeException("name: common")
            }
        } else {
            // Throws ClassCastException if an existing "common" entry is not a folder.
            entry as Folder
        }
    }


    // Returns the "common" folder nested inside the "public" folder, creating both when missing
    override fun initCommonPublicFolder() : Folder {
        val publicEntry : FsEntry? = try {
            externalFilesFolder.getItemOrThrowNotExists("public")
        } catch (e: NotExistsException) {
            null
        }
        // The same lookup-or-create steps as for "common", and "public" must exist before its
        // child can be looked up.
        val publicFolder : Folder = if (publicEntry == null) {
            try {
                externalFilesFolder.createFolderOrThrowAlreadyExists("public")
            } catch (e: AlreadyExistsException) {
                throw RuntimeException("name: public")
            }
        } else {
            // Throws ClassCastException if an existing "public" entry is not a folder.
            publicEntry as Folder
        }
        val commonEntry : FsEntry? = try {
            publicFolder.getItemOrThrowNotExists("common")
        } catch (e: NotExistsException) {
            null
        }
        return if (commonEntry == null) {
            try {
                publicFolder.createFolderOrThrowAlreadyExists("common")
            } catch (e: AlreadyExistsException) {
                throw RuntimeException("name: common")
            }
        } else {
            commonEntry as Folder
        }
    }

}
