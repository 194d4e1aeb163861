/*
 * Holds one FAQ entry that Gson maps from the id, question, answer and order fields, and makes it
 * Parcelable for passing between Android components.
 */
package com.lanvovel.mellevo.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FAQ(
    @SerializedName("id")
    @Expose
    var id: Long?,

    @SerializedName("question")
    @Expose
    var question: String?,

    @SerializedName("answer")
    @Expose
    var answer: String?,

    @SerializedName("order")
    @Expose
    var order: Int?
) : Parcelable {

    /**
     * Each nullable number is written as a presence flag followed by its value only when present.
     * For example, id 5 writes 1 then 5, while a null id writes just 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        id?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)

        dest.writeString(question)
        dest.writeString(answer)

        order?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FAQ> {
        /**
         * Fields are read in exactly the write order, and a 0 flag yields null without reading a
         * value.
         */
        override fun createFromParcel(parcel: Parcel): FAQ =
            FAQ(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )


        override fun newArray(size: Int): Array<FAQ?> = arrayOfNulls(size)

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FAQ> = Creator()
    }

}
