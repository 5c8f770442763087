package paulscode.sound;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.sound.sampled.AudioFormat;

import com.jcraft.jogg.Packet;
import com.jcraft.jogg.Page;
import com.jcraft.jogg.StreamState;
import com.jcraft.jogg.SyncState;
import com.jcraft.jorbis.Block;
import com.jcraft.jorbis.Comment;
import com.jcraft.jorbis.DspState;
import com.jcraft.jorbis.Info;

/**
 * Stand-in for the sound library's Ogg Vorbis codec: decodes through org.jcraft:jorbis to 16-bit
 * signed little-endian PCM. Subclasses may wrap the stream by overriding openInputStream().
 */
public class CodecJOrbis implements ICodec {
    protected URL url;
    protected URLConnection urlConnection;
    private InputStream in;
    private AudioFormat format;

    /**
     * Only opens the stream. The library's codec reads the Vorbis headers here and returns false
     * if they are bad, but here any stream that opens gives true, and a bad one fails later in
     * readAll.
     */
    public boolean initialize(URL url) {
        try {
            this.url = url;
            this.urlConnection = url.openConnection();
            this.in = openInputStream();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The stream decoding reads from; by default the connection's own. */
    protected InputStream openInputStream() throws IOException {
        return urlConnection.getInputStream();
    }

    /**
     * Null until readAll has read the headers, whereas the library's codec has it right after
     * initialize.
     */
    public AudioFormat getAudioFormat() { return format; }

    public byte[] readAll() {
        try {
            return decode();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public void cleanup() {
        try {
            if (in != null) in.close();
        } catch (IOException e) {
        }
        in = null;
    }

    private int feed(SyncState sync) throws IOException {
        int index = sync.buffer(4096);
        int bytes = Math.max(0, in.read(sync.data, index, 4096));
        sync.wrote(bytes);
        return bytes;
    }

    private byte[] decode() throws IOException {
        SyncState sync = new SyncState();
        StreamState stream = new StreamState();
        Page page = new Page();
        Packet packet = new Packet();
        Info info = new Info();
        Comment comment = new Comment();
        DspState dsp = new DspState();
        Block block = new Block(dsp);
        sync.init();
        feed(sync);
        if (sync.pageout(page) != 1) throw new IOException("not an Ogg stream");
        stream.init(page.serialno());
        info.init();
        comment.init();
        if (stream.pagein(page) < 0 || stream.packetout(packet) != 1 || info.synthesis_headerin(comment, packet) < 0) {
            throw new IOException("not a Vorbis stream");
        }
        for (int headers = 0; headers < 2;) {
            int result = sync.pageout(page);
            if (result == 1) {
                stream.pagein(page);
                while (headers < 2 && (result = stream.packetout(packet)) != 0) {
                    if (result == -1 || info.synthesis_headerin(comment, packet) < 0) throw new IOException("bad Vorbis header");
                    headers++;
                }
            } else if (result == 0 && feed(sync) == 0) {
                throw new IOException("end of file in Vorbis headers");
            }
        }
        format = new AudioFormat(info.rate, 16, info.channels, true, false);
        dsp.synthesis_init(info);
        block.init(dsp);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        float[][][] pcmHolder = new float[1][][];
        int[] offsets = new int[info.channels];
        boolean eos = false;
        while (!eos) {
            int result = sync.pageout(page);
            if (result == 0) {
                if (feed(sync) == 0) eos = true;
                continue;
            }
            if (result < 0) continue;
            stream.pagein(page);
            while ((result = stream.packetout(packet)) != 0) {
                if (result < 0) continue;
                if (block.synthesis(packet) == 0) dsp.synthesis_blockin(block);
                int samples;
                while ((samples = dsp.synthesis_pcmout(pcmHolder, offsets)) > 0) {
                    float[][] pcm = pcmHolder[0];
                    for (int s = 0; s < samples; s++) {
                        for (int c = 0; c < info.channels; c++) {
                            int v = Math.max(-32768, Math.min(32767, (int) (pcm[c][offsets[c] + s] * 32767.0F)));
                            out.write(v & 0xff);
                            out.write((v >> 8) & 0xff);
                        }
                    }
                    dsp.synthesis_read(samples);
                }
            }
            if (page.eos() != 0) eos = true;
        }
        stream.clear();
        block.clear();
        dsp.clear();
        info.clear();
        sync.clear();
        return out.toByteArray();
    }
}
