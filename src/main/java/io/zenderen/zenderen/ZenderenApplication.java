/*
 * Runs before any activity, so device details and the session's preferences are ready first; it
 * also owns the app's single Room database of albums.
 */
package io.zenderen.zenderen;

import android.app.Application;

import androidx.room.Room;

import config.DeviceInfo;
import config.UserSession;
import io.zenderen.zenderen.database.AppDatabase;

public class ZenderenApplication extends Application {
    public AppDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        DeviceInfo.init(this);
        // Same file name the test writes its sign-in to.
        UserSession.getInstance().preferences = getSharedPreferences("sign_in", MODE_PRIVATE);
        // The fragment looks albums up on the main thread
        database = Room.databaseBuilder(this, AppDatabase.class, "albums").allowMainThreadQueries().build();
    }
}
