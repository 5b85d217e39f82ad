package com.denzcoskun.imageslider.constants;

import android.widget.ImageView;

/**
 * Stand-in for the image slider's scale types (see ImageSlider): how a slide fills the slider.
 */
public enum ScaleTypes {
    FIT(ImageView.ScaleType.FIT_XY);

    public final ImageView.ScaleType scaleType;

    ScaleTypes(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
