/*
 * JOrbis codec that reads audio from its URL connection through a CodecStreamWrapper holding this
 * codec and URL.
 */
package unnamed;

import paulscode.sound.CodecJOrbis;

import java.io.IOException;
import java.io.InputStream;

public class JOrbisUrlCodec extends CodecJOrbis {

   @Override
   protected InputStream openInputStream() throws IOException {
      return new CodecStreamWrapper(this, this.url, this.urlConnection.getInputStream());
   }
}
