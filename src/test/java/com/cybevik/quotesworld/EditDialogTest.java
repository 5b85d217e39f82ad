package com.cybevik.quotesworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.github.dhaval2404.imagepicker.ImagePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EditDialogTest {

    @Test
    public void editDialogTakesAPickedPictureAndSharesTheComposition() throws Exception {
        MainActivity activity = MainScreen.start();
        MainScreen.openCategory(activity, "Hope").getChildAt(0).findViewById(R.id.btEditImage).performClick();
        MainScreen.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Hope is a waking dream.", ((EditText) dialog.findViewById(R.id.txtDetailsRow)).getText().toString());
        ImageView picture = dialog.findViewById(R.id.imageVEdit);
        assertEquals(R.drawable.item_bg_image1, shadowOf(picture.getDrawable()).getCreatedFromResId());

        dialog.findViewById(R.id.btnLike).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(ImagePicker.REQUEST_CODE, pick.requestCode);

        Drawable before = picture.getDrawable();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertSame(before, picture.getDrawable());
        Uri picked = Uri.parse("android.resource://com.cybevik.quotesworld/" + R.drawable.item_bg_image7);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(R.drawable.item_bg_image7, shadowOf(picture.getDrawable()).getCreatedFromResId());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dialog.findViewById(R.id.btnShare).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        QuoteActionsTest.assertPng(new File(activity.getCacheDir(), "images/shared_image.png"));

        dialog.findViewById(R.id.btnCloseDlg).performClick();
        assertFalse(dialog.isShowing());
    }
}
