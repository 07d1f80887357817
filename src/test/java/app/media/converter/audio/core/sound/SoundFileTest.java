/*
 * Robolectric tests of SoundFile.create and writeFile on tones made by TestMedia. The first
 * decodes a 4 s tone and checks progress, frame count, gains and byte offsets, then writes a part.
 * The second checks that a cancelling callback or a non-audio file gives null.
 */
package app.media.converter.audio.core.sound;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.TestMedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SoundFileTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void decodesFourSecondsIntoGainsAndWritesThePartBetweenFrames() throws Exception {
        File tone = TestMedia.tone("cut-source.mp3", 4);
        // A one-element array lets the lambda update it, and the -1 start lets the first progress
        // value pass.
        double[] last = {-1};
        SoundFile sound = SoundFile.create(tone.getPath(), f -> {
            // Progress must never go backwards, and the final value reported must be exactly 1.0.
            assertTrue(f >= last[0]);
            last[0] = f;
            return true;
        });
        double framesPerSecond = (double) sound.getSampleRate() / sound.getSamplesPerFrame();
        assertEquals(1.0, last[0], 0);
        assertEquals(4.0, sound.getNumFrames() / framesPerSecond, 0.1);
        assertEquals(sound.getNumFrames(), sound.getFrameGains().length);
        // A 440 Hz tone at ffmpeg's default level peaks near 4096: the gain is its square root.
        assertEquals(64, sound.getFrameGains()[sound.getNumFrames() / 2], 4);
        // The middle frame must start near the middle of the file, within 2% of its length.
        assertEquals(tone.length() / 2.0, sound.frameToByteOffset(sound.getNumFrames() / 2), tone.length() / 50.0);

        File part = new File(folder.getRoot(), "part.mp3");
        // Starts one second in and spans two seconds of frames, rounded to whole frames, which is
        // why the result lasts 2 s.
        sound.writeFile(part, (int) Math.round(framesPerSecond), (int) Math.round(2 * framesPerSecond), "128k");
        assertEquals(2.0, TestMedia.duration(part), 0.1);
    }

    @Test
    public void cancelledOrUnreadableGivesNull() throws Exception {
        File tone = TestMedia.tone("cancelled.mp3", 1);
        // A callback returning false stops decoding, and create then gives null rather than a
        // partial sound.
        assertNull(SoundFile.create(tone.getPath(), f -> false));
        File text = folder.newFile("notes.txt");
        // An empty text file also gives null instead of an exception.
        assertNull(SoundFile.create(text.getPath(), f -> true));
    }
}
