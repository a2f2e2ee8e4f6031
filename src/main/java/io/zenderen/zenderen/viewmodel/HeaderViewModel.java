package io.zenderen.zenderen.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.zenderen.zenderen.models.HeaderInfo;

public class HeaderViewModel extends ViewModel {
    public final MutableLiveData<HeaderInfo> header = new MutableLiveData<>();

    public void setHeader(HeaderInfo headerInfo) {
        header.setValue(headerInfo);
    }
}
