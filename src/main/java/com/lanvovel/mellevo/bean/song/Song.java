/*
 * Immutable pair of a track's title and artist, set once in the constructor and read through
 * getters; neither value is checked for null.
 */
package com.lanvovel.mellevo.bean.song;

/**
 * The track the radio stream is playing.
 */
public class Song {

    private final String title;

    private final String artist;

    public Song(String title, String artist) {
        this.title = title;
        this.artist = artist;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }
}
