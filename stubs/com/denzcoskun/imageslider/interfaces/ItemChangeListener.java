package com.denzcoskun.imageslider.interfaces;

/**
 * Stand-in for the image slider's change listener (see ImageSlider): hears each change of the
 * shown slide.
 */
public interface ItemChangeListener {
    void onItemChanged(int position);
}
