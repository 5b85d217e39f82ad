/*
 * Holds the toolbar title shared across screens. It reads as "Home" until a title is set, and it
 * extends RateUsViewModel.
 */
package com.cybevik.quotesworld.ui;

import androidx.lifecycle.MutableLiveData;

import com.cybevik.quotesworld.ui.RateUs.RateUsViewModel;

public class MainViewModel extends RateUsViewModel {

    MutableLiveData<String> toolbarTitle = new MutableLiveData<>();

    public MutableLiveData<String> getToolbarTitle() {
        // A null value, including one set later through setToolbarTitle(null), becomes "Home"
        // again on the next read.
        if (toolbarTitle.getValue()==null)
            toolbarTitle.setValue("Home");
        return toolbarTitle;
    }

    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle.setValue(toolbarTitle);
    }

}
