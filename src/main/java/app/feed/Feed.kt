package app.feed

import android.os.Parcel
import android.os.Parcelable

class Feed(
    /**
     * Title of the feed
     */
    var title: String,

    var feedUrl: String,

    /**
     * Description of the feed
     */
    var description: String?,
    /**
     * List of feed entries
     */
    val feedEntries: MutableList<FeedEntry>
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them: title, feedUrl, description,
     * entries. Reordering either side misaligns every later field.
     */
    constructor(parcel: Parcel) : this(
        // readString() may return null, so fall back to an empty string
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        ArrayList<FeedEntry>().apply { parcel.readTypedList(this, FeedEntry.CREATOR) })

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must stay in step with the Parcel constructor's read order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(feedUrl)
        dest.writeString(description)
        dest.writeTypedList(feedEntries)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Feed> {
            override fun createFromParcel(parcel: Parcel) = Feed(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Feed>(size)
        }
    }
}
