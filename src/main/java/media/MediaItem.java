/*
 * Immutable value for one track, built from MediaStore columns and passed between the service and
 * the screens through a Parcel. writeToParcel and CREATOR must stay in lockstep, because the
 * fields are written and read back in one fixed order. subtitle is never parcelled; the
 * constructor rebuilds it from artist.
 */
package media;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One audio file of the device, as MediaStore lists it. duration is in whole seconds; size in
 * bytes; lastModified in seconds since the epoch (MediaStore's DATE_MODIFIED). It travels in
 * broadcast extras ("track"), so it is Parcelable.
 */
public final class MediaItem implements Parcelable {
    public final long id;
    public final String title;
    public final String artist;
    public final String subtitle;
    public final int duration;
    public final long albumId;
    public final String path;
    public final Uri uri;
    public final long size;
    public final long lastModified;

    public MediaItem(long id, String title, String artist, int duration, long albumId, String path, Uri uri,
                     long size, long lastModified) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        // subtitle always equals artist, and the Parcel carries artist only, so a copy read back
        // gets the same subtitle.
        this.subtitle = artist;
        this.duration = duration;
        this.albumId = albumId;
        this.path = path;
        this.uri = uri;
        this.size = size;
        this.lastModified = lastModified;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order is id, title, artist, duration, albumId, path, uri, size, lastModified.
        // createFromParcel reads in exactly this order, so adding or moving a field means changing
        // both.
        out.writeLong(id);
        out.writeString(title);
        out.writeString(artist);
        out.writeInt(duration);
        out.writeLong(albumId);
        out.writeString(path);
        out.writeParcelable(uri, flags);
        out.writeLong(size);
        out.writeLong(lastModified);
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in.readLong(), in.readString(), in.readString(), in.readInt(), in.readLong(),
                    in.readString(), in.readParcelable(Uri.class.getClassLoader()), in.readLong(), in.readLong());
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
