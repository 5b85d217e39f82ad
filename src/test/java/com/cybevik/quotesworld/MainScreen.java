package com.cybevik.quotesworld;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Starts MainActivity over the tests' own quotes and walks its screens.
 */
final class MainScreen {
    static final String QUOTES = "{\"Hope\": {\"h1\": \"Hope is a waking dream.\"},"
            + " \"Love\": {\"l1\": \"Love conquers all.\", \"l2\": \"Love is patient.\"},"
            + " \"Glory\": {\"g1\": \"Glory lies in trying.\"}}";

    static MainActivity start() throws IOException {
        File quotes = File.createTempFile("quotes", ".json");
        Files.write(quotes.toPath(), QUOTES.getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, quotes.getPath());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String title(MainActivity activity) {
        return activity.getSupportActionBar().getTitle().toString();
    }

    /**
     * Taps the category's tile on the home screen and returns the list of its quotes.
     */
    static RecyclerView openCategory(MainActivity activity, String name) {
        GridView grid = activity.findViewById(R.id.gridCategories);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView txtCatName = grid.getChildAt(i).findViewById(R.id.txtCatName);
            if (txtCatName.getText().toString().equals(name))
                grid.getChildAt(i).performClick();
        }
        idle();
        return activity.findViewById(R.id.recycleDetails);
    }

    static void back(MainActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }
}
