package io.zenderen.zenderen.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = Album.class, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract AlbumDao albumDao();
}
