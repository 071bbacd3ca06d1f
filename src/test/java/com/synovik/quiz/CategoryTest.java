/*
 * Drives category_new under Robolectric and checks what it builds and does: 39 colour-coded
 * category buttons, a custom action bar, the menu, and what a click stores and starts depending on
 * the id extra (1 starts MainActivity, 10 starts Highscore, none starts nothing). Each test opens
 * the screen through open, finds buttons by resource name and reads the pick back from default
 * SharedPreferences and TinyDB. The @Before hook points HTTP at a proxy port with no listener so
 * the ad request fails, and one test instead runs AdLinkServer in its own JVM and points the proxy
 * at it.
 */
package com.synovik.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void nothingAnswersTheAds() throws Exception {
        // Runs AsyncTask work inline on the calling thread, so any such work the screen starts is
        // over by the time setup() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Binding port 0 takes a free port, and closing the socket before use leaves that port
        // with nothing listening, so proxied connections are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        System.setProperty("http.proxyHost", "localhost");
    }

    /**
     * setup() takes the activity through create, start and resume; a null id leaves the id extra
     * out entirely rather than sending a value.
     */
    private category_new open(Integer id) {
        Intent intent = new Intent(app, category_new.class);
        if (id != null) {
            intent.putExtra("id", id);
        }
        return Robolectric.buildActivity(category_new.class, intent).setup().get();
    }

    /**
     * Looks the button up by its resource name b_groupN, so number runs from 1 to 39 as the layout
     * names them.
     */
    private Button button(category_new screen, int number) {
        return screen.findViewById(app.getResources().getIdentifier("b_group" + number, "id", app.getPackageName()));
    }

    /**
     * The first child of the content frame is the one view that MainActivity and Highscore each
     * pass to setContentView.
     */
    private CharSequence shown(AppCompatActivity screen) {
        return ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText();
    }

    /**
     * A pick of button N must store index N-1 under sel_group and the text Group N, without the
     * arrow, under sel_group_name; button 30 stores 29 and Group 30. The default -1 makes a
     * missing write fail.
     */
    private void assertPicked(int number) {
        assertEquals(number - 1, PreferenceManager.getDefaultSharedPreferences(app).getInt("sel_group", -1));
        assertEquals("Group " + number, new TinyDB(app).getString("sel_group_name"));
    }

    /**
     * Throws if no banner was added, since getChildAt(0) then gives no AdView.
     */
    private String bannerUnit(category_new screen) {
        return ((AdView) ((FrameLayout) screen.findViewById(R.id.adm)).getChildAt(0)).getAdUnitId();
    }

    @Test
    public void opensTheCategoryScreenAndItsMenu() throws Exception {
        category_new screen = open(1);
        // colors is private, so it is read by reflection and button N is compared with entry N-1.
        Field colors = category_new.class.getDeclaredField("colors");
        colors.setAccessible(true);
        for (int number = 1; number <= 39; number++) {
            Button group = button(screen, number);
            assertEquals("Group " + number + "\u21db", group.getText().toString());
            assertEquals(Color.parseColor(((String[]) colors.get(screen))[number - 1]), ((ColorDrawable) group.getBackground()).getColor());
            // Only button 39 is hidden and only button 38 is disabled; every other button is
            // visible and enabled.
            assertEquals(number == 39 ? View.INVISIBLE : View.VISIBLE, group.getVisibility());
            assertEquals(number != 38, group.isEnabled());
        }
        ActionBar bar = screen.getSupportActionBar();
        // Only the custom-view flag is set, so the bar shows just the Quiz text view.
        assertEquals(ActionBar.DISPLAY_SHOW_CUSTOM, bar.getDisplayOptions());
        assertEquals("Quiz", ((TextView) bar.getCustomView()).getText().toString());

        // The settings item is consumed and gives true; an id that is not a menu item, here adm,
        // gives false.
        assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings)));
        assertFalse(screen.onOptionsItemSelected(new RoboMenuItem(R.id.adm)));
    }

    @Test
    public void pickingACategoryToPlayStartsTheQuizWithIt() {
        category_new screen = open(1);
        Intent started = null;
        // Each pair is a button number and the colour string that click must send as Group_color.
        for (Object[] pick : new Object[][]{{1, "#088A85"}, {30, "#868A08"}}) {
            int number = (Integer) pick[0];
            button(screen, number).performClick();
            assertPicked(number);
            // getNextStartedActivity removes the intent it returns, so each click's intent is
            // checked once.
            started = shadowOf(screen).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(number - 1, started.getIntExtra("Group", -1));
            assertEquals("Group " + number + "\u21db", started.getCharSequenceExtra("Group_name").toString());
            assertEquals(pick[1], started.getStringExtra("Group_color"));
        }
        // The last intent, from button 30, is replayed into MainActivity to check the name reaches
        // its screen with the arrow.
        MainActivity quiz = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        assertEquals("Group 30\u21db", shown(quiz).toString());
    }

    @Test
    public void pickingACategoryForHighScoresShowsItsScores() {
        category_new screen = open(10);
        Intent started = null;
        for (int number : new int[]{2, 27}) {
            button(screen, number).performClick();
            assertPicked(number);
            started = shadowOf(screen).getNextStartedActivity();
            assertEquals(Highscore.class.getName(), started.getComponent().getClassName());
        }
        Highscore scores = Robolectric.buildActivity(Highscore.class, started).setup().get();
        // Highscore reads the name from TinyDB rather than from the intent, so it shows the last
        // pick, Group 27, without the arrow.
        assertEquals("Group 27", shown(scores).toString());
    }

    @Test
    public void pickingWithoutAnIdStoresThePickAndStartsNothing() {
        category_new screen = open(null);
        for (int number : new int[]{3, 31}) {
            button(screen, number).performClick();
            assertPicked(number);
            // Without an id a click still stores the pick but starts nothing, so the queue stays
            // empty.
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }

    @Test
    public void theBannerCarriesTheUnitThatTheAdLinkServerAnswers() throws Exception {
        // Launches AdLinkServer.java from source in a separate JVM on port 0 so it takes a free
        // port; stderr is merged into stdout.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/AdLinkServer.java", "0")
                .redirectErrorStream(true).start();
        try {
            // Blocks until the server prints its startup line, whose last word is the port, and
            // replaces the closed port from @Before so this screen's ad request reaches the
            // server.
            String listening = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            System.setProperty("http.proxyPort", listening.substring(listening.lastIndexOf(' ') + 1));
            // The server echoes the ID it receives, so the banner's unit matching
            // banner_ad_unit_id shows that value made the round trip.
            assertEquals(app.getString(R.string.banner_ad_unit_id), bannerUnit(open(1)));
        } finally {
            // Runs in finally so the server JVM is stopped even when the assertion fails.
            server.destroy();
        }
    }

    @Test
    public void withNothingAnsweringTheScreenOpensWithNoBanner() {
        category_new screen = open(1);
        // With connections refused, no AdView is added and the buttons are still shown.
        assertEquals(0, ((FrameLayout) screen.findViewById(R.id.adm)).getChildCount());
        assertTrue(button(screen, 1).isShown());
    }
}
