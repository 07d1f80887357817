/*
 * Produces real media for the Robolectric tests by running the ffmpeg and ffprobe programs found
 * on the PATH, and feeds the emulated device facts it cannot read from those files. video and tone
 * write a file and append a row to the static videos or audios list. They also register the file's
 * duration, and for video its size, with the MediaMetadataRetriever and MediaPlayer shadows. Store
 * answers MediaStore queries from those lists at query time. Call installMediaStore first in each
 * test, since it empties both lists and registers Store; probe and duration read results back
 * through ffprobe.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the device would know about its media: real files made with ffmpeg, the MediaStore rows that
 * point at them, and the metadata and player info Robolectric's media framework can't read itself.
 */
public final class TestMedia {

    /**
     * Each row follows Store.COLUMNS: id, title, path, display name, duration in ms and size in
     * bytes. The lists are static, so they outlive a test unless installMediaStore clears them.
     */
    static final List<Object[]> videos = new ArrayList<>();
    static final List<Object[]> audios = new ArrayList<>();

    private TestMedia() {
    }

    /** A clip of testsrc (and a sine tone when withAudio) in external storage, registered as a video. */
    public static File video(String name, int seconds, int width, int height, boolean withAudio) {
        // Files go under the emulated external storage; ffmpeg() makes the Movies folder when it
        // is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "Movies/" + name);
        // For video("clip.mp4", 4, 160, 120, true) the first input is
        // testsrc=size=160x120:rate=10:duration=4, which is 40 frames of test pattern.
        List<String> cmd = new ArrayList<>(Arrays.asList("-f", "lavfi", "-i",
                "testsrc=size=" + width + "x" + height + ":rate=10:duration=" + seconds));
        if (withAudio) {
            cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds));
        }
        // -shortest ends the output with the shorter input, so picture and tone share one length.
        cmd.addAll(Arrays.asList("-pix_fmt", "yuv420p", "-shortest"));
        ffmpeg(file, cmd);
        // Ids run 1, 2, 3 by list position. The regex drops only the last extension: "clip.mp4"
        // becomes "clip", "a.b.mp3" becomes "a.b", and a name without a dot is kept. length is
        // read after ffmpeg has run, so the size is the real file's.
        videos.add(new Object[]{videos.size() + 1, name.replaceAll("\\.[^.]*$", ""), file.getPath(),
                name, seconds * 1000L, file.length()});
        register(file, seconds, width, height);
        return file;
    }

    /** A sine tone as an mp3 in external storage, registered as an audio. */
    public static File tone(String name, int seconds) {
        File file = new File(Environment.getExternalStorageDirectory(), "Music/" + name);
        // No codec is given, so ffmpeg picks the format from the file name's extension; a ".mp3"
        // name gives an mp3.
        ffmpeg(file, Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds));
        audios.add(new Object[]{audios.size() + 1, name.replaceAll("\\.[^.]*$", ""), file.getPath(),
                name, seconds * 1000L, file.length()});
        // Zero width tells register to skip the picture keys.
        register(file, seconds, 0, 0);
        return file;
    }

    /** Registers the MediaStore provider that answers with the files made so far. */
    public static void installMediaStore() {
        // Clearing comes before the provider is set up, so a test never sees rows from an earlier
        // one. Files made afterwards still show, because query reads the lists on every call.
        videos.clear();
        audios.clear();
        // Robolectric creates Store and registers it under the MediaStore authority, so resolver
        // queries for MediaStore URIs reach it.
        Robolectric.setupContentProvider(Store.class, MediaStore.AUTHORITY);
    }

    static void register(File file, int seconds, int width, int height) {
        // The long multiply keeps large second counts from overflowing; 4 s gives "4000".
        String ms = String.valueOf(seconds * 1000L);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, ms);
        if (width > 0) {
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "" + width);
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "" + height);
            // Rotation is stored as 0, so readers treat the clip as upright.
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        }
        // The player shadow gets the same duration in ms, with a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()),
                new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
    }

    static void ffmpeg(File out, List<String> args) {
        // The folder is made first because ffmpeg does not create directories. The result is
        // ignored, so an existing folder is fine.
        out.getParentFile().mkdirs();
        // -nostdin keeps ffmpeg from reading the test's input, and -y lets a test overwrite an
        // existing file, as zeroLengthRangeIsHarmless does. The output path goes last, after all
        // options.
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-y", "-loglevel", "error"));
        cmd.addAll(args);
        cmd.add(out.getPath());
        run(cmd);
    }

    /** ffprobe's answer for one entry, e.g. "format=duration" or "stream=codec_type". */
    public static String probe(File file, String entries) {
        // noprint_wrappers and nokey leave only the values, one per line, so "stream=width,height"
        // on a 160x120 clip gives "160\n120". trim drops the final newline.
        return run(Arrays.asList("ffprobe", "-v", "error", "-show_entries", entries,
                "-of", "default=noprint_wrappers=1:nokey=1", file.getPath())).trim();
    }

    public static double duration(File file) {
        // An empty or non-numeric answer makes parseDouble throw a NumberFormatException.
        return Double.parseDouble(probe(file, "format=duration"));
    }

    static String run(List<String> cmd) {
        try {
            // stderr is merged into stdout so error text ends up in the failure message. All
            // output is read before waitFor, so a full pipe cannot stall the process.
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes());
            // A non-zero exit fails with the command and its output. AssertionError is not an
            // Exception, so the catch below lets it through unchanged.
            if (p.waitFor() != 0) {
                throw new AssertionError(cmd + " failed: " + out);
            }
            return out;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A read-only MediaStore: query serves the lists, insert and getType give null, and delete and
     * update change nothing and return 0.
     */
    public static class Store extends ContentProvider {
        static final String[] COLUMNS = {"_id", "title", "_data", "_display_name", "duration", "_size"};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(COLUMNS);
            // Only the URI path chooses the list: a path containing "/audio/" gets audios and
            // every other path gets videos. Projection, selection, arguments and sort order are
            // ignored, so callers always get all six columns and all rows in the order they were
            // made.
            for (Object[] row : uri.getPath().contains("/audio/") ? audios : videos) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
