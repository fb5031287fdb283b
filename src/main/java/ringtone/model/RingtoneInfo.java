/*
 * Describes one ringtone by name, path and a long date, plus an isClicked flag, and can be passed
 * between Android components as a Parcelable. CREATOR rebuilds instances through the Parcel
 * constructor, which must read the four fields in the same order writeToParcel writes them: name,
 * path, date, then flag.
 */
package ringtone.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RingtoneInfo implements Parcelable {

    public String ringtoneName;
    public String ringtonePath;
    public long ringtoneDate;
    public boolean isClicked;

    public RingtoneInfo() {
    }

    /**
     * Leaves isClicked false; it can be set afterwards through setClicked.
     */
    public RingtoneInfo(String ringtoneName, String ringtonePath, long ringtoneDate) {
        this.ringtoneName = ringtoneName;
        this.ringtonePath = ringtonePath;
        this.ringtoneDate = ringtoneDate;
    }

    public RingtoneInfo(Parcel source) {
        this.ringtoneName = source.readString();
        this.ringtonePath = source.readString();
        this.ringtoneDate = source.readLong();
        // The flag travels as a single byte, and any nonzero byte reads back as true.
        this.isClicked = source.readByte() != 0;
    }


    public long getRingtoneDate() {
        return ringtoneDate;
    }

    public String getRingtoneName() {
        return ringtoneName;
    }

    public String getRingtonePath() {
        return ringtonePath;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    public void setRingtoneDate(long ringtoneDate) {
        this.ringtoneDate = ringtoneDate;
    }

    public void setRingtoneName(String ringtoneName) {
        this.ringtoneName = ringtoneName;
    }

    public void setRingtonePath(String ringtonePath) {
        this.ringtonePath = ringtonePath;
    }

    /**
     * Android calls this to rebuild instances from a Parcel; newArray only allocates an empty
     * array of the requested size.
     */
    public static final Parcelable.Creator<RingtoneInfo> CREATOR = new Parcelable.Creator<RingtoneInfo>() {
        @Override
        public RingtoneInfo createFromParcel(Parcel source) {
            return new RingtoneInfo(source);
        }

        @Override
        public RingtoneInfo[] newArray(int size) {
            return new RingtoneInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel holds no field names, so writing in any other order than the constructor reads
        // would shift every later value into the wrong field.
        dest.writeString(this.ringtoneName);
        dest.writeString(this.ringtonePath);
        dest.writeLong(this.ringtoneDate);
        dest.writeByte((byte)(this.isClicked ? 1 : 0));
    }
}
