/*
 * Holds one music track's name, path, optional Uri, duration and three flags, and lets it travel
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must handle
 * the seven fields in the same order, so adding a field means changing both together.
 */
package com.jalnorex.speedmotion.data.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Music implements Parcelable {

    public String  name;
    public String  path;
    public Uri     uri;
    public long    duration;
    public boolean playing    = false;
    public boolean selected   = false;
    public boolean assetsPath = false;

    /**
     * Uri and duration keep their defaults, null and 0, until a caller sets them.
     */
    public Music(String name, String path) {
        this.name = name;
        this.path = path;
    }

    /**
     * Reads fields in the order writeToParcel writes them; each boolean comes back from one byte,
     * where any non-zero value means true.
     */
    public Music(Parcel in) {
        name = in.readString();
        path = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        duration = in.readLong();
        playing = in.readByte() != 0;
        selected = in.readByte() != 0;
        assetsPath = in.readByte() != 0;
    }

    public static final Creator<Music> CREATOR = new Creator<Music>() {
        @Override
        public Music createFromParcel(Parcel in) {
            return new Music(in);
        }

        @Override
        public Music[] newArray(int size) {
            return new Music[size];
        }
    };

    public final String formatDuration() {
        // Treats duration as milliseconds and prints only minutes and seconds. In a time zone
        // whose offset is whole hours, 95000 gives 01:35, and an hour or more wraps, so 3605000
        // gives 00:05. Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("mm:ss", Locale.US).format(new Date(duration));
    }

    @Override
    public final String toString() {
        return "Music{" +
                "name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", uri=" + uri +
                ", duration=" + duration +
                ", playing=" + playing +
                ", selected=" + selected +
                ", assetsPath=" + assetsPath +
                '}';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeParcelable(uri, flags);
        dest.writeLong(duration);
        // Each boolean goes out as a single byte, 1 or 0, to match the reads in the Parcel
        // constructor.
        dest.writeByte((byte) (playing ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (assetsPath ? 1 : 0));
    }
}
