/*
 * Callback that hands over a chosen image's Uri, which DialogQuoteEdit shows.
 */
package com.cybevik.quotesworld.Interfaces;

import android.net.Uri;

public interface ImageUriSender {
    void onSetImageUri(Uri imageUri);
}
