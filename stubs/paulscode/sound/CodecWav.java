package paulscode.sound;

import java.io.BufferedInputStream;
import java.net.URL;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

/** Stand-in for the sound library's WAV codec, decoding through javax.sound. */
public class CodecWav implements ICodec {
    private AudioInputStream stream;

    public boolean initialize(URL url) {
        try {
            stream = AudioSystem.getAudioInputStream(new BufferedInputStream(url.openStream()));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public byte[] readAll() {
        try {
            // Gives raw bytes, whereas the library's codec returns a SoundBuffer holding both data
            // and format.
            return stream.readAllBytes();
        } catch (Exception e) {
            return null;
        }
    }

    public AudioFormat getAudioFormat() { return stream == null ? null : stream.getFormat(); }

    public void cleanup() {
        try {
            if (stream != null) stream.close();
        } catch (Exception e) {
        }
        stream = null;
    }
}
