/*
 * Opens the details screen first, then hands the "Love" category from the database root to the
 * screen's view model, and checks that the list, already on screen, then lays out two rows.
 */
package com.cybevik.quotesworld;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevik.quotesworld.Actvities.ShowDetailsActvity;
import com.cybevik.quotesworld.Actvities.ShowDetailsViewModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A class of its own: androidx keeps the first test's Application for every AndroidViewModel made
 * later in the same JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowDetailsTest {

    @Test
    public void listSetAfterTheScreenOpenedShows() throws Exception {
        MainScreen.start();
        ShowDetailsActvity details = Robolectric.buildActivity(ShowDetailsActvity.class).setup().get();
        // Keyed on the activity, so this returns the model the activity itself gets for this class
        // instead of a new one.
        final ShowDetailsViewModel model = new ViewModelProvider(details).get(ShowDetailsViewModel.class);
        FirebaseDatabase.getInstance().getReference().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Only the child keyed "Love" is passed on; a tree without that key leaves the
                // list empty.
                for (DataSnapshot category : dataSnapshot.getChildren())
                    if (category.getKey().equals("Love"))
                        model.setList(category);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) { }
        });
        // The database answers by posting to the main looper, so onDataChange has to have run by
        // here before the rows are counted.
        MainScreen.idle();
        RecyclerView quotes = details.findViewById(R.id.recycleDetails);
        assertEquals(2, quotes.getChildCount());
    }
}
