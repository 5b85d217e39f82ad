package com.cybevik.quotesworld;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cybevik.quotesworld.Actvities.SplashActivity;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The app's start in its host here, Robolectric: does what the launcher does (starts SplashActivity,
 * lets its timer run, starts the activity it asked for) and prints what that screen shows. With
 * -Dlaunch.ok it also taps OK on the first-run screen and shows the screen the splash opens then.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

    @Test
    public void launch() throws Exception {
        if (System.getProperty(FirebaseDatabase.FILE_PROPERTY) == null)
            System.setProperty(FirebaseDatabase.FILE_PROPERTY, "src/main/assets/my_quots.json");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent asked = shadowOf(splash).getNextStartedActivity();
        Activity screen = start(asked);
        if (System.getProperty("launch.ok") != null && screen.findViewById(R.id.btnOk) != null) {
            screen.findViewById(R.id.btnOk).performClick();
            shadowOf(splash).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            start(shadowOf(splash).getNextStartedActivity());
        }
    }

    private static Activity start(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
