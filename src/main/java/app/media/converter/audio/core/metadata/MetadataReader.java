/*
 * Reads the tags once, in the constructor, into public fields. artist stays null when the file has
 * none or can't be read, while title falls back to the file's name.
 */
package app.media.converter.audio.core.metadata;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import java.io.File;

/**
 * The title and artist a song's tags give; a song without a title is named by its file.
 */
public class MetadataReader {
    public String title;
    public String artist;

    public MetadataReader(Context context, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
            retriever.release();
        } catch (Exception e) {
            // The retriever can't read the file: it has no tags to give.
        }
        if (title == null || title.isEmpty()) {
            String name = new File(path).getName();
            // Cuts at the last dot only: track.01.mp3 gives track.01, and a name without a dot is
            // kept whole.
            title = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        }
    }
}
