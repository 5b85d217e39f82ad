package com.cybevik.quotesworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QuoteActionsTest {

    private static RecyclerView openFavourites(MainActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.actionFavourates);
        MainScreen.idle();
        assertEquals("Favourites", MainScreen.title(activity));
        return activity.findViewById(R.id.recycleDetails);
    }

    private static int shownResource(View view) {
        return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void likingPutsTheQuoteOnFavouritesAndLikingAgainRemovesIt() throws Exception {
        MainActivity activity = MainScreen.start();
        View row = MainScreen.openCategory(activity, "Love").getChildAt(1);
        assertEquals(R.drawable.icon_heart, shownResource(row.findViewById(R.id.imagLike)));
        row.findViewById(R.id.btnLike).performClick();
        assertEquals(R.drawable.icon_heart_filled, shownResource(row.findViewById(R.id.imagLike)));

        View favourite = openFavourites(activity).getChildAt(0);
        assertEquals("Love", ((TextView) favourite.findViewById(R.id.txtTitleFavourates)).getText().toString());
        assertEquals("Love is patient.", ((TextView) favourite.findViewById(R.id.txtFavouratesRow)).getText().toString());

        MainScreen.back(activity);
        row = ((RecyclerView) activity.findViewById(R.id.recycleDetails)).getChildAt(1);
        assertEquals(R.drawable.icon_heart_filled, shownResource(row.findViewById(R.id.imagLike)));
        row.findViewById(R.id.btnLike).performClick();
        assertEquals(R.drawable.icon_heart, shownResource(row.findViewById(R.id.imagLike)));
        assertEquals(0, openFavourites(activity).getChildCount());
    }

    @Test
    public void colourTappedOnAQuoteOrFavouriteIsKeptAndTheHeartRemovesIt() throws Exception {
        MainActivity activity = MainScreen.start();
        View row = MainScreen.openCategory(activity, "Hope").getChildAt(0);
        row.findViewById(R.id.txtDetailsRow).performClick();
        assertEquals(GeneralHelper.colors[1], shownResource(row.findViewById(R.id.txtDetailsRow)));
        row.findViewById(R.id.btnLike).performClick();

        View favourite = openFavourites(activity).getChildAt(0);
        assertEquals(GeneralHelper.colors[1], shownResource(favourite.findViewById(R.id.txtFavouratesRow)));
        favourite.findViewById(R.id.txtFavouratesRow).performClick();
        MainScreen.back(activity);
        favourite = openFavourites(activity).getChildAt(0);
        assertEquals(GeneralHelper.colors[2], shownResource(favourite.findViewById(R.id.txtFavouratesRow)));

        favourite.findViewById(R.id.btnLike).performClick();
        MainScreen.idle();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycleDetails)).getAdapter().getItemCount());
        MainScreen.back(activity);
        assertEquals(0, openFavourites(activity).getChildCount());
    }

    @Test
    public void copyShareAndSaveTheQuote() throws Exception {
        MainActivity activity = MainScreen.start();
        View row = MainScreen.openCategory(activity, "Glory").getChildAt(0);

        row.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Glory lies in trying.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Without the storage permission, share and save only ask for it.
        row.findViewById(R.id.btnShare).performClick();
        row.findViewById(R.id.btnSave).performClick();
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; )
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started.getAction());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row.findViewById(R.id.btnShare).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        Uri image = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.cybevik.quotesworld.fileprovider/images/shared_image.png", image.toString());
        assertPng(new File(activity.getCacheDir(), "images/shared_image.png"));

        row.findViewById(R.id.btnSave).performClick();
        File saved = new File(GeneralHelper.savingImageFileName);
        assertEquals("Quotes World", saved.getParentFile().getName());
        assertPng(saved);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));

        // A file where the folder belongs makes the write fail: nothing is scanned or called saved.
        saved.delete();
        saved.getParentFile().delete();
        saved.getParentFile().createNewFile();
        row.findViewById(R.id.btnSave).performClick();
        assertEquals(1, ShadowMediaScannerConnection.getSavedPaths().size());
        assertEquals("Image Not Saved", ShadowToast.getTextOfLatestToast());
    }

    static void assertPng(File file) throws Exception {
        byte[] start = Arrays.copyOf(Files.readAllBytes(file.toPath()), 4);
        assertEquals("\u0089PNG", new String(start, "ISO-8859-1"));
    }
}
