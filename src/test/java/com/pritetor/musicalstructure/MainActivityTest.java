/*
 * Robolectric tests that run MainActivity through its lifecycle and check four things: its
 * launcher entry, the song grid, the play button's hand-off to NowPlayingActivity and the Credits
 * menu dialog. Before each test, newGlide resets the image loader so that its callbacks post to
 * the current main looper. Each test then builds a fresh activity with start(). The grid test
 * expects SONGS to match the adapter positions one to one. The play test relies on position 2
 * carrying the dont_let_me_down drawable and the extras icon, song_name and artist_name.
 */
package com.pritetor.musicalstructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Expected title and artist for each grid position, in adapter order; the array length is also
     * the expected item count, so a song added to the grid needs a row here in the same place.
     */
    private static final String[][] SONGS = {
            {"Dusk till dawn", "Zayn Mallik"}, {"Castle of glass", "Linkin Park"},
            {"Don't let me down", "Chainsmokers"}, {"Faded", "Alan Walker"}, {"Ignite", "Alan Walker"},
            {"Girls like you", "Maroon 5"}, {"The Nights", "Avicii"}, {"Radioactive", "Imagine Dragons"},
            {"Take my breath away", "Alesso"}, {"We don't talk anymore", "Charlie Puth"}};

    /**
     * Glide is one per process, but each test gets a new main looper: loads that an earlier test
     * left pending would never deliver, so every test starts with a new Glide.
     */
    @Before
    public void newGlide() throws Exception {
        // tearDown is not public, so it is fetched by reflection and invoked statically with a
        // null receiver; if it is renamed or removed, getDeclaredMethod throws and every test
        // fails before it starts.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    private MainActivity start() {
        // setup() runs create, start, postCreate, resume and visible, so the returned activity has
        // its layout attached and its grid laid out.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launcherStartsMainActivityTitledPlaylist() throws Exception {
        // The launcher activity is resolved from the manifest rather than named, and asSubclass
        // throws ClassCastException if it is not MainActivity or a subclass of it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.pritetor.musicalstructure");
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(launcher.asSubclass(MainActivity.class), launch)
                .setup().get();
        assertEquals("Playlist", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void gridShowsTheTenSongsInOrderWithTheirCovers() throws InterruptedException {
        MainActivity activity = start();
        GridView grid = activity.findViewById(R.id.gridview);
        ListAdapter adapter = grid.getAdapter();
        assertEquals(SONGS.length, adapter.getCount());
        for (int i = 0; i < SONGS.length; i++) {
            // Passing a null convertView makes the adapter inflate a new card each time, so the
            // check does not depend on which children the grid has laid out.
            View card = adapter.getView(i, null, grid);
            assertTrue(card instanceof MySquareCard);
            assertEquals(SONGS[i][0], ((TextView) card.findViewById(R.id.song_name)).getText().toString());
            assertEquals(SONGS[i][1], ((TextView) card.findViewById(R.id.artist_name)).getText().toString());
        }
        // The cover is read from the grid's own first child, the view attached during setup,
        // rather than from the detached cards built above.
        ImageView cover = grid.getChildAt(0).findViewById(R.id.song_background);
        // The image arrives through the main looper, so the loop sleeps 50 ms and drains the
        // looper up to 100 times, about 5 seconds at most, and stops as soon as a drawable is set.
        for (int i = 0; i < 100 && cover.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(cover.getDrawable());
    }

    @Test
    public void playButtonOpensNowPlayingWithThatSong() {
        MainActivity activity = start();
        GridView grid = activity.findViewById(R.id.gridview);
        // Position 2 is the third row of SONGS, so the extras must match that row and its
        // drawable.
        View card = grid.getAdapter().getView(2, null, grid);
        card.findViewById(R.id.play_button_grid_item).performClick();

        // Under Robolectric the click launches nothing; the shadow records the intent, and the
        // test reads it back.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NowPlayingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(R.drawable.dont_let_me_down, started.getIntExtra("icon", 0));
        assertEquals("Don't let me down", started.getStringExtra("song_name"));
        assertEquals("Chainsmokers", started.getStringExtra("artist_name"));
    }

    @Test
    public void creditsItemShowsDialogThatOkClosesAndOtherItemsGoToTheSuperclass() {
        MainActivity activity = start();
        // An id the activity does not handle must return false, as the superclass does here, and
        // must not show any dialog.
        assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.copy)));
        assertNull(ShadowDialog.getLatestDialog());

        RoboMenu menu = new RoboMenu(activity);
        // The menu is inflated onto a RoboMenu first, so that findItem returns the real Credits
        // item with its title.
        activity.onCreateOptionsMenu(menu);
        assertEquals("Credits", menu.findItem(R.id.menu_item_credits).getTitle().toString());

        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.menu_item_credits)));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // AppCompat dialogs put the title in the support library's alertTitle view, not in a
        // framework id.
        assertEquals("Credits", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(activity.getString(R.string.credits_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The button dismisses the dialog through a posted message, so the looper is idled before
        // isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
