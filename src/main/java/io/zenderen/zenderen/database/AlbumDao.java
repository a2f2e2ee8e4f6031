package io.zenderen.zenderen.database;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface AlbumDao {
    @Query("SELECT * FROM Album WHERE userId = :userId AND albumNo = :albumNo")
    Album findAlbum(String userId, int albumNo);
}
