/*
 * Callback that reports a clicked list item as an int.
 */
package com.cybevik.quotesworld.Interfaces;

public interface RecycleItemClik {
    void onItemCliked(int clikedItem);
}
