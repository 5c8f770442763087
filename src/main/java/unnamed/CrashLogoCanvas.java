/*
 * A canvas that loads the crash logo from the classpath and draws it centred horizontally, 32
 * pixels from the top, in a 100 by 100 preferred area.
 */
package unnamed;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

class CrashLogoCanvas extends Canvas {

    private BufferedImage logo;

    public CrashLogoCanvas() {
        try {
            // A read failure is swallowed, so logo stays null.
            this.logo = ImageIO.read(CrashReportScreen.class.getResource("/gui/crash_logo.png"));
        } catch (IOException ioexception) {}

        int size = 100;
        this.setPreferredSize(new Dimension(size, size));
        this.setMinimumSize(new Dimension(size, size));
    }

    @Override
    public void paint(Graphics graphics) {
        super.paint(graphics);
        // x is half the canvas width minus half the image width; for example, canvas 300 and image
        // 200 give x 50.
        graphics.drawImage(this.logo, this.getWidth() / 2 - this.logo.getWidth() / 2, 32, null);
    }
}
