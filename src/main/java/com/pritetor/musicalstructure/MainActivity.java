/*
 * Builds a fixed playlist of ten songs and shows it in a grid through MusicAdapter, which renders
 * each cell and starts the now-playing screen when a cell's play button is tapped. The activity
 * also adds an options menu whose credits item opens a dialog with a single dismissing button.
 */
package com.pritetor.musicalstructure;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle(R.string.playlist);


        GridView musicGrid = findViewById(R.id.gridview);


        // The list is rebuilt on every onCreate, including after a rotation, and the order of
        // these adds is the order of the grid cells.
        List<Music> musicList = new ArrayList<>();
        musicList.add(new Music("Dusk till dawn", "Zayn Mallik", R.drawable.dusk_till_dawn));
        musicList.add(new Music("Castle of glass", "Linkin Park", R.drawable.castle_of_glass));
        musicList.add(new Music("Don't let me down", "Chainsmokers", R.drawable.dont_let_me_down));
        musicList.add(new Music("Faded", "Alan Walker", R.drawable.faded));
        musicList.add(new Music("Ignite", "Alan Walker", R.drawable.ignite));
        musicList.add(new Music("Girls like you", "Maroon 5", R.drawable.girls_like_you));
        musicList.add(new Music("The Nights", "Avicii", R.drawable.the_nights));
        musicList.add(new Music("Radioactive", "Imagine Dragons", R.drawable.radio_active));
        musicList.add(new Music("Take my breath away", "Alesso", R.drawable.take_my_breath_away));
        musicList.add(new Music("We don't talk anymore", "Charlie Puth", R.drawable.we_dont_talk_anymore));

        // The activity is passed twice: as the Context used for inflation and Glide, and as the
        // MainActivity the adapter needs to build an Activity scene transition.
        MusicAdapter adapter = new MusicAdapter(this, musicList, this);

        musicGrid.setAdapter(adapter);

    }

    // Showing options menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    // Setting options menu items click events
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.menu_item_credits) {
            createCreditsDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Simple credits dialog
     */
    private void createCreditsDialog() {
        // The dialog is built and shown on each credits click. Nothing holds a reference to it, so
        // the OK button or a normal cancel is what closes it.
        new AlertDialog.Builder(this)
                .setTitle(R.string.credits)
                .setMessage(R.string.credits_message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    // Positive button closes the dialog
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }
}
