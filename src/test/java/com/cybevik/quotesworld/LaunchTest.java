package com.cybevik.quotesworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cybevik.quotesworld.Actvities.DefaultScreenSelectionActivity;
import com.cybevik.quotesworld.Actvities.SplashActivity;
import com.denzcoskun.imageslider.ImageSlider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private final SharedPreferences preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("myPref", Context.MODE_PRIVATE);

    private static SplashActivity splashAfterTimer() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    @Test
    public void firstRunChoiceIsSavedAndOpensMain() {
        SplashActivity splash = splashAfterTimer();
        ShadowActivity.IntentForResult asked = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(DefaultScreenSelectionActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(2222, asked.requestCode);

        DefaultScreenSelectionActivity choice = Robolectric.buildActivity(DefaultScreenSelectionActivity.class, asked.intent).setup().get();
        View btnOk = choice.findViewById(R.id.btnOk);
        assertEquals(View.INVISIBLE, btnOk.getVisibility());
        choice.findViewById(R.id.radioButton2).performClick();
        assertEquals("اپنی ترجیحی زبان اور پس منظر کا انتخاب کریں", ((TextView) choice.findViewById(R.id.textDesultInfo)).getText().toString());

        // The slides move on by themselves; a tap on the shown one stops them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, btnOk.getVisibility());
        ViewPager pager = (ViewPager) ((ImageSlider) choice.findViewById(R.id.image_slider)).getChildAt(0);
        assertEquals(1, pager.getCurrentItem());
        for (int i = 0; i < pager.getChildCount(); i++)
            pager.getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, pager.getCurrentItem());

        btnOk.performClick();
        assertTrue(choice.isFinishing());
        shadowOf(splash).receiveResult(asked.intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        assertEquals("اردو", preferences.getString("def_lang", null));
        assertEquals(1, preferences.getInt("def_back", -1));
        assertTrue(preferences.getBoolean("def_set", false));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterLaunchOpensMain() {
        preferences.edit().putBoolean("def_set", true).commit();
        SplashActivity splash = splashAfterTimer();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void cancelledChoiceSavesNothing() {
        SplashActivity splash = splashAfterTimer();
        Intent asked = shadowOf(splash).getNextStartedActivity();
        shadowOf(splash).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertFalse(preferences.contains("def_lang"));
        assertFalse(preferences.getBoolean("def_set", false));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
