package com.denzcoskun.imageslider.interfaces;

/**
 * Stand-in for the image slider's tap listener (see ImageSlider): hears a tap on the shown slide.
 */
public interface ItemClickListener {
    void onItemSelected(int position);
}
