/*
 * Reads every device contact on a background thread, building a list of id, display name and phone
 * numbers, then posts that list to the handler for delivery through onSuccess. It shares
 * isCanceled and threadRef with UserContactsCancelable. The posted block skips onSuccess once the
 * flag is set, and the finally block clears threadRef so that a later cancel finds no thread to
 * stop.
 */
package ic.android.util.contacts

import android.provider.ContactsContract
import ic.android.application.BaseApplication
import ic.android.util.handler.post
import ic.parallel.thread.Thread
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.array.ArrayEditableList
import kotlin.jvm.internal.Ref

internal class UserContactsThread (

	private val threadRef: Ref.ObjectRef<Thread?>,

	private val isCanceled: Ref.BooleanRef,

	private val onSuccess: (EditableList<UserContact>) -> Unit

) : Thread() {


	override fun doInBackground() {

		val contentResolver = BaseApplication.instance.contentResolver

		val cursor = contentResolver.query(
			ContactsContract.Contacts.CONTENT_URI,
			null,
			null,
			null,
			null
		)

		try {

			canBeStoppedHere()

			val list = ArrayEditableList<UserContact>()

			if (cursor != null && cursor.count > 0) {

				while (cursor.moveToNext()) {

					canBeStoppedHere()

					val id: String = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
					val name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))

					val phoneNumbers = ArrayEditableList<String>()

					// Phone numbers live in a separate table, so a second query keyed by this
					// contact's id runs only when HAS_PHONE_NUMBER is positive.
					if (cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
						val phoneCursor = contentResolver.query(
							ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
							null,
							ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
							arrayOf(id),
							null
						)!!
						while (phoneCursor.moveToNext()) {
							val number: String = phoneCursor.getString(
								phoneCursor.getColumnIndex(
									ContactsContract.CommonDataKinds.Phone.NUMBER
								)
							)
							phoneNumbers.add(number)
						}
						phoneCursor.close()
					}

					val contact = UserContact(
						id = id,
						name = name,
						phoneNumbers = phoneNumbers
					)

					list.add(contact)

				}

			}

			// The flag is read on the handler side, so a cancel that arrives after the scan ends
			// but before delivery still suppresses onSuccess.
			post {
				if (!isCanceled.element) onSuccess(list)
			}

		} finally {

			cursor?.close()

			threadRef.element = null

		}

	}


}
