/*
 * Drives the game's SoundManager and the paulscode SoundSystem behind it, using sound files
 * written at test time. A short silent WAV is loaded once as "test/beep1.wav" and then played as
 * "test.beep". A minimal silent Ogg Vorbis stream is assembled with jogg to check the music codec
 * the game registers. Several tests read SoundManager's private static fields, soundSystem,
 * initialized and the per-instance nextSourceId, by reflection. They use these to find the source
 * the last one-shot sound went to, and to check that a failed link leaves shutdown harmless. After
 * each test the sound volume goes back to full and entity sounds are stopped.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.jcraft.jogg.Buffer;
import com.jcraft.jogg.Packet;
import com.jcraft.jogg.Page;
import com.jcraft.jogg.StreamState;

import net.minecraft.client.Minecraft;
import paulscode.sound.ICodec;
import paulscode.sound.SoundSystem;
import paulscode.sound.SoundSystemConfig;
import testutil.TestGame;

class SoundManagerTest {

    static Minecraft mc;
    static File dir;

    @BeforeAll
    static void start() throws IOException {
        mc = TestGame.get();
        dir = Files.createTempDirectory("sound").toFile();
        // The file is written and loaded once for the whole class. The tests play it as
        // "test.beep", so the trailing digit and the extension are dropped from the name.
        mc.sndManager.loadSoundEffect("test/beep1.wav", wav(new File(dir, "beep1.wav"), 800));
    }

    @AfterEach
    void restoreVolume() {
        mc.gameSettings.soundVolume = 1.0F;
        mc.sndManager.stopEntitySounds();
    }

    /** A mono 8 kHz 16-bit WAV file of the given number of silent frames. */
    static File wav(File file, int frames) throws IOException {
        // The format is 8000 Hz, 16 bits, one channel, signed and little-endian, so each frame
        // takes 2 bytes and 800 frames give 1600 zero bytes.
        AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
        AudioSystem.write(new AudioInputStream(new java.io.ByteArrayInputStream(new byte[frames * 2]), format, frames),
                AudioFileFormat.Type.WAVE, file);
        return file;
    }

    /**
     * A silent mono 8 kHz Ogg Vorbis stream: the three headers (one 2-entry codebook, a floor 1
     * without partitions, a residue 0, one mapping and one short-block mode), then one-byte audio
     * packets whose floor is unused. Each packet after the first decodes to 128 samples.
     */
    static byte[] silentOgg(int audioPackets) {
        Buffer id = header(1);
        // The values go into jogg's bit buffer, and each write gives the value and then its width
        // in bits.
        id.write(0, 32); id.write(1, 8); id.write(8000, 32); id.write(0, 32); id.write(0, 32); id.write(0, 32);
        id.write(8, 4); id.write(8, 4); id.write(1, 1);
        Buffer comment = header(3);
        comment.write(0, 32); comment.write(0, 32); comment.write(1, 1);
        Buffer setup = header(5);
        int[] fields = {
            0, 8, 0x564342, 24, 1, 16, 2, 24, 0, 1, 0, 1, 0, 5, 0, 5, 0, 4, // one codebook
            0, 6, 0, 16,                                                     // time domain
            0, 6, 1, 16, 0, 5, 0, 2, 8, 4,                                   // floor 1
            0, 6, 0, 16, 0, 24, 0, 24, 0, 24, 0, 6, 0, 8, 0, 3, 0, 1,        // residue 0
            0, 6, 0, 16, 0, 1, 0, 1, 0, 2, 0, 8, 0, 8, 0, 8,                 // mapping
            0, 6, 0, 1, 0, 16, 0, 16, 0, 8,                                  // mode
            1, 1};
        // fields holds pairs of a value and its bit width, written into the setup header in order.
        for (int i = 0; i < fields.length; i += 2) setup.write(fields[i], fields[i + 1]);
        byte[][] headers = {bytes(id), bytes(comment), bytes(setup)};
        StreamState stream = new StreamState();
        stream.init(1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Page page = new Page();
        int count = audioPackets + 3;
        for (int i = 0; i < count; i++) {
            Packet p = new Packet();
            // Packets 0 to 2 are the three headers, and every later packet is a single zero byte
            // of audio.
            p.packet_base = i < 3 ? headers[i] : new byte[1];
            p.bytes = p.packet_base.length;
            p.b_o_s = i == 0 ? 1 : 0;
            p.e_o_s = i == count - 1 ? 1 : 0;
            p.packetno = i;
            // Audio packet i has a granule position of (i - 3) * 128. For 10 audio packets the
            // last, i = 12, ends at 1152, or 9 × 128.
            p.granulepos = i < 3 ? 0 : (i - 3) * 128L;
            stream.packetin(p);
            // The stream is flushed after the first header, after the last header and after the
            // last packet. This puts the first header on a page of its own and the other two
            // headers on one page before any audio.
            if (i == 0 || i == 2 || i == count - 1) {
                while (stream.flush(page) != 0) {
                    out.write(page.header_base, page.header, page.header_len);
                    out.write(page.body_base, page.body, page.body_len);
                }
            }
        }
        return out.toByteArray();
    }

    private static Buffer header(int type) {
        Buffer b = new Buffer();
        b.writeinit();
        b.write(type, 8);
        for (char c : "vorbis".toCharArray()) b.write(c, 8);
        return b;
    }

    private static byte[] bytes(Buffer b) {
        // Only the bytes written are kept; the buffer behind them may be longer.
        return java.util.Arrays.copyOf(b.buffer(), b.bytes());
    }

    static SoundSystem soundSystem() throws ReflectiveOperationException {
        Field field = SoundManager.class.getDeclaredField("soundSystem");
        field.setAccessible(true);
        // soundSystem is static, which is why get takes null.
        return (SoundSystem) field.get(null);
    }

    @Test
    void entitySoundPlaysThroughTheLibraryAndStops() {
        // The volume and pitch are nonzero, and the last argument is false.
        mc.sndManager.playEntitySound("test.beep", mc.player, 0.5F, 1.2F, false);
        assertTrue(mc.sndManager.isPlayingEntitySound(mc.player));
        mc.sndManager.stopEntitySound(mc.player);
        assertFalse(mc.sndManager.isPlayingEntitySound(mc.player));
    }

    @Test
    void musicStreamDecodesThroughTheCodecTheGameRegistered() throws IOException {
        File music = new File(dir, "calm.mus");
        try (FileOutputStream out = new FileOutputStream(music)) {
            out.write(silentOgg(10));
        }
        ICodec codec = SoundSystemConfig.getCodec(music.getName());
        assertInstanceOf(JOrbisUrlCodec.class, codec);
        assertTrue(codec.initialize(music.toURI().toURL()));
        byte[] pcm = codec.readAll();
        codec.cleanup();
        // 10 audio packets, of which 9 decode to 128 samples each, at 2 bytes per 16-bit mono
        // sample, give 2304 bytes.
        assertEquals(9 * 128 * 2, pcm.length);
        assertEquals(8000.0F, codec.getAudioFormat().getSampleRate());
    }

    @Test
    void notOggDecodesToNothing() throws IOException {
        File bad = new File(dir, "bad.ogg");
        // One hundred zero bytes have no Ogg page in them. initialize still succeeds, and only
        // readAll gives null.
        Files.write(bad.toPath(), new byte[100]);
        ICodec codec = SoundSystemConfig.getCodec(bad.getName());
        assertTrue(codec.initialize(bad.toURI().toURL()));
        assertNull(codec.readAll());
    }

    @Test
    void loudSoundsReachFurtherButPlayAtMostFullVolume() throws Exception {
        mc.gameSettings.soundVolume = 0.5F;
        mc.sndManager.playSound("test.beep", 1, 2, 3, 2.0F, 1.0F);
        SoundSystem system = soundSystem();
        SoundSystem.Source loud = lastOneShot(system);
        // A volume of 2.0 doubles the reach to 32, yet the source's volume is the setting 0.5
        // alone. So the request is held to full volume before the setting scales it.
        assertEquals(32.0F, loud.distance);
        assertTrue(loud.priority);
        assertEquals(0.5F, loud.volume);
        mc.sndManager.playUnpositionedSound("test.beep", 0.8F, 1.0F);
        SoundSystem.Source flat = lastOneShot(system);
        assertEquals(0.1F, flat.volume, 1e-6);
        // An unpositioned sound has no attenuation, so it is heard the same wherever the listener
        // is.
        assertEquals(0, flat.attenuation);
    }

    @Test
    void zeroVolumeOrUnknownNamePlaysNothing() {
        mc.gameSettings.soundVolume = 0.0F;
        // Each of the three calls must start nothing: one with the setting at zero, one with a
        // name that was never loaded, and one with a volume of zero.
        mc.sndManager.playEntitySound("test.beep", mc.player, 1.0F, 1.0F, false);
        assertFalse(mc.sndManager.isPlayingEntitySound(mc.player));
        mc.gameSettings.soundVolume = 1.0F;
        mc.sndManager.playEntitySound("test.none", mc.player, 1.0F, 1.0F, false);
        assertFalse(mc.sndManager.isPlayingEntitySound(mc.player));
        mc.sndManager.playEntitySound("test.beep", mc.player, 0.0F, 1.0F, false);
        assertFalse(mc.sndManager.isPlayingEntitySound(mc.player));
    }

    @Test
    void queuedSoundWaitsForItsDelay() throws Exception {
        SoundSystem system = soundSystem();
        SoundSystem.Source before = lastOneShot(system);
        // The last argument is a delay of 2. After the first tick the last source is the same
        // object; after the second tick a new source has been used.
        mc.sndManager.queueSound("test.beep", 0, 0, 0, 1.0F, 1.0F, 2);
        mc.sndManager.tickPendingSounds();
        assertSame(before, lastOneShot(system));
        mc.sndManager.tickPendingSounds();
        assertNotSame(before, lastOneShot(system));
    }

    @Test
    void aLinkThatFailsLeavesTheLibraryUnlinkedSoShuttingDownSkipsIt() throws Exception {
        Field linked = SoundManager.class.getDeclaredField("initialized");
        Field system = SoundManager.class.getDeclaredField("soundSystem");
        linked.setAccessible(true);
        system.setAccessible(true);
        Object running = system.get(null);
        linked.set(null, false);
        // initialized is set to false and soundSystem to null, as if the library had never linked.
        // The saved system is put back in finally, so the other tests keep working.
        system.set(null, null);
        try {
            SoundManager manager = new SoundManager();
            // setGameSettings with null is expected to try the link and leave initialized false;
            // shutdown must then not throw.
            manager.setGameSettings(null);
            assertFalse(linked.getBoolean(null));
            assertDoesNotThrow(manager::shutdown);
        } finally {
            system.set(null, running);
            linked.set(null, true);
        }
    }

    /** The source the last one-shot sound went to. */
    private static SoundSystem.Source lastOneShot(SoundSystem system) throws ReflectiveOperationException {
        Field field = SoundManager.class.getDeclaredField("nextSourceId");
        field.setAccessible(true);
        // One-shot sources are named "sound_" followed by the manager's nextSourceId, so this
        // looks up the source used most recently.
        return system.getSource("sound_" + field.get(TestGame.get().sndManager));
    }
}
