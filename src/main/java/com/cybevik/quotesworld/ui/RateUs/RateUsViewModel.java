package com.cybevik.quotesworld.ui.RateUs;

import androidx.lifecycle.ViewModel;

/**
 * Base of the app's plain view models.
 */
public class RateUsViewModel extends ViewModel {
}
