/*
 * Callback that reports a clicked favourites item as an int.
 */
package com.cybevik.quotesworld.Interfaces;

public interface FavourateItemClick {
    void onItemClik(int clikedItem);
}
