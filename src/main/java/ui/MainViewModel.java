/*
 * Activity-scoped state shared by MainActivity and its fragments: the header LiveData and one
 * ApiRepository built from the Application context.
 */
package ui;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.ApiRepository;
import api.ApiResponse;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.models.HeaderInfo;

/** What MainActivity and its screens share. */
public class MainViewModel extends AndroidViewModel {
    public final MutableLiveData<HeaderInfo> header = new MutableLiveData<>();
    public final ApiRepository repository;

    public MainViewModel(Application application) {
        super(application);
        repository = new ApiRepository(application);
    }

    public void setHeader(HeaderInfo headerInfo) {
        // setValue must run on the main thread.
        header.setValue(headerInfo);
    }

    /** null when the request failed */
    public LiveData<ApiResponse> getUserInfo(Activity activity, int userNo, String token) {
        // A fresh LiveData per call carries just this request's outcome; an observer added late
        // still receives it.
        MutableLiveData<ApiResponse> userInfo = new MutableLiveData<>();
        // Runs the synchronous call on an io thread and delivers the result on the main thread,
        // where setValue is allowed.
        repository.service.getUserInfo(token, userNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo::setValue, e -> userInfo.setValue(null));
        return userInfo;
    }
}
