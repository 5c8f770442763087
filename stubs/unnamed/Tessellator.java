package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

/** Stand-in for the host game's Tessellator. */
public class Tessellator {
    public static final Tessellator instance = new Tessellator();

    /** One vertex: x, y, z, u, v, r, g, b, a, nx, ny, nz. */
    private final List<float[]> vertices = new ArrayList<float[]>();
    private int drawMode = GL11.GL_QUADS;
    private boolean drawing;
    private boolean hasColor;
    private boolean hasTexture;
    private boolean hasNormals;
    private boolean colorDisabled;
    private float u, v;
    private float r = 1.0F, g = 1.0F, b = 1.0F, a = 1.0F;
    private float nx, ny, nz;
    private double xOffset, yOffset, zOffset;

    public void startDrawingQuads() {
        startDrawing(GL11.GL_QUADS);
    }

    public void startDrawing() {
        startDrawing(GL11.GL_QUADS);
    }

    public void startDrawing(int mode) {
        if (drawing) {
            throw new IllegalStateException("Already tesselating!");
        }
        drawing = true;
        drawMode = mode;
        vertices.clear();
        hasColor = hasTexture = hasNormals = colorDisabled = false;
    }

    /** Hands the collected vertices to GL11 between glBegin and glEnd; returns their count. */
    public int draw() {
        if (!drawing) {
            throw new IllegalStateException("Not tesselating!");
        }
        drawing = false;
        int count = vertices.size();
        if (count > 0) {
            // The game's tessellator packs vertices into an int buffer and draws them as vertex
            // arrays; this stub sends each vertex in immediate mode.
            GL11.glBegin(drawMode);
            for (float[] vx : vertices) {
                if (hasTexture) {
                    GL11.glTexCoord2f(vx[3], vx[4]);
                }
                if (hasColor) {
                    GL11.glColor4f(vx[5], vx[6], vx[7], vx[8]);
                }
                if (hasNormals) {
                    GL11.glNormal3f(vx[9], vx[10], vx[11]);
                }
                GL11.glVertex3f(vx[0], vx[1], vx[2]);
            }
            GL11.glEnd();
        }
        vertices.clear();
        return count;
    }

    public boolean isDrawing() {
        return drawing;
    }

    public int getVertexCount() {
        return vertices.size();
    }

    public void setTextureUV(double u, double v) {
        hasTexture = true;
        this.u = (float) u;
        this.v = (float) v;
    }

    public void setColorOpaque_F(float r, float g, float b) {
        setColorRGBAFloat(r, g, b, 1.0F);
    }

    public void setColorRGBAFloat(float r, float g, float b, float a) {
        setColorRGBA((int) (r * 255.0F), (int) (g * 255.0F), (int) (b * 255.0F), (int) (a * 255.0F));
    }

    public void setColorOpaque(int rgb) {
        setColorWithAlpha(rgb, 255);
    }

    public void setColorOpaque(int r, int g, int b) {
        setColorRGBA(r, g, b, 255);
    }

    /** rgb is 0xRRGGBB. */
    public void setColorWithAlpha(int rgb, int alpha) {
        setColorRGBA(rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255, alpha);
    }

    /** Components are clamped to 0..255. */
    public void setColorRGBA(int r, int g, int b, int a) {
        if (colorDisabled) {
            return;
        }
        hasColor = true;
        this.r = clamp(r) / 255.0F;
        this.g = clamp(g) / 255.0F;
        this.b = clamp(b) / 255.0F;
        this.a = clamp(a) / 255.0F;
    }

    private static int clamp(int c) {
        return c < 0 ? 0 : (c > 255 ? 255 : c);
    }

    public void disableColor() {
        colorDisabled = true;
    }

    public void setNormal(float x, float y, float z) {
        hasNormals = true;
        nx = x;
        ny = y;
        nz = z;
    }

    public void setTranslation(double x, double y, double z) {
        xOffset = x;
        yOffset = y;
        zOffset = z;
    }

    public void addTranslation(float x, float y, float z) {
        xOffset += x;
        yOffset += y;
        zOffset += z;
    }

    public void addVertexWithUV(double x, double y, double z, double u, double v) {
        setTextureUV(u, v);
        addVertex(x, y, z);
    }

    public void addVertex(double x, double y, double z) {
        // The list grows without bound, while the game's tessellator has a fixed buffer and draws
        // the batch and starts a new one when that buffer nears full.
        vertices.add(new float[] {(float) (x + xOffset), (float) (y + yOffset), (float) (z + zOffset),
                u, v, r, g, b, a, nx, ny, nz});
    }
}
