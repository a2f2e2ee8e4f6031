package io.zenderen.zenderen.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import api.ApiRepository;

public class AlbumViewModel extends AndroidViewModel {
    public final ApiRepository repository;

    public AlbumViewModel(Application application) {
        super(application);
        repository = new ApiRepository(application);
    }
}
