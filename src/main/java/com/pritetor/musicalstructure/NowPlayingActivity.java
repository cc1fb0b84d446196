/*
 * Shows the song picked in the grid by reading the artwork id, title and artist from the launching
 * intent's extras. Each view is filled only when its extra is present. The Up button in the action
 * bar goes back to the grid.
 */
package com.pritetor.musicalstructure;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

public class NowPlayingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_now_playing);
        Intent i = getIntent();

        setTitle(R.string.now_playing);
        if (i != null) {
            if (i.hasExtra("icon")) {
                ImageView nowPlayingIcon = findViewById(R.id.now_playing);
                // hasExtra already guarantees the key exists, so the default of 0 applies only if
                // the extra holds a non-int value.
                nowPlayingIcon.setImageResource(i.getIntExtra("icon", 0));
            }

            if (i.hasExtra("song_name")) {
                TextView songName = findViewById(R.id.song_name_now_playing);
                songName.setText(i.getStringExtra("song_name"));
            }

            if (i.hasExtra("artist_name")) {
                TextView artistName = findViewById(R.id.artist_name_now_playing);
                artistName.setText(i.getStringExtra("artist_name"));
            }
        }
    }

    // Setting back button click event
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Going back instead of starting a new activity returns to the existing grid instance.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        // Returns true for every item, so no selection ever reaches the superclass handler, and
        // only home triggers an action.
        return true;
    }
}
