/*
 * Lets the user pick a default quote language and a background image, then hands both back to the
 * activity that started it. onCreate builds a 29-slide carousel and wires the language radio group
 * to swap the sample quote and hint texts and set defLang. The slider's change listener keeps the
 * shown slide's index in selectedImage. getDefaults runs last, so checking the stored language
 * fires the radio listener that is already registered. Pressing OK returns defLang as "def_lang"
 * and selectedImage as "def_back" in a RESULT_OK intent and finishes.
 */
package com.cybevik.quotesworld.Actvities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cybevik.quotesworld.GeneralHelper;
import com.cybevik.quotesworld.R;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemChangeListener;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;

public class DefaultScreenSelectionActivity extends AppCompatActivity {
    ImageSlider imageSlider;
    RadioGroup radioGroup;
    TextView textView;
    TextView txtImageInfo;
    /**
     * Same order as GeneralHelper.colors, so slide index i names the same drawable as colors[i];
     * for example, index 1 is item_bg_image12 in both.
     */
    ArrayList imageList;
    TextView textDesultInfo;
    ImageView btnOk;

    /**
     * Index of the slide on screen, sent back as "def_back"; it stays 0, the first slide, if the
     * slider never reports a change.
     */
    int selectedImage = 0;
    /**
     * Language key returned as "def_lang"; "english" is also what GeneralHelper.getDefualtLanguge
     * falls back to.
     */
    String defLang = "english";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_defult_screen);
        getSupportActionBar().setTitle("");

        imageList = new ArrayList<>();
        imageList.add(new SlideModel(R.drawable.item_bg_image1, "", ScaleTypes.FIT));
        imageList.add(new SlideModel(R.drawable.item_bg_image12, "", ScaleTypes.FIT));
        imageList.add(new SlideModel(R.drawable.item_bg_image2, "", ScaleTypes.FIT));
        imageList.add(new SlideModel(R.drawable.item_bg_image3, "", ScaleTypes.FIT));
        imageList.add(new SlideModel(R.drawable.item_bg_image4, "", ScaleTypes.FIT));
        imageList.add(new SlideModel(R.drawable.item_bg_image5, "", ScaleTypes.FIT));
        imageList.add(new SlideModel(R.drawable.item_bg_image6, "", ScaleTypes.FIT));
        imageList.add(new SlideModel(R.drawable.item_bg_image7, "", ScaleTypes.FIT));
        imageList.add(new SlideModel(R.drawable.item_bg_image8, "", ScaleTypes.FIT));
        imageList.add(new SlideModel(R.drawable.item_bg_image9, "", ScaleTypes.FIT));
        imageList.add(new SlideModel(R.drawable.item_bg_image10, "", ScaleTypes.FIT));
        imageList.add(new SlideModel(R.drawable.item_bg_image11, "", ScaleTypes.FIT));
        imageList.add(new SlideModel(R.drawable.item_bg_image12, "", ScaleTypes.FIT));
        imageList.add(new SlideModel(R.drawable.item_bg_image13, "", ScaleTypes.FIT));
        imageList.add(new SlideModel(R.drawable.item_bg_image14, "", ScaleTypes.FIT));
        imageList.add(new SlideModel(R.drawable.item_bg_image15, "", ScaleTypes.FIT));
        imageList.add(new SlideModel(R.drawable.item_bg_image16, "", ScaleTypes.FIT));
        imageList.add(new SlideModel(R.drawable.item_bg_image17, "", ScaleTypes.FIT));
        imageList.add(new SlideModel(R.drawable.item_bg_image18, "", ScaleTypes.FIT));
        imageList.add(new SlideModel(R.drawable.item_bg_image19, "", ScaleTypes.FIT));
        imageList.add(new SlideModel(R.drawable.item_bg_image20, "", ScaleTypes.FIT));
        imageList.add(new SlideModel(R.drawable.item_bg_image21, "", ScaleTypes.FIT));
        imageList.add(new SlideModel(R.drawable.item_bg_image22, "", ScaleTypes.FIT));
        imageList.add(new SlideModel(R.drawable.item_bg_image23, "", ScaleTypes.FIT));
        imageList.add(new SlideModel(R.drawable.item_bg_image24, "", ScaleTypes.FIT));
        imageList.add(new SlideModel(R.drawable.item_bg_image25, "", ScaleTypes.FIT));
        imageList.add(new SlideModel(R.drawable.item_bg_image26, "", ScaleTypes.FIT));
        imageList.add(new SlideModel(R.drawable.item_bg_image27, "", ScaleTypes.FIT));
        imageList.add(new SlideModel(R.drawable.item_bg_image28, "", ScaleTypes.FIT));

        imageSlider = findViewById(R.id.image_slider);
        imageSlider.setImageList(imageList);
        // Auto-advances the carousel; tapping a slide stops it (see the click listener) so the
        // user can settle on one.
        imageSlider.startSliding(500);
        textView = findViewById(R.id.textPoetry);
        txtImageInfo = findViewById(R.id.txtImageInfo);
        textDesultInfo = findViewById(R.id.textDesultInfo);
        radioGroup = findViewById(R.id.radioGroupLanguage);
        // Any checked id other than R.id.radioButton takes the Urdu branch, so a further button
        // added to the group would also select it.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.radioButton) {
                    textView.setText("Happiness is not by chance \n but by choice\n\n --------\n JIM ROHIN");
                    defLang = "english";
                    txtImageInfo.setText("Slide left and right to change background");
                    textDesultInfo.setText("Choose your default language and background");
                }
                else {
                    textView.setText("ڈوبنا ہی پڑتا ہے، ابھرنے سے پہلے \nغروب ہونے کا مطلب زوال نہیں ہوتا۔۔");
                    txtImageInfo.setText("پس منظر تبدیل کرنے کیلئے دائیں اور بائیں سلائڈ کریں");
                    textDesultInfo.setText("اپنی ترجیحی زبان اور پس منظر کا انتخاب کریں");
                    // This is the value stored for Urdu; getDefaults only compares against
                    // "english", so any other stored value re-checks radioButton2.
                    defLang = "اردو";

                }
            }
        });

        imageSlider.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemSelected(int i) {
                imageSlider.stopSliding();
            }
        });

        imageSlider.setItemChangeListener(new ItemChangeListener() {
            @Override
            public void onItemChanged(int i) {
                // Runs on each slide change the slider reports, so OK appears once the carousel
                // moves and selectedImage tracks the slide on screen.
                btnOk.setVisibility(View.VISIBLE);
                selectedImage = i;
            }
        });

        btnOk = findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent has no target; it only carries the result back, which SplashActivity
                // reads in onActivityResult under request 2222.
                Intent intent = new Intent();
                intent.putExtra("def_lang", defLang);
                intent.putExtra("def_back", selectedImage);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Must follow the listener setup above, because radioGroup.check triggers
        // onCheckedChanged, which fills the sample texts and defLang for the stored language.
        getDefaults();
    }

    void getDefaults() {
        // getDefualtLanguge returns "english" when nothing is stored, so a first run preselects
        // radioButton.
        if (GeneralHelper.getDefualtLanguge(this).equals("english")) {
            radioGroup.check(R.id.radioButton);
        }else {
            radioGroup.check(R.id.radioButton2);

        }
        GeneralHelper.getDefualtBackground(this);
    }
}
