/*
 * Queries the Android contacts provider for every phone row, sorted by display name. Each row
 * becomes a UserContact with a localized phone-type label, and the list is returned with
 * duplicates removed. The cursor is walked row by row and closed in a finally block, so it is
 * released even when reading a row throws.
 */
package com.lanvovel.mellevo.io.contacts

import android.provider.ContactsContract
import ic.android.app.thisApp
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.list.ext.copy.copyRemoveDuplicates
import ic.util.locale.currentLocale

object MellevoUserContactsApi: UserContactsApi{

    override suspend fun getUserContacts(): List<UserContact> {
        val data: EditableList<UserContact> = DefaultEditableList()

        val contentResolver = thisApp.contentResolver
        // The !! throws here if the provider returns a null cursor instead of results.
        val phones = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.TYPE,
            ),
            null,
            null,
            "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} ASC"
        )!!
        try {
        phones.moveToFirst()
        // For an empty cursor, isAfterLast is already true after moveToFirst, so the loop never
        // runs and an empty list is returned.
        while (!phones.isAfterLast) {
            val phoneNumber = phones.getString(
                phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            )
            val name = phones.getString(
                phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            )
            val type = phones.getInt(
                phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE)
            )
            data.add(
                UserContact(
                    name,
                    phoneNumber,
                    when (type) {
                        ContactsContract.CommonDataKinds.Phone.TYPE_HOME -> {
                            if (currentLocale.languageCode == "ru") "Домашний" else "Домашній"
                        }

                        else -> {
                            if (currentLocale.languageCode == "ru") "Мобильный" else "Мобільний"
                        }
                    }
                )
            )
            phones.moveToNext()
        }
        } finally {
            phones.close()
        }

        return data.copyRemoveDuplicates()
    }

}
