/*
 * Process-wide singleton over the sign_in preferences that ZenderenApplication assigns; each
 * getter reads the stored value anew and returns a default when the key is missing.
 */
package config;

import android.content.SharedPreferences;

/** Sign-in, which is not part of this app, saves user_no, user_id and access_token. */
public class UserSession {
    private static final UserSession instance = new UserSession();
    /** Set when the app starts. */
    public SharedPreferences preferences;
    /**
     * Filled by UserInfoObserver from the user-info response; null before that.
     */
    public User user;

    public static UserSession getInstance() {
        return instance;
    }

    public int getUserNo() {
        return preferences.getInt("user_no", 0);
    }

    public String getUserId() {
        return preferences.getString("user_id", "");
    }

    public String getAccessToken() {
        return preferences.getString("access_token", "");
    }

    public static class User {
        public boolean canAccessUnreleased;
    }
}
