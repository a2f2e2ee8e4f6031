package io.zenderen.zenderen.models;

import com.google.gson.annotations.SerializedName;

public class User {
    @SerializedName("can_access_unreleased")
    public boolean canAccessUnreleased;
}
