/*
 * Describes a charity project and round-trips it through an Android Bundle. toBundle writes each
 * field under a string key, and fromBundle reads the same keys back. The mode is stored as its
 * numeric id and is restored through Mode.byId.
 */
package com.lanvovel.mellevo.model

import android.os.Bundle

import ic.android.util.bundle.Bundle
import ic.base.throwables.NotExistsException
import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray

class CharityProject(
	val id: Long,
	val title: String,
	val shortDescription: String,
	val descriptionHtml: String,
	val iconImageUrl: String?,
	val coverImageUrl: String?,
	val collectedUah: Int?,
	val wantedUah: Int?,
	val mode: Mode
) {
	fun toBundle() = Bundle(
		"id" to id,
		"title" to title,
		"shortDescription" to shortDescription,
		"description" to descriptionHtml,
		"iconImageUrl" to iconImageUrl,
		"coverImageUrl" to coverImageUrl,
		"collectedUah" to collectedUah,
		"wantedUah" to wantedUah,
		"modeId" to mode.id
	)

	companion object {

		// The text fields use `!!`, so a bundle missing any of them throws. The Uah amounts are
		// read only when their keys exist, so a missing key gives null instead of getInt's default
		// of 0.
		fun fromBundle(
			bundle: Bundle
		) : CharityProject = CharityProject(
			id = bundle.getLong("id"),
			title = bundle.getString("title")!!,
			shortDescription = bundle.getString("shortDescription")!!,
			descriptionHtml = bundle.getString("description")!!,
			iconImageUrl = bundle.getString("iconImageUrl"),
			coverImageUrl = bundle.getString("coverImageUrl"),
			collectedUah = bundle.takeIf { it.containsKey("collectedUah") }?.getInt("collectedUah"),
			wantedUah = bundle.takeIf { it.containsKey("wantedUah") }?.getInt("wantedUah"),
			mode = Mode.byId(bundle.getInt("modeId"))
		)

	}

	sealed class Mode(
		val id: Int
	) {

		object Active : Mode(
			id = 1
		)

		object Finished : Mode(
			id = 2
		)

		object Info : Mode(
			id = 3
		)

		companion object {

			fun getAll() : List<Mode> = ListFromArray(
				arrayOf<Mode>(
					Mode.Active,
					Mode.Finished,
					Mode.Info
				),
				true
			)

			/**
			 * Scans getAll in order, so byId(2) returns Finished. An id with no match, such as 4,
			 * ends in a RuntimeException.
			 */
			fun byId(
				id: Int
			) : CharityProject.Mode {
				val all = getAll()
				try {
					val length = all.length
					var index = 0L
					while (index < length) {
						val mode = all.get(index)
						if (mode.id == id) return mode
						index++
					}
					throw NotExistsException
				} catch (e: NotExistsException) {
					throw RuntimeException()
				}
			}

		}

	}

}
