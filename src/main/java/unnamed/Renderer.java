/*
 * Serves as the base for tile entity renderers. setContext must be called before the texture and
 * font helpers, because they dereference the dispatcher. The texture helpers do nothing when the
 * dispatcher has no texture manager. onWorldChange is an empty hook that subclasses can override.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public abstract class Renderer
{

    protected TileEntityRenderDispatcher context;

    public Renderer()
    {
    }

    public abstract void render(TileEntity tileEntity, double x, double y, 
            double z, float partialTicks);

    protected void bindTexture(String texture)
    {
        TextureManager textureManager = context.textureManager;
        if(textureManager != null)
        {
            textureManager.bindTexture(texture);
        }
    }

    protected void bindCachedTexture(String url, String fallback)
    {
        TextureManager textureManager = context.textureManager;
        if(textureManager != null)
        {
            // Binds the GL texture name that the manager returns for the url, or for the fallback,
            // directly through OpenGL, then calls the manager's restoreTextureState.
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureManager.getCachedTexture(url, fallback));
            textureManager.restoreTextureState();
        }
    }

    public void setContext(TileEntityRenderDispatcher dispatcher)
    {
        context = dispatcher;
    }

    public void onWorldChange(World world)
    {
    }

    public FontRenderer getFontRenderer()
    {
        return context.getFontRenderer();
    }
}
