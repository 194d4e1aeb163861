/*
 * Station is a mutable model of a station that Android can pass between components as a
 * Parcelable. writeToParcel flattens every field into a Parcel in a fixed order, and the nested
 * Creator reads them back in exactly that order, so both must change together. The companion
 * object holds the static CREATOR that Android requires, plus two helpers that format distances as
 * text with one decimal place.
 */
package com.lanvovel.mellevo.api.models

import android.os.Parcel
import android.os.Parcelable
import java.util.regex.Pattern
import kotlinx.parcelize.parcelableCreator

/**
 * Each constructor parameter only seeds the property of the same name, and all of them have
 * defaults, so Station() builds an empty instance.
 */
class Station(id: Int = 0,
              services: List<Service>? = null,
              distance: String? = null,
              number: String? = null,
              address: String? = null,
              coordinates: Coordinates? = null,
              notification: String? = null,
              phone: String? = null,
              image: String? = null,
              supervisorName: String? = null,
              supervisorPhone: String? = null,
              review_count: Int = 0,
              rating: Double = 0.0) : Parcelable {

    var id: Int = id

    var services: List<Service>? = services

    var distance: String? = distance

    var number: String? = number

    var address: String? = address

    var coordinates: Coordinates? = coordinates

    private val notification: String? = notification

    var phone: String? = phone

    var image: String? = image

    private var supervisorName: String? = supervisorName

    private var supervisorPhone: String? = supervisorPhone

    private var review_count: Int = review_count

    var rating: Double = rating


    // Nullable objects are written with a leading presence flag (0 = null, 1 = present).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        val services = this.services
        if (services == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The list size goes before the elements so that createFromParcel knows how many
            // Service records to read back.
            dest.writeInt(services.size)
            for (service in services) {
                service.writeToParcel(dest, flags)
            }
        }
        // Parcel.writeString accepts null and readString returns it, so the nullable strings need
        // no presence flag.
        dest.writeString(distance)
        dest.writeString(number)
        dest.writeString(address)
        val coordinates = this.coordinates
        if (coordinates == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            coordinates.writeToParcel(dest, flags)
        }
        dest.writeString(notification)
        dest.writeString(phone)
        dest.writeString(image)
        dest.writeString(supervisorName)
        dest.writeString(supervisorPhone)
        dest.writeInt(review_count)
        dest.writeDouble(rating)
    }

    /**
     * Returns 0 because the written data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }


    class Creator : Parcelable.Creator<Station> {
        override fun createFromParcel(parcel: Parcel): Station {
            val id = parcel.readInt()
            val services: ArrayList<Service>?
            if (parcel.readInt() == 0) {
                services = null
            } else {
                val size = parcel.readInt()
                services = ArrayList(size)
                for (i in 0 until size) {
                    // Each Service must consume exactly the bytes its own writeToParcel produced,
                    // or every later field is read from the wrong offset.
                    services.add(parcelableCreator<Service>().createFromParcel(parcel))
                }
            }
            val distance = parcel.readString()
            val number = parcel.readString()
            val address = parcel.readString()
            val coordinates = if (parcel.readInt() != 0) parcelableCreator<Coordinates>().createFromParcel(parcel) else null
            // Kotlin evaluates arguments from left to right, so these inline reads take
            // notification, phone, image, supervisorName, supervisorPhone, review_count and rating
            // in the order they were written.
            return Station(
                    id,
                    services,
                    distance,
                    number,
                    address,
                    coordinates,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readDouble())
        }

        override fun newArray(size: Int): Array<Station?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Station> = Creator()

        /**
         * Treats the first number in the text as meters and returns kilometers. For example,
         * "1234.5 m" matches "1234.5" and becomes 1.2345, formatted as "1.2". The pattern keeps at
         * most one decimal digit, so "12.34" matches "12.3".
         */
        fun calculateDistance(distance: String?): String {
            if (distance == null)
                return  "0,0"
            val pattern = Pattern.compile("\\d+([.])?\\d?")
            val matcher = pattern.matcher(distance)
            if(matcher.find()) {
                val lastMatch = matcher.group()
                // String.format uses the default locale, so the separator may be a dot or a comma,
                // while the fallback is always "0,0".
                return  String.format("%.1f", lastMatch.toDouble() * 0.001)
            }
            return  "0,0"
        }

        /**
         * The value is only rounded to one decimal place, with no unit conversion.
         */
        fun calculateDistanceFromGoogle(distance: Double): String {
            return String.format("%.1f", distance)
        }
    }


}
