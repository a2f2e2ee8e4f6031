/*
 * Base for the app's screens: on attach it caches the hosting MainActivity, the application, the
 * activity-scoped view model, the shared LayoutHelper and the activity's binding, so subclasses
 * and their listeners reach them as plain fields.
 */
package ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import api.ApiResponse;
import databinding.ActivityMainBinding;
import helper.LayoutHelper;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.ZenderenApplication;
import io.zenderen.zenderen.activity.MainActivity;

public class BaseFragment extends Fragment {
    public MainActivity activity;
    public ZenderenApplication application;
    /** One view model, shared with MainActivity, is all three. */
    public MainViewModel headerViewModel, userViewModel, albumViewModel;
    public LayoutHelper layoutHelper;
    public ActivityMainBinding activityBinding;
    public DisposableSingleObserver<ApiResponse> requestDisposable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only MainActivity may host these fragments, or the cast throws.
        activity = (MainActivity) requireActivity();
        application = (ZenderenApplication) activity.getApplication();
        headerViewModel = userViewModel = albumViewModel = new ViewModelProvider(activity).get(MainViewModel.class);
        layoutHelper = activity.layoutHelper;
        activityBinding = activity.binding;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping a pending request keeps its callback from running on a destroyed fragment.
        if (requestDisposable != null) requestDisposable.dispose();
    }
}
