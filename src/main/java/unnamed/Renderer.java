package unnamed;

import org.lwjgl.opengl.GL11;

public abstract class Renderer
{

    protected TileEntityRenderDispatcher context;

    public Renderer()
    {
    }

    public abstract void render(TileEntity containerhorse, double d, double d1, 
            double d2, float f);

    /**
     * Does nothing when the dispatcher has no texture manager; a null context throws.
     */
    protected void drawText(String s)
    {
        TextureManager texturemanager = context.camera;
        if(texturemanager != null)
        {
            texturemanager.bindTexture(s);
        }
    }

    protected void drawTexturedText(String s, String s1)
    {
        TextureManager texturemanager = context.camera;
        if(texturemanager != null)
        {
            // The texture stays bound for later drawing; only the manager's record of the bound
            // texture is reset.
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, texturemanager.getCachedTexture(s, s1));
            texturemanager.restoreTextureState();
        }
    }

    public void setContext(TileEntityRenderDispatcher tileentityrenderdispatcher)
    {
        context = tileentityrenderdispatcher;
    }

    public void onWorldChange(World world1)
    {
    }

    /**
     * Needs setContext first; a null context throws here.
     */
    public FontRenderer getContext()
    {
        return context.getRenderWorld();
    }
}
