/*
 * Single Room database holding the tici table. It is built on the first getInstance call and
 * shared after that.
 */
package com.rallalio.tici.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.rallalio.tici.bean.HomeBean;

@Database(entities = {HomeBean.class}, version = 1, exportSchema = false)
public abstract class TiCiDatabase extends RoomDatabase {
    private static final String DB_NAME = "tici.db";
    // volatile so that a thread seeing a non-null instance also sees it fully built, which the
    // double-checked lock in getInstance relies on.
    private static volatile TiCiDatabase instance;

    // The application context is used so the shared database keeps no Activity alive.
    public static TiCiDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (TiCiDatabase.class) {
                if (instance == null) {
                    // The callers read and write on the main thread.
                    instance = Room.databaseBuilder(context.getApplicationContext(), TiCiDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract TiCiDao getTiCiDao();
}
