/*
 * Calls here change source state at once on the caller's thread, where the library queues each
 * call as a command for its own command thread.
 */
package paulscode.sound;

import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.sound.sampled.AudioFormat;

/**
 * Stand-in for the sound library's SoundSystem. Keeps each named source's state (file, position,
 * velocity, volume, pitch, looping) and the listener's. play() decodes the file through the codec
 * set for its extension (on a background thread) to learn its length; a non-looping source then
 * counts as playing until that time has passed. No audio is sent to a device.
 */
public class SoundSystem {
    /** One named source. */
    public static class Source {
        public final URL url;
        public final String filename;
        public final boolean priority;
        public final boolean streaming;
        public boolean looping;
        public float x, y, z, velocityX, velocityY, velocityZ;
        public float volume = 1.0F;
        public float pitch = 1.0F;
        public int attenuation;
        public float distance;
        public volatile boolean playing;
        public volatile boolean paused;
        /** Length in ms after decoding, -1 while unknown. */
        public volatile long lengthMillis = -1;
        /** Decoded PCM and its format, once decoded. */
        public volatile byte[] pcm;
        public volatile AudioFormat format;
        private long playedMillis;
        private long startedAt;

        Source(boolean priority, boolean streaming, URL url, String filename, boolean looping) {
            this.priority = priority;
            this.streaming = streaming;
            this.url = url;
            this.filename = filename;
            this.looping = looping;
        }
    }

    private final Map<String, Source> sources = new ConcurrentHashMap<String, Source>();
    public final float[] listenerPosition = new float[3];
    public final float[] listenerOrientation = {0.0F, 0.0F, -1.0F, 0.0F, 1.0F, 0.0F};

    /**
     * Starts nothing, whereas the library's constructor loads its default library and starts the
     * command thread that carries out later calls.
     */
    public SoundSystem() {
    }

    public Source getSource(String name) { return sources.get(name); }

    public void newSource(boolean priority, String name, URL url, String filename, boolean loop, float x, float y, float z, int attenuation, float distance) {
        put(name, new Source(priority, false, url, filename, loop), x, y, z, attenuation, distance);
    }

    public void newStreamingSource(boolean priority, String name, URL url, String filename, boolean loop, float x, float y, float z, int attenuation, float distance) {
        put(name, new Source(priority, true, url, filename, loop), x, y, z, attenuation, distance);
    }

    /** A non-positional streaming source. */
    public void backgroundMusic(String name, URL url, String filename, boolean loop) {
        put(name, new Source(true, true, url, filename, loop), 0.0F, 0.0F, 0.0F, 0, 0.0F);
    }

    private void put(String name, Source source, float x, float y, float z, int attenuation, float distance) {
        source.x = x;
        source.y = y;
        source.z = z;
        source.attenuation = attenuation;
        source.distance = distance;
        Source old = sources.put(name, source);
        if (old != null) old.playing = false;
    }

    public void play(String name) {
        final Source s = sources.get(name);
        if (s == null || (s.playing && !s.paused)) return;
        s.startedAt = System.currentTimeMillis();
        s.paused = false;
        s.playing = true;
        if (s.pcm == null && s.url != null) {
            Thread decoder = new Thread(() -> decode(s), "Sound decoder");
            decoder.setDaemon(true);
            decoder.start();
        }
    }

    private static void decode(Source s) {
        ICodec codec = SoundSystemConfig.getCodec(s.filename);
        if (codec == null || !codec.initialize(s.url)) {
            s.lengthMillis = 0;
            return;
        }
        try {
            byte[] data = codec.readAll();
            AudioFormat format = codec.getAudioFormat();
            if (data == null || format == null) {
                s.lengthMillis = 0;
                return;
            }
            s.format = format;
            s.pcm = data;
            s.lengthMillis = (long) (data.length / (double) format.getFrameSize() / format.getFrameRate() * 1000.0);
        } finally {
            codec.cleanup();
        }
    }

    public boolean playing(String name) {
        Source s = sources.get(name);
        if (s == null || !s.playing) return false;
        // Until decoding sets lengthMillis, and always while looping or paused, this reports true,
        // whereas the library asks the audio device.
        if (s.paused || s.looping || s.lengthMillis < 0) return true;
        long elapsed = s.playedMillis + System.currentTimeMillis() - s.startedAt;
        // The end is guessed from wall-clock time times pitch: a 2000 ms sound at pitch 2 stops
        // counting as playing after 1000 ms.
        if (elapsed * s.pitch >= s.lengthMillis) s.playing = false;
        return s.playing;
    }

    public void pause(String name) {
        Source s = sources.get(name);
        if (s != null && s.playing && !s.paused) {
            s.playedMillis += System.currentTimeMillis() - s.startedAt;
            s.paused = true;
        }
    }

    public void stop(String name) {
        Source s = sources.get(name);
        if (s != null) {
            s.playing = false;
            s.paused = false;
            s.playedMillis = 0;
        }
    }

    public void setVolume(String name, float volume) {
        Source s = sources.get(name);
        if (s != null) s.volume = volume;
    }

    public void setPitch(String name, float pitch) {
        Source s = sources.get(name);
        if (s != null) s.pitch = pitch;
    }

    public void setLooping(String name, boolean loop) {
        Source s = sources.get(name);
        if (s != null) s.looping = loop;
    }

    public void setPosition(String name, float x, float y, float z) {
        Source s = sources.get(name);
        if (s != null) {
            s.x = x;
            s.y = y;
            s.z = z;
        }
    }

    public void setVelocity(String name, float x, float y, float z) {
        Source s = sources.get(name);
        if (s != null) {
            s.velocityX = x;
            s.velocityY = y;
            s.velocityZ = z;
        }
    }

    public void setListenerPosition(float x, float y, float z) {
        listenerPosition[0] = x;
        listenerPosition[1] = y;
        listenerPosition[2] = z;
    }

    public void setListenerOrientation(float lookX, float lookY, float lookZ, float upX, float upY, float upZ) {
        float[] o = listenerOrientation;
        o[0] = lookX; o[1] = lookY; o[2] = lookZ; o[3] = upX; o[4] = upY; o[5] = upZ;
    }

    /** Stops and forgets every source. */
    public void cleanup() {
        // Only forgets sources, whereas the library's cleanup also stops its command thread and
        // shuts down the audio library.
        for (Source s : sources.values()) s.playing = false;
        sources.clear();
    }
}
