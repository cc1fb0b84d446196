/*
 * Robolectric tests for NowPlayingActivity, which shows the icon, song_name and artist_name extras
 * of its starting intent under a Now Playing title with an up arrow. Each test builds the activity
 * with start() from an explicit intent and then inspects its views. One test passes all three
 * extras, one passes none, and one presses home.
 */
package com.pritetor.musicalstructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NowPlayingActivityTest {

    private NowPlayingActivity start(Intent intent) {
        // setup() drives the activity to resumed and visible, so its views and action bar are
        // ready when this returns.
        return Robolectric.buildActivity(NowPlayingActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheSongItWasGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NowPlayingActivity.class)
                .putExtra("icon", R.drawable.faded)
                .putExtra("song_name", "Faded")
                .putExtra("artist_name", "Alan Walker");
        NowPlayingActivity activity = start(intent);

        assertEquals("Now Playing", activity.getSupportActionBar().getTitle().toString());
        ImageView cover = activity.findViewById(R.id.now_playing);
        // Robolectric's drawable shadow records the resource id it was created from, so the image
        // is compared by id rather than by pixels.
        assertEquals(R.drawable.faded, shadowOf(cover.getDrawable()).getCreatedFromResId());
        assertEquals("Faded", ((TextView) activity.findViewById(R.id.song_name_now_playing)).getText().toString());
        assertEquals("Alan Walker", ((TextView) activity.findViewById(R.id.artist_name_now_playing)).getText().toString());
    }

    @Test
    public void opensWithLayoutDefaultsWithoutExtras() {
        // With no extras the activity must still open, leaving the layout's empty texts and
        // missing image in place.
        NowPlayingActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), NowPlayingActivity.class));

        assertNull(((ImageView) activity.findViewById(R.id.now_playing)).getDrawable());
        assertEquals("", ((TextView) activity.findViewById(R.id.song_name_now_playing)).getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.artist_name_now_playing)).getText().toString());
    }

    @Test
    public void upArrowShowsAndLeavesTheScreen() {
        NowPlayingActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), NowPlayingActivity.class));

        // The up arrow is shown only when the DISPLAY_HOME_AS_UP bit is set in the action bar's
        // display options.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // clickMenuItem delivers the home id as a tap on the up arrow would, and that tap must
        // finish the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
