package io.zenderen.zenderen.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/** An album that a user has downloaded. */
@Entity(primaryKeys = {"userId", "albumNo"})
public class Album {
    @NonNull
    public String userId = "";
    public int albumNo;
}
