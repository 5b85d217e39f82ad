/*
 * Static helpers shared across the app: a table of background drawables, clipboard copy, rendering
 * a view into a bitmap to save or share, storing the default language and background in the
 * "myPref" preferences, and reading a JSON asset. Saving and sharing both start from
 * getBitmapFromView and write a PNG. saveImageToExternal writes to a "Quotes World" folder on
 * external storage and saveImageToCatche to the cache; each returns a FileProvider uri, or null on
 * an IOException. savingImageFileName is the one piece of shared state: saveImageToExternal sets
 * it and saveImage passes it to the media scanner.
 */
package com.cybevik.quotesworld;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GeneralHelper {
    /**
     * Path of the last external save attempt; it is set before the write, so after a failure it
     * still names the file that was tried.
     */
    public static String savingImageFileName = "";
    /**
     * No range check: a position outside 0 to 28 throws ArrayIndexOutOfBoundsException.
     */
    public static int getBackGroundColor(int position) {
        return colors[position];
    }
    /**
     * 29 drawable ids in the same order as the slider list in DefaultScreenSelectionActivity, so a
     * stored slide index picks the same image here; positions 1 and 12 both hold item_bg_image12.
     */
    public static int[] colors ={
            R.drawable.item_bg_image1,
            R.drawable.item_bg_image12,
            R.drawable.item_bg_image2,
            R.drawable.item_bg_image3,
            R.drawable.item_bg_image4,
            R.drawable.item_bg_image5,
            R.drawable.item_bg_image6,
            R.drawable.item_bg_image7,
            R.drawable.item_bg_image8,
            R.drawable.item_bg_image9,
            R.drawable.item_bg_image10,
            R.drawable.item_bg_image11,
            R.drawable.item_bg_image12,
            R.drawable.item_bg_image13,
            R.drawable.item_bg_image14,
            R.drawable.item_bg_image15,
            R.drawable.item_bg_image16,
            R.drawable.item_bg_image17,
            R.drawable.item_bg_image18,
            R.drawable.item_bg_image19,
            R.drawable.item_bg_image20,
            R.drawable.item_bg_image21,
            R.drawable.item_bg_image22,
            R.drawable.item_bg_image23,
            R.drawable.item_bg_image24,
            R.drawable.item_bg_image25,
            R.drawable.item_bg_image26,
            R.drawable.item_bg_image27,
            R.drawable.item_bg_image28,
    };
    public static void CopyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "Copied Text" is only the clip's descriptive label; what gets pasted is the given text.
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "Text Copied", Toast.LENGTH_SHORT).show();

    }
    /**
     * saveImageToExternal must run before scanFile because it sets savingImageFileName, the path
     * handed to the scanner. When the write fails, nothing is scanned and "Image Not Saved" shows.
     */
    public static void saveImage(Context context, View view) {
        Bitmap bitmap = getBitmapFromView(view);
        if (saveImageToExternal(context, bitmap) == null) {
            Toast.makeText(context, "Image Not Saved", Toast.LENGTH_SHORT).show();
            return;
        }
        // The scan makes the new file visible to gallery apps; its callback only logs the path and
        // uri.
        MediaScannerConnection.scanFile(context,
                new String[]{savingImageFileName}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });
        Toast toast = Toast.makeText(context, "Image Saved Successfully", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0 );
        toast.show();
    }
    /**
     * The image goes to the app cache and is exposed through FileProvider. The read-permission
     * flag lets the receiving app open the content uri. When the image can't be written, nothing
     * is sent and "Image Not Shared" shows.
     */
    public static void shareImage(Context context, View view)
    {
        Bitmap b = getBitmapFromView(view);
        Uri uri = saveImageToCatche(context, b);
        if (uri == null) {
            Toast.makeText(context, "Image Not Shared", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("image/png");
        context.startActivity(shareIntent);

    }
    /**
     * Needs a laid-out view: Bitmap.createBitmap throws IllegalArgumentException when the width or
     * height is 0, for example before the first layout pass.
     */
    public static Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable =view.getBackground();
        if (bgDrawable!=null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        }   else{
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }
    /**
     * Always writes images/shared_image.png in the cache, so each share overwrites the last one.
     * getUriForFile needs a provider declared under packageName + ".fileprovider" that covers this
     * folder; otherwise it throws IllegalArgumentException, which the IOException catch does not
     * take.
     */
    public static Uri saveImageToCatche(Context context, Bitmap bitmap) {
        File imagesFolder = new File(context.getCacheDir(), "images");
        Uri uri = null;
        try {
            imagesFolder.mkdirs();
            File file = new File(imagesFolder, "shared_image.png");
            FileOutputStream stream = new FileOutputStream(file);
            // The quality value 90 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
            stream.flush();
            stream.close();
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IOException e) {
            // on failure the returned uri stays null
        }
        return uri;
    }
    /**
     * Each call writes a new file named from System.currentTimeMillis(), for example ".../Quotes
     * World/12345.png", so saves only collide when two land in the same millisecond. Any
     * IOException makes it return null, which saveImage turns into the "Image Not Saved" toast.
     */
    public static Uri saveImageToExternal (Context context, Bitmap bitmap){
        File pictureFileDir = new File(Environment.getExternalStorageDirectory().toString() + "/Quotes World");
        Uri uri = null;
        try {
            if (!pictureFileDir.exists()) {
                pictureFileDir.mkdirs();
            }
            savingImageFileName = pictureFileDir.getPath() + "/" + System.currentTimeMillis() + ".png";
            File file  = new File(savingImageFileName);// create a new file
            FileOutputStream out = new FileOutputStream(file);// put into your desire folder
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }catch (IOException e) {
            Log.d("Exception write file  ", e.getMessage());
            }
        return uri;
    }

    /**
     * commit() writes synchronously, so the values are on disk before the caller moves on.
     */
    public static void saveDefaultLanguageAndBackground(Context context,String lang, int colorPosition) {
        SharedPreferences.Editor editor = context.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit();
        editor.putString("def_lang", lang);
        editor.putInt("def_back", colorPosition);
        editor.commit();
    }
    /**
     * Falls back to "english" when nothing is stored, which is also the radio default in
     * DefaultScreenSelectionActivity.
     */
    public static String getDefualtLanguge(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        return preferences.getString("def_lang", "english");
    }
    /**
     * Falls back to 0, the first entry of colors.
     */
    public static int getDefualtBackground(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        return preferences.getInt("def_back", 0);
    }

    /**
     * Reads the whole "my_quots.json" asset as UTF-8, or returns null on an IOException. The
     * buffer is sized from available() and filled by one read, which relies on the asset stream
     * reporting its full length.
     */
    public static String loadJSONFromAsset(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("my_quots.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        }
        catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
