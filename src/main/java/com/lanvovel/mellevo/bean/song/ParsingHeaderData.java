/*
 * Fetches the title of the track a radio stream is playing by asking for inline ICY metadata and
 * reading the first metadata block. getTrackDetails opens a connection, skips the audio bytes
 * before the block, reads the block, and splits its StreamTitle value at " - " into TrackData's
 * artist and title. A missing or empty piece yields a TrackData with empty strings, while I/O
 * failures propagate as IOException.
 */
package com.lanvovel.mellevo.bean.song;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the current track from a radio stream's ICY metadata ("StreamTitle='Artist - Title';").
 */
public class ParsingHeaderData {

    public static class TrackData {
        public String artist = "";
        public String title = "";
    }

    private static final Pattern STREAM_TITLE = Pattern.compile("StreamTitle='(.*?)';");

    public TrackData getTrackDetails(URL streamUrl) throws IOException {
        URLConnection connection = streamUrl.openConnection();
        // The header must be set before getInputStream connects; without it the server sends no
        // icy-metaint and the method returns an empty result.
        connection.setRequestProperty("Icy-MetaData", "1");
        TrackData trackData = new TrackData();
        try (InputStream stream = connection.getInputStream()) {
            // A missing or non-numeric header gives 0, which returns the empty result.
            int metaInterval = connection.getHeaderFieldInt("icy-metaint", 0);
            if (metaInterval <= 0) return trackData;
            // The metadata block follows metaInterval bytes of audio; its first byte is its length
            // in 16-byte units.
            long skipped = 0;
            while (skipped < metaInterval) {
                long n = stream.skip(metaInterval - skipped);
                // skip may return 0 before the end of the stream; a single read then tells a stall
                // from the end, and counts one byte when it succeeds.
                if (n <= 0) {
                    if (stream.read() < 0) return trackData;
                    n = 1;
                }
                skipped += n;
            }
            // At end of stream read returns -1, giving -16, which the next check treats like an
            // empty block; a length byte of 2 gives a 32-byte buffer.
            int length = stream.read() * 16;
            if (length <= 0) return trackData;
            byte[] metadata = new byte[length];
            int read = 0;
            while (read < length) {
                int n = stream.read(metadata, read, length - read);
                // An early end keeps the bytes read so far, and only those are decoded.
                if (n < 0) break;
                read += n;
            }
            Matcher matcher = STREAM_TITLE.matcher(new String(metadata, 0, read, StandardCharsets.UTF_8));
            if (matcher.find()) {
                String streamTitle = matcher.group(1);
                // "Artist - Song" has its dash at index 6 and splits into "Artist" and "Song"; a
                // title without " - " leaves artist empty.
                int dash = streamTitle.indexOf(" - ");
                if (dash >= 0) {
                    trackData.artist = streamTitle.substring(0, dash).trim();
                    trackData.title = streamTitle.substring(dash + 3).trim();
                } else {
                    trackData.title = streamTitle.trim();
                }
            }
        }
        return trackData;
    }
}
