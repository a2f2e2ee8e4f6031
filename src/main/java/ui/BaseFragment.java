package ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import api.ApiResponse;
import databinding.ActivityMainBinding;
import helper.LayoutHelper;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.ZenderenApplication;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.viewmodel.AlbumViewModel;
import io.zenderen.zenderen.viewmodel.HeaderViewModel;
import io.zenderen.zenderen.viewmodel.UserViewModel;

public class BaseFragment extends Fragment {
    public FragmentActivity activity;
    public ZenderenApplication application;
    public HeaderViewModel headerViewModel;
    public UserViewModel userViewModel;
    public AlbumViewModel albumViewModel;
    public LayoutHelper layoutHelper;
    public ActivityMainBinding activityBinding;
    public DisposableSingleObserver<ApiResponse> requestDisposable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MainActivity mainActivity = (MainActivity) requireActivity();
        activity = mainActivity;
        application = (ZenderenApplication) mainActivity.getApplication();
        ViewModelProvider provider = new ViewModelProvider(mainActivity);
        headerViewModel = provider.get(HeaderViewModel.class);
        userViewModel = provider.get(UserViewModel.class);
        albumViewModel = provider.get(AlbumViewModel.class);
        layoutHelper = mainActivity.layoutHelper;
        activityBinding = mainActivity.binding;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestDisposable != null) requestDisposable.dispose();
    }
}
