/*
 * Opens category_new from the launcher intent, waits for the banner, then prints the visible
 * categories and the banner unit to stdout, giving a text-only run of the first screen.
 */
package com.synovik.quiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The app's start (README), not a test: Robolectric, the host here, starts category_new from its
// launcher intent with the extra id from -Did (1 = play, 10 = high scores, as `am start --ei id 1`),
// runs its looper until the banner is in (30 s at most), and prints what the screen shows.
// Surefire leaves it out of the plain test run.
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A non-numeric -Did makes Integer.parseInt throw before the screen opens; without -Did no
        // id extra is sent.
        if (System.getProperty("id") != null) {
            launch.putExtra("id", Integer.parseInt(System.getProperty("id")));
        }
        category_new screen = Robolectric.buildActivity(category_new.class, launch).setup().get();
        FrameLayout adm = screen.findViewById(R.id.adm);
        // 300 rounds of a 100 ms sleep followed by idling the main looper give the 30 s cap, and
        // the loop stops as soon as adm has a child.
        for (int tries = 0; adm.getChildCount() == 0 && tries < 300; tries++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int number = 1; number <= 39; number++) {
            Button group = screen.findViewById(app.getResources().getIdentifier("b_group" + number, "id", app.getPackageName()));
            // Hidden buttons are skipped, while disabled ones still print with a (disabled) mark.
            if (group.getVisibility() == View.VISIBLE) {
                System.out.println("Category: " + group.getText() + (group.isEnabled() ? "" : " (disabled)"));
            }
        }
        // Prints none when no banner arrived within the wait.
        System.out.println("Banner ad unit: " + (adm.getChildCount() == 0 ? "none" : ((AdView) adm.getChildAt(0)).getAdUnitId()));
    }
}
