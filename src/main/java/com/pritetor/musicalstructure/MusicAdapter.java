/*
 * Turns each Music into a grid cell, reusing recycled views and filling in the title, the artist
 * and the Glide-loaded artwork. It also wires the cell's play button to open NowPlayingActivity.
 * The click sends the song's fields as intent extras and pairs four of the cell's views with
 * transition names, so they animate into the new screen. The stored MainActivity supplies the
 * Activity that the scene transition requires.
 */
package com.pritetor.musicalstructure;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

public class MusicAdapter extends ArrayAdapter<Music> {
    private MainActivity mActivity;

    public MusicAdapter(@NonNull Context context, @NonNull List<Music> objects, MainActivity activity) {
        // Resource id 0 is acceptable because getView inflates its own layout and never relies on
        // ArrayAdapter's default view creation.
        super(context, 0, objects);
        this.mActivity = activity;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A recycled cell skips inflation. Every view below is rebound, so content left over from
        // the cell's previous position is overwritten.
        if (convertView == null) {
            // Inflates the music grid item
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.music_grid_item, parent, false);
        }

        // Declared final so the click listener can capture it. Each bind sets a new listener,
        // which replaces the one left from the recycled position.
        final Music currentMusic = getItem(position);

        if (currentMusic != null) {
            final TextView songName = convertView.findViewById(R.id.song_name);
            songName.setText(currentMusic.getSongName());

            final TextView artistName = convertView.findViewById(R.id.artist_name);
            artistName.setText(currentMusic.getArtistName());

            final ImageView songBackground = convertView.findViewById(R.id.song_background);
            Glide.with(getContext()).load(currentMusic.getDrawableId()).into(songBackground);

            final View playButton = convertView.findViewById(R.id.play_button_grid_item);
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), NowPlayingActivity.class);
                    // NowPlayingActivity reads these extras back by the same keys, so a key
                    // renamed here must be renamed there as well.
                    intent.putExtra("icon", currentMusic.getDrawableId());
                    intent.putExtra("song_name", currentMusic.getSongName());
                    intent.putExtra("artist_name", currentMusic.getArtistName());
                    // The second element of each pair is the transition name the scene transition
                    // uses to match this view with a view on the started screen.
                    Pair<View, String> p1 = Pair.create(songBackground, "music_icon");
                    Pair<View, String> p2 = Pair.create(playButton, "music_play_button");
                    Pair<View, String> p3 = Pair.create(songName, "song_name");
                    Pair<View, String> p4 = Pair.create(artistName, "artist_name");
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, p1, p2, p3, p4);

                    getContext().startActivity(intent, options.toBundle());

                }
            });
        }
        return convertView;
    }
}
