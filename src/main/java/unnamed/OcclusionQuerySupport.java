/*
 * Reports whether the current OpenGL context's capabilities include the ARB occlusion query
 * extension.
 */
package unnamed;

import org.lwjgl.opengl.GLContext;

public class OcclusionQuerySupport {

    public static boolean isSupported() {
        return GLContext.getCapabilities().GL_ARB_occlusion_query;
    }
}
