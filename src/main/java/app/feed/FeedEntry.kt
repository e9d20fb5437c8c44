/*
 * Holds one feed entry and passes it between Android components as a Parcelable. The parcel
 * constructor rebuilds what writeToParcel stores, and subtitleOf turns the publication date into
 * display text.
 */
package app.feed

import android.os.Parcel
import android.os.Parcelable
import app.util.DateUtil
import java.util.Calendar
import java.util.TimeZone

class FeedEntry(
    /**
     * Entry title
     */
    val title: String,

    /**
     * URL of the entry
     */
    var link: String?,

    /**
     * Unique, usable identifier
     */
    val guid: String?,

    /**
     * Publication date
     */
    val pubDate: Calendar?,

    /**
     * Content of the entry
     */
    var content: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedEntry> {
            override fun createFromParcel(parcel: Parcel) = FeedEntry(parcel)
            override fun newArray(size: Int) = arrayOfNulls<FeedEntry>(size)
        }

        /**
         * Formats in the device's default time zone, so the same entry can show a different day on
         * devices set to different zones.
         */
        fun subtitleOf(feedEntry: FeedEntry): String {
            return DateUtil.formatCalendar(
                feedEntry.pubDate,
                "E, MMM d, yyyy",
                TimeZone.getDefault().id
            )
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing the order on only
     * one side would shift every field.
     */
    private constructor(parcel: Parcel) : this(
        // readString() may return null, so fall back to an empty string
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        DateUtil.parseJsonDate(parcel.readString()),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, p1: Int) {
        dest.writeString(title)
        dest.writeString(link)
        dest.writeString(guid)
        // The Calendar is sent as a JSON date string, and DateUtil.parseJsonDate turns it back
        // into a Calendar when the parcel is read.
        dest.writeString(DateUtil.toJsonString(pubDate, false))
        dest.writeString(content)
    }

    override fun describeContents() = 0
}
