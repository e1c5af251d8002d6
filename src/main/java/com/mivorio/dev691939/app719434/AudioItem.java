/*
 * A Parcelable with no fields: writeToParcel writes nothing and the creator builds a fresh, empty
 * AudioItem, so every item read back is alike.
 */
package com.mivorio.dev691939.app719434;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The audio item the audio service reports as paused.
 */
public final class AudioItem implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    public static final Creator<AudioItem> CREATOR = new Creator<AudioItem>() {
        @Override
        public AudioItem createFromParcel(Parcel in) {
            // Reads nothing, matching writeToParcel; reading here would move the parcel's position
            // past data that belongs to whatever follows.
            return new AudioItem();
        }

        @Override
        public AudioItem[] newArray(int size) {
            return new AudioItem[size];
        }
    };
}
