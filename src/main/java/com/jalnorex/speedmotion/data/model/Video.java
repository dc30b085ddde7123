/*
 * Describes one video file, with its date, duration, path, size text, title, flags and Uri, and
 * carries it through Android Parcels. writeToParcel and the Parcel constructor share a fixed field
 * order that ends with the Uri. The exists field is left out of both, so it is false on the
 * receiving side whatever the sender held.
 */
package com.jalnorex.speedmotion.data.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable video entry.
 */
public class Video implements Parcelable {

    public long    date;
    public long    duration;
    public String  path;
    /**
     * Size is kept as a String, not as a numeric byte count.
     */
    public String  size;
    public String  title;
    public boolean supportAudio = false;
    public boolean landscaped;
    public boolean selected     = false;
    /** Set by VideoLoader for a listed file that is on disk; not parcelled. */
    public boolean exists;
    public Uri     uri;

    /**
     * Reads fields in the order writeToParcel writes them.
     */
    public Video(Parcel in) {
        date = in.readLong();
        duration = in.readLong();
        path = in.readString();
        size = in.readString();
        title = in.readString();
        supportAudio = in.readByte() != 0;
        landscaped = in.readByte() != 0;
        selected = in.readByte() != 0;
        uri = in.readParcelable(Uri.class.getClassLoader());
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };


    /**
     * Leaves every field at its Java default of zero, null or false, for the caller to fill in.
     */
    public Video() {
    }


    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(date);
        dest.writeLong(duration);
        dest.writeString(path);
        dest.writeString(size);
        dest.writeString(title);
        // Three flag bytes follow the strings and the Uri comes last. The reader must consume them
        // in exactly this order, or every later field shifts.
        dest.writeByte((byte) (supportAudio ? 1 : 0));
        dest.writeByte((byte) (landscaped ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        // The Uri is written in its own Parcelable form with the same flags and is read back with
        // Uri's class loader.
        dest.writeParcelable(uri, flags);
    }

    @Override
    public final String toString() {
        return "Video{" +
                "date=" + date +
                ", duration=" + duration +
                ", path='" + path + '\'' +
                ", size='" + size + '\'' +
                ", title='" + title + '\'' +
                ", supportAudio=" + supportAudio +
                ", landscaped=" + landscaped +
                ", selected=" + selected +
                ", uri=" + uri +
                '}';
    }
}
