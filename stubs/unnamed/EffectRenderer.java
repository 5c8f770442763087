package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.opengl.GL11;

/** Stand-in for the host game's EffectRenderer: keeps the particles, ticks and draws them. */
public class EffectRenderer {
    private final List<Particle> particles = new ArrayList<Particle>();

    /**
     * Particles share one list capped at 4000 in all and are drawn with /particles.png; the host
     * game splits them into layers, each capped and drawn with its own texture.
     */
    public void addEffect(Particle particle) {
        if (particles.size() >= 4000) {
            particles.remove(0);
        }
        particles.add(particle);
    }

    /** Ticks every particle and drops the dead ones. */
    public void updateEffects() {
        Iterator<Particle> it = particles.iterator();
        while (it.hasNext()) {
            Particle particle = it.next();
            particle.onUpdate();
            if (particle.isDead) {
                it.remove();
            }
        }
    }

    /** Draws every particle as a camera-facing quad from /particles.png. */
    public void renderParticles(Entity viewer, float partialTicks) {
        if (particles.isEmpty()) {
            return;
        }
        float yaw = viewer.rotationYaw * (float) Math.PI / 180.0F;
        float pitch = viewer.rotationPitch * (float) Math.PI / 180.0F;
        float rotX = (float) Math.cos(yaw);
        float rotZ = (float) Math.sin(yaw);
        float rotYZ = -rotZ * (float) Math.sin(pitch);
        float rotXY = rotX * (float) Math.sin(pitch);
        float rotXZ = (float) Math.cos(pitch);
        Particle.interpPosX = viewer.lastTickPosX + (viewer.posX - viewer.lastTickPosX) * partialTicks;
        Particle.interpPosY = viewer.lastTickPosY + (viewer.posY - viewer.lastTickPosY) * partialTicks;
        Particle.interpPosZ = viewer.lastTickPosZ + (viewer.posZ - viewer.lastTickPosZ) * partialTicks;
        TextureManager.getInstance().bindTexture("/particles.png");
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        Tessellator tess = Tessellator.instance;
        tess.startDrawingQuads();
        for (Particle particle : particles) {
            particle.renderParticle(tess, partialTicks, rotX, rotXZ, rotZ, rotYZ, rotXY);
        }
        tess.draw();
        GL11.glDisable(GL11.GL_BLEND);
    }


    public String getStatistics() {
        return "" + particles.size();
    }
}
