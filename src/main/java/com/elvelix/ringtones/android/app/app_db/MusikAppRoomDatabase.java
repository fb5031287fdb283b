package com.elvelix.ringtones.android.app.app_db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import ringtone.data.RingtoneDao;
import ringtone.data.RingtoneDaoImpl;
import ringtone.model.RingtoneModel;

/**
 * The favourites database: one table of RingtoneModel rows, read and written through
 * RingtoneDaoImpl. Callers query it on the main thread.
 */
@Database(entities = {RingtoneModel.class}, version = 1, exportSchema = false)
public abstract class MusikAppRoomDatabase extends RoomDatabase {

    private static MusikAppRoomDatabase instance;

    public static synchronized MusikAppRoomDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    MusikAppRoomDatabase.class, "musik_ringtones_db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public RingtoneDao favRingtonesDao() {
        return new RingtoneDaoImpl(this);
    }
}
