/*
 * Holds a song title, an artist name and the drawable resource id of its artwork. Instances have
 * no setters, and only classes in this package can call the constructor.
 */
package com.pritetor.musicalstructure;

public class Music {
    private String songName;

    private String artistName;

    /**
     * An R.drawable id that is loaded into the grid cell and forwarded as the "icon" extra.
     */
    private int drawableId;

    Music(String songName, String artistName, int drawableId) {
        this.songName = songName;
        this.artistName = artistName;
        this.drawableId = drawableId;

    }

    public String getSongName() {
        return songName;
    }

    public String getArtistName() {
        return artistName;
    }

    public int getDrawableId() {
        return drawableId;
    }

}
