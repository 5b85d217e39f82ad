/*
 * Shows a splash screen for three seconds, then routes by the "def_set" flag in the "myPref"
 * preferences. Without the flag it opens DefaultScreenSelectionActivity for a result under request
 * code 2222. onActivityResult then stores the chosen language and background, sets the flag and
 * moves to MainActivity. With the flag set it goes straight to MainActivity.
 */
package com.cybevik.quotesworld.Actvities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.cybevik.quotesworld.GeneralHelper;
import com.cybevik.quotesworld.MainActivity;
import com.cybevik.quotesworld.R;
import com.cybevik.quotesworld.ui.home.HomeViewModel;

public class SplashActivity extends AppCompatActivity {

    HomeViewModel homeViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // 3000 ms in total with 1000 ms ticks; onTick does nothing, so only onFinish acts.
        new CountDownTimer(3000, 1000){

            @Override
            public void onTick(long l) { }

            @Override
            public void onFinish() {

                // The lookup default is false, so the flag reads false until a successful
                // selection sets it in onActivityResult.
                if (!getSharedPreferences("myPref", MODE_PRIVATE).getBoolean("def_set",false)) {
                    SplashActivity.this.startActivityForResult(new Intent(SplashActivity.this, DefaultScreenSelectionActivity.class), 2222);

                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    SplashActivity.this.finish();
                }

            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 2222 proceeds.
        if (resultCode == RESULT_OK && requestCode == 2222) {
            GeneralHelper.saveDefaultLanguageAndBackground(this,data.getStringExtra("def_lang"),data.getIntExtra("def_back", R.drawable.item_bg_image1));
            startActivity(new Intent(this,MainActivity.class));
            // commit() writes the flag synchronously, so a restart right after this skips the
            // selection screen.
            SharedPreferences.Editor preferences = getSharedPreferences("myPref", MODE_PRIVATE).edit();
            preferences.putBoolean("def_set", true);
            preferences.commit();
            SplashActivity.this.finish();
        }
    }
}
