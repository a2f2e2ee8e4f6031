/*
 * Room database, schema version 1, with one table of albums keyed by user and album number, so
 * each user holds at most one row per album.
 */
package io.zenderen.zenderen.database;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Database;
import androidx.room.Entity;
import androidx.room.Query;
import androidx.room.RoomDatabase;

@Database(entities = AppDatabase.Album.class, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract AlbumDao albumDao();

    /** An album that a user has downloaded. */
    @Entity(primaryKeys = {"userId", "albumNo"})
    public static class Album {
        @NonNull
        public String userId = "";
        public int albumNo;
    }

    @Dao
    public interface AlbumDao {
        @Query("SELECT * FROM Album WHERE userId = :userId AND albumNo = :albumNo")
        Album findAlbum(String userId, int albumNo);
    }
}
