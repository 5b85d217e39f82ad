package com.cybevik.quotesworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevik.quotesworld.Modals.ItemModal;
import com.cybevik.quotesworld.ui.Details.DetailsViewModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static List<String> shownCategories(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++)
            names.add(((ItemModal) grid.getAdapter().getItem(i)).getItemType());
        return names;
    }

    /**
     * The filter works on a thread of its own and hands its result to the main thread.
     */
    private static void search(MainActivity activity, String text, int expectedCount) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.editSearch)).setText(text);
        GridView grid = activity.findViewById(R.id.gridCategories);
        for (int i = 0; i < 200 && grid.getAdapter().getCount() != expectedCount; i++) {
            Thread.sleep(10);
            MainScreen.idle();
        }
    }

    @Test
    public void categoriesShowAndSearchNarrowsThem() throws Exception {
        MainActivity activity = MainScreen.start();
        GridView grid = activity.findViewById(R.id.gridCategories);
        assertEquals("Home", MainScreen.title(activity));
        assertEquals(List.of("Hope", "Love", "Glory"), shownCategories(grid));
        assertEquals("Love", ((TextView) grid.getChildAt(1).findViewById(R.id.txtCatName)).getText().toString());

        search(activity, "lO", 2);
        assertEquals(List.of("Love", "Glory"), shownCategories(grid));
        search(activity, "", 3);
        assertEquals(List.of("Hope", "Love", "Glory"), shownCategories(grid));
    }

    @Test
    public void categoryTapShowsItsQuotesOnTheDefaultBackground() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("myPref", Context.MODE_PRIVATE)
                .edit().putInt("def_back", 5).commit();
        MainActivity activity = MainScreen.start();
        RecyclerView quotes = MainScreen.openCategory(activity, "Love");
        assertEquals("Love", MainScreen.title(activity));
        assertEquals(2, quotes.getChildCount());
        for (int i = 0; i < 2; i++) {
            TextView quote = quotes.getChildAt(i).findViewById(R.id.txtDetailsRow);
            assertEquals(i == 0 ? "Love conquers all." : "Love is patient.", quote.getText().toString());
            assertEquals(R.drawable.item_bg_image5, shadowOf(quote.getBackground()).getCreatedFromResId());
        }

        MainScreen.back(activity);
        assertEquals("Home", MainScreen.title(activity));
        assertEquals(3, ((GridView) activity.findViewById(R.id.gridCategories)).getAdapter().getCount());
        // The closed details screen no longer listens for lists.
        assertFalse(new ViewModelProvider(activity).get(DetailsViewModel.class).getList().hasObservers());
    }

    @Test
    public void bundledQuotesLoadFromTheAsset() throws Exception {
        JSONObject quotes = new JSONObject(GeneralHelper.loadJSONFromAsset(RuntimeEnvironment.getApplication()));
        assertTrue(quotes.getJSONObject("Life").length() > 0);
    }
}
