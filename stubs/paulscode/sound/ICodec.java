package paulscode.sound;

import java.net.URL;

import javax.sound.sampled.AudioFormat;

/** Stand-in for the sound library's codec interface: decodes a whole file to PCM. */
public interface ICodec {
    /**
     * Here readAll() gives plain bytes, where the library's ICodec gives a SoundBuffer.
     */
    boolean initialize(URL url);

    /** All the decoded samples, in getAudioFormat()'s format; null on failure. */
    byte[] readAll();

    AudioFormat getAudioFormat();

    void cleanup();
}
