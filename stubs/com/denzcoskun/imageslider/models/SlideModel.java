package com.denzcoskun.imageslider.models;

import com.denzcoskun.imageslider.constants.ScaleTypes;

/**
 * Stand-in for the image slider's slide (see ImageSlider): a drawable and how it is scaled. The
 * title is not shown.
 */
public class SlideModel {
    private final int imagePath;
    private final ScaleTypes scaleType;

    public SlideModel(int imagePath, String title, ScaleTypes scaleType) {
        this.imagePath = imagePath;
        this.scaleType = scaleType;
    }

    public int getImagePath() {
        return imagePath;
    }

    public ScaleTypes getScaleType() {
        return scaleType;
    }
}
