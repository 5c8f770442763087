/*
 * Chooses once between the ARB multitexture extension and core OpenGL 1.3 calls, then routes
 * texture-unit selection and per-unit texture coordinates through that choice. detectSupport needs
 * a current GL context and must run before the other methods. Until it runs, both unit constants
 * are 0 and the core GL13 path is used.
 */
package unnamed;

import org.lwjgl.opengl.ARBMultitexture;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GLContext;

public class MultitextureUtil {

  /**
   * Set by detectSupport to the unit-0 enum of the chosen API, and passed back into the methods
   * below as the unit argument.
   */
  public static int textureUnit0;
  public static int textureUnit1;
  private static boolean multitextureSupported = false;

  public static void detectSupport() {
    // use the ARB extension only when OpenGL 1.3 is not available
    multitextureSupported = GLContext.getCapabilities().GL_ARB_multitexture && !GLContext.getCapabilities().OpenGL13;
    if (multitextureSupported) {
      textureUnit0 = ARBMultitexture.GL_TEXTURE0_ARB;
      textureUnit1 = ARBMultitexture.GL_TEXTURE1_ARB;
    } else {
      textureUnit0 = GL13.GL_TEXTURE0;
      textureUnit1 = GL13.GL_TEXTURE1;
    }

  }

  /**
   * Picks the texture unit that later texture state calls affect.
   */
  public static void setActiveTexture(int unit) {
    if (multitextureSupported) {
      ARBMultitexture.glActiveTextureARB(unit);
    } else {
      GL13.glActiveTexture(unit);
    }

  }

  /**
   * Picks the unit that client-side texture-coordinate array calls affect.
   */
  public static void setClientActiveTexture(int unit) {
    if (multitextureSupported) {
      ARBMultitexture.glClientActiveTextureARB(unit);
    } else {
      GL13.glClientActiveTexture(unit);
    }

  }

  /**
   * Sets one fixed texture coordinate pair on the given unit; HeldBlockRenderer uses it to pass
   * lighting values on unit 1.
   */
  public static void setTexCoord(int unit, float x, float y) {
    if (multitextureSupported) {
      ARBMultitexture.glMultiTexCoord2fARB(unit, x, y);
    } else {
      GL13.glMultiTexCoord2f(unit, x, y);
    }

  }
}
