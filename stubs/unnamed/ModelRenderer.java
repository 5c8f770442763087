package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

/** Stand-in for the host game's ModelRenderer. */
public class ModelRenderer {
    public float rotationPointX;
    public float rotationPointY;
    public float rotationPointZ;
    public float rotateAngleX;
    public float rotateAngleY;
    public float rotateAngleZ;
    public boolean mirror;
    public boolean showModel = true;
    public boolean isHidden;
    public float textureWidth;
    public float textureHeight;
    public List<ModelRenderer> childModels;
    private final List<float[]> boxes = new ArrayList<float[]>();
    private int textureOffsetX;
    private int textureOffsetY;
    private final ModelBase baseModel;

    public ModelRenderer(ModelBase model) {
        baseModel = model;
        textureWidth = model.textureWidth;
        textureHeight = model.textureHeight;
        model.boxList.add(this);
    }

    public ModelRenderer(ModelBase model, int texOffX, int texOffY) {
        this(model);
        setTextureOffset(texOffX, texOffY);
    }

    public ModelRenderer setTextureOffset(int x, int y) {
        textureOffsetX = x;
        textureOffsetY = y;
        return this;
    }

    public ModelRenderer setTextureSize(int width, int height) {
        textureWidth = width;
        textureHeight = height;
        return this;
    }

    public void addChild(ModelRenderer child) {
        if (childModels == null) {
            childModels = new ArrayList<ModelRenderer>();
        }
        childModels.add(child);
    }

    public ModelRenderer addBox(float x, float y, float z, int w, int h, int d) {
        return addBox(x, y, z, w, h, d, 0.0F);
    }

    /** A box of w x h x d units at (x, y, z), grown by inflate on every side. */
    public ModelRenderer addBox(float x, float y, float z, int w, int h, int d, float inflate) {
        boxes.add(new float[] {x - inflate, y - inflate, z - inflate, x + w + inflate, y + h + inflate, z + d + inflate,
                textureOffsetX, textureOffsetY, w, h, d, mirror ? 1 : 0});
        return this;
    }

    public void setRotationPoint(float x, float y, float z) {
        rotationPointX = x;
        rotationPointY = y;
        rotationPointZ = z;
    }

    /** Applies the pivot and the angles (radians) to the GL matrix. */
    public void postRender(float scale) {
        GL11.glTranslatef(rotationPointX * scale, rotationPointY * scale, rotationPointZ * scale);
        if (rotateAngleZ != 0.0F) {
            GL11.glRotatef(rotateAngleZ * (180F / (float) Math.PI), 0.0F, 0.0F, 1.0F);
        }
        if (rotateAngleY != 0.0F) {
            GL11.glRotatef(rotateAngleY * (180F / (float) Math.PI), 0.0F, 1.0F, 0.0F);
        }
        if (rotateAngleX != 0.0F) {
            GL11.glRotatef(rotateAngleX * (180F / (float) Math.PI), 1.0F, 0.0F, 0.0F);
        }
    }

    public void render(float scale) {
        if (isHidden || !showModel) {
            return;
        }
        GL11.glPushMatrix();
        postRender(scale);
        // Boxes are redrawn from their stored corners on every call; the game's part compiles them
        // into a display list on first render, so a later change of scale or an added box does not
        // show there.
        drawBoxes(scale);
        if (childModels != null) {
            for (ModelRenderer child : childModels) {
                child.render(scale);
            }
        }
        GL11.glPopMatrix();
    }

    public void renderWithRotation(float scale) {
        // Same as render here, children included; the game's version draws only this part's own
        // boxes and rotates in Y, X, Z order.
        render(scale);
    }

    private void drawBoxes(float scale) {
        Tessellator tess = Tessellator.instance;
        for (float[] b : boxes) {
            float x0 = b[0] * scale, y0 = b[1] * scale, z0 = b[2] * scale;
            float x1 = b[3] * scale, y1 = b[4] * scale, z1 = b[5] * scale;
            if (b[11] != 0) {
                float t = x0;
                x0 = x1;
                x1 = t;
            }
            float u = b[6], v = b[7], w = b[8], h = b[9], d = b[10];
            tess.startDrawingQuads();
            // east, west, down, up, north, south; UVs laid out as the usual cube net
            face(tess, 1, 0, 0, u + d + w, v + d, d, h, x1, y0, z1, x1, y0, z0, x1, y1, z0, x1, y1, z1);
            face(tess, -1, 0, 0, u, v + d, d, h, x0, y0, z0, x0, y0, z1, x0, y1, z1, x0, y1, z0);
            face(tess, 0, -1, 0, u + d, v, w, d, x1, y0, z1, x0, y0, z1, x0, y0, z0, x1, y0, z0);
            face(tess, 0, 1, 0, u + d + w, v, w, d, x1, y1, z0, x0, y1, z0, x0, y1, z1, x1, y1, z1);
            face(tess, 0, 0, -1, u + d, v + d, w, h, x1, y0, z0, x0, y0, z0, x0, y1, z0, x1, y1, z0);
            face(tess, 0, 0, 1, u + d + w + d, v + d, w, h, x0, y0, z1, x1, y0, z1, x1, y1, z1, x0, y1, z1);
            tess.draw();
        }
    }

    /** One quad; corners run bottom-right, bottom-left, top-left, top-right of the texture area. */
    private void face(Tessellator tess, float nx, float ny, float nz, float u, float v, float w, float h,
            float ax, float ay, float az, float bx, float by, float bz, float cx, float cy, float cz, float dx, float dy, float dz) {
        float u0 = u / textureWidth, u1 = (u + w) / textureWidth;
        float v0 = v / textureHeight, v1 = (v + h) / textureHeight;
        tess.setNormal(nx, ny, nz);
        tess.addVertexWithUV(ax, ay, az, u1, v0);
        tess.addVertexWithUV(bx, by, bz, u0, v0);
        tess.addVertexWithUV(cx, cy, cz, u0, v1);
        tess.addVertexWithUV(dx, dy, dz, u1, v1);
    }
}
