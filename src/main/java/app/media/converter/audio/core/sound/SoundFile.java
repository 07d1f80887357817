/*
 * Builds a loudness profile of a song by having FFmpeg convert it to a temporary 16-bit mono WAV,
 * parsing that WAV's chunks and reducing every 1152 samples to one gain. create is the only way in
 * and runs the whole decode before returning. The getters then give the frame count, sample rate
 * and gains. writeFile cuts a range of frames from the original file through FFmpeg, turning
 * frames into seconds with the sample rate read from the WAV.
 */
package app.media.converter.audio.core.sound;

import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

/**
 * A song as frames of a fixed number of samples (as an mp3's), each with its gain: the square root
 * of its loudest sample. The song is decoded through FFmpeg to 16-bit mono PCM, and parts of it are
 * written through FFmpeg too.
 */
public class SoundFile {

    public interface ProgressListener {
        /** Gets the share decoded so far (0 to 1); returning false stops the decoding. */
        boolean reportProgress(double fractionComplete);
    }

    /**
     * Matched against the lower-cased text after the last dot of the file name.
     */
    private static final String[] EXTENSIONS = {"mp3", "wav", "flac", "m4a", "aac", "ogg", "opus", "amr", "3gp", "3gpp", "wma"};
    private static final int SAMPLES_PER_FRAME = 1152;

    private final File inputFile;
    private int sampleRate;
    private int numFrames;
    private int[] frameGains;

    private SoundFile(File inputFile) {
        this.inputFile = inputFile;
    }

    /**
     * Decodes the file at path. Returns null for an extension it can't read or when the listener
     * stops it; throws when the file is missing or FFmpeg can't decode it.
     */
    public static SoundFile create(String path, ProgressListener listener) throws IOException {
        File file = new File(path);
        String name = file.getName().toLowerCase(Locale.US);
        // A name with no dot is compared whole, since lastIndexOf gives -1 and substring(0) keeps
        // everything.
        if (!Arrays.asList(EXTENSIONS).contains(name.substring(name.lastIndexOf('.') + 1))) {
            return null;
        }
        if (!file.isFile()) {
            throw new FileNotFoundException(path);
        }
        SoundFile soundFile = new SoundFile(file);
        return soundFile.decode(listener) ? soundFile : null;
    }

    private boolean decode(ProgressListener listener) throws IOException {
        // A listener that declines at 0 stops the work before FFmpeg runs.
        if (!listener.reportProgress(0)) {
            return false;
        }
        File wav = File.createTempFile("decoded", ".wav");
        try {
            // -y overwrites the empty temp file that createTempFile made. -vn drops video, -ac 1
            // mixes to one channel, and pcm_s16le gives the 16-bit little-endian samples readWav
            // expects.
            int code = FFmpeg.execute(new String[]{"-y", "-i", inputFile.getPath(), "-vn", "-ac", "1",
                    "-c:a", "pcm_s16le", wav.getPath()});
            if (code != 0) {
                throw new IOException("FFmpeg can't decode " + inputFile + " (" + code + ")");
            }
            try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(wav)))) {
                return readWav(in, listener);
            }
        } finally {
            // Runs on success, failure and cancel alike, so no decoded WAV is left behind.
            wav.delete();
        }
    }

    /** Reads the WAV's chunks up to its samples, then the samples frame by frame. */
    private boolean readWav(DataInputStream in, ProgressListener listener) throws IOException {
        // Skips the RIFF header: the RIFF id, the size and the WAVE id, four bytes each.
        in.skipBytes(12);
        long dataSize;
        while (true) {
            String id = new String(readBytes(in, 4), "US-ASCII");
            // Chunk sizes are little-endian and unsigned, hence the byte swap and the mask to a
            // long.
            long size = Integer.reverseBytes(in.readInt()) & 0xFFFFFFFFL;
            if (id.equals("data")) {
                dataSize = size;
                break;
            }
            // A chunk of odd size is followed by a pad byte, so one more byte is skipped. A file
            // with no data chunk ends in an EOFException from readFully.
            byte[] chunk = readBytes(in, (int) (size + (size & 1)));
            if (id.equals("fmt ")) {
                // The sample rate sits at bytes 4 to 7 of the fmt chunk, after the format and
                // channel count, and is read little-endian.
                sampleRate = (chunk[4] & 0xFF) | (chunk[5] & 0xFF) << 8 | (chunk[6] & 0xFF) << 16 | (chunk[7] & 0xFF) << 24;
            }
        }
        long samples = dataSize / 2;
        // Rounds up so a partial last frame counts: 44100 samples give (44100 + 1151) / 1152 = 39
        // frames, the last with 324 samples.
        numFrames = (int) ((samples + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME);
        frameGains = new int[numFrames];
        byte[] buffer = new byte[SAMPLES_PER_FRAME * 2];
        for (int frame = 0; frame < numFrames; frame++) {
            // The last frame reads only what is left; in that example, 88200 bytes minus 38 full
            // frames of 2304 bytes leave 648.
            int length = (int) Math.min(buffer.length, dataSize - (long) frame * buffer.length);
            in.readFully(buffer, 0, length);
            int peak = 0;
            for (int i = 0; i < length; i += 2) {
                // The low byte is unsigned and the high byte signed, and the cast to short gives
                // the sample. Its absolute value can reach 32768, so gains run from 0 to 181.
                peak = Math.max(peak, Math.abs((short) ((buffer[i] & 0xFF) | buffer[i + 1] << 8)));
            }
            frameGains[frame] = (int) Math.sqrt(peak);
            // Reports after every hundredth frame (100, 200, ...) rather than after each one, and
            // stops as soon as the listener declines.
            if (frame % 100 == 99 && !listener.reportProgress((double) (frame + 1) / numFrames)) {
                return false;
            }
        }
        return listener.reportProgress(1);
    }

    private static byte[] readBytes(DataInputStream in, int count) throws IOException {
        byte[] bytes = new byte[count];
        in.readFully(bytes);
        return bytes;
    }

    public int getNumFrames() {
        return numFrames;
    }

    public int getSamplesPerFrame() {
        return SAMPLES_PER_FRAME;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int[] getFrameGains() {
        return frameGains;
    }

    /** Where in the file the frame starts, taking the file's bytes as spread evenly over its frames. */
    public int frameToByteOffset(int frame) {
        // Scales linearly by frame index, multiplying in long before the division. For example, a
        // 3,000,000-byte file of 1000 frames puts frame 250 at 750,000.
        return (int) (inputFile.length() * frame / numFrames);
    }

    /**
     * Writes the frames from startFrame on, numFrames of them, in the format of outFile's extension
     * and at the bitrate given as FFmpeg takes it, e.g. "128k".
     */
    public void writeFile(File outFile, int startFrame, int numFrames, String bitrate) throws IOException {
        // -ss before -i makes FFmpeg seek in the input before reading it, and -vn keeps the output
        // audio-only.
        int code = FFmpeg.execute(new String[]{"-y", "-ss", seconds(startFrame), "-i", inputFile.getPath(),
                "-t", seconds(numFrames), "-vn", "-b:a", bitrate, outFile.getPath()});
        if (code != 0) {
            throw new IOException("FFmpeg can't write " + outFile + " (" + code + ")");
        }
    }

    private String seconds(int frames) {
        // For example, 100 frames at 44100 Hz are 115200 / 44100 = 2.612 seconds; Locale.US keeps
        // the decimal point that FFmpeg parses.
        return String.format(Locale.US, "%.3f", (double) frames * SAMPLES_PER_FRAME / sampleRate);
    }
}
