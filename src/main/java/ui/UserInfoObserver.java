package ui;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;

import api.ApiResponse;
import config.UserSession;
import helper.ResponseHelper;

/**
 * Handles the user-info result: a null or error response shows the generic toast, and anything
 * else replaces UserSession.user.
 */
public class UserInfoObserver implements Observer<ApiResponse> {
    private final BaseFragment fragment;

    public UserInfoObserver(BaseFragment fragment, int action) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ApiResponse response) {
        if (response == null || ResponseHelper.isError(response)) {
            ResponseHelper.showError(fragment.activity);
        } else {
            Gson gson = new Gson();
            // data is Gson's untyped map, so a JSON-tree round trip binds its keys to User fields;
            // a missing key leaves canAccessUnreleased false.
            UserSession.getInstance().user = gson.fromJson(gson.toJsonTree(response.getData()), UserSession.User.class);
        }
    }
}
