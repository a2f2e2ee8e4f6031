package io.zenderen.zenderen.viewmodel;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import api.ApiRepository;
import api.ApiResponse;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class UserViewModel extends ViewModel {
    /** null when the request failed */
    public LiveData<ApiResponse> getUserInfo(Activity activity, int userNo, String token) {
        MutableLiveData<ApiResponse> userInfo = new MutableLiveData<>();
        new ApiRepository(activity).service.getUserInfo(token, userNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo::setValue, e -> userInfo.setValue(null));
        return userInfo;
    }
}
