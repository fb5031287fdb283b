/*
 * Represents one ringtone record in three roles: Gson fills it from JSON through the
 * @SerializedName keys, Room stores it as a row of the MusikRingtoneModel table keyed by the
 * generated dbId, and it travels between Android components as a Parcelable. RingtoneDaoImpl
 * writes its columns through the getters and reads them back through the no-argument constructor
 * and setters, storing isClicked and isProgressed as 1 or 0. The Parcel constructor and
 * writeToParcel must handle all twelve fields in the same order.
 */
package ringtone.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "MusikRingtoneModel")
public class RingtoneModel implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("download")
    public String download;
    @SerializedName("catid")
    public String catid;
    @SerializedName("views")
    public String views;
    /**
     * Read from the JSON key "Downloads" with a capital D, while the column, the field and the
     * getter all use downloads.
     */
    @SerializedName("Downloads")
    public String downloads;
    @SerializedName("ratings")
    public int ratings;
    @SerializedName("tratings")
    public int tratings;
    @SerializedName("catmame")
    public String catmame;

    //let's handle the click change
    public boolean isClicked;
    /**
     * Like isClicked, kept in the table and in the Parcel as 1 or 0 and restored as true for any
     * nonzero value.
     */
    public boolean isProgressed;

    /**
     * A model built from JSON or by the no-argument constructor keeps 0 here until setDbId is
     * called, and deleting such a model through the DAO's entity delete matches no row, since the
     * DAO's insert never stores 0.
     */
    @PrimaryKey(autoGenerate = true)
    public long dbId;

    /**
     * Room's DAO builds instances through this constructor and then fills each column through the
     * setters.
     */
    public RingtoneModel() {
    }

    @Ignore
    public RingtoneModel(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them, starting with dbId; a
        // mismatch shifts values silently or reads the wrong type.
        dbId = in.readLong();
        id = in.readString();
        name = in.readString();
        download = in.readString();
        catid = in.readString();
        views = in.readString();
        downloads = in.readString();
        ratings = in.readInt();
        tratings = in.readInt();
        catmame = in.readString();
        // Any nonzero byte reads back as true.
        isClicked = in.readByte() != 0;
        isProgressed = in.readByte() != 0;
    }


    /**
     * Android uses this to rebuild models from a Parcel; newArray only allocates an empty array of
     * the given size.
     */
    public static final Creator<RingtoneModel> CREATOR = new Creator<RingtoneModel>() {
        @Override
        public RingtoneModel createFromParcel(Parcel in) {
            return new RingtoneModel(in);
        }

        @Override
        public RingtoneModel[] newArray(int size) {
            return new RingtoneModel[size];
        }
    };

    public String getCatid() {
        return catid;
    }

    public String getCatmame() {
        return catmame;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public boolean isProgressed() {
        return isProgressed;
    }

    public long getDbId() {
        return dbId;
    }

    public String getDownload() {
        return download;
    }

    public String getDownloads() {
        return downloads;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRatings() {
        return ratings;
    }

    public int getTratings() {
        return tratings;
    }

    public String getViews() {
        return views;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public void setCatmame(String catmame) {
        this.catmame = catmame;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    public void setDbId(long dbId) {
        this.dbId = dbId;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgressed(boolean progressed) {
        isProgressed = progressed;
    }

    public void setRatings(int ratings) {
        this.ratings = ratings;
    }

    public void setTratings(int tratings) {
        this.tratings = tratings;
    }

    public void setViews(String views) {
        this.views = views;
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // dbId goes first so the Parcel constructor can read it first; a new field has to be added
        // at the same position in both methods.
        dest.writeLong(dbId);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(download);
        dest.writeString(catid);
        dest.writeString(views);
        dest.writeString(downloads);
        dest.writeInt(ratings);
        dest.writeInt(tratings);
        dest.writeString(catmame);
        dest.writeByte((byte) (isClicked ? 1 : 0));
        dest.writeByte((byte) (isProgressed ? 1 : 0));
    }
}
