/*
 * Picks the largest whole GUI scale that keeps the screen at least 320 by 240 scaled units and
 * does not exceed the scale from gameSettings.guiScale. All work happens in the constructor, which
 * replaces the raw width and height with scaled ones. For example, 1920 by 1080 with a setting of
 * 0 stops at factor 4, since 1920 / 5 = 384 passes but 1080 / 5 = 216 falls below 240. That gives
 * scaled sizes 480.0 by 270.0 and integer sizes 480 by 270.
 */
package unnamed;

public class GuiScaleCalculator {

    private int width;

    private int height;

    private double scaledWidth;

    private double scaledHeight;

    private int scaleFactor;

    public GuiScaleCalculator(GameSettings gameSettings, int width, int height) {
        this.width = width;
        this.height = height;
        int maxScale = gameSettings.guiScale;
        // a setting of 0 leaves the scale limited only by the screen size
        if (maxScale == 0) {
            maxScale = 1000;
        }
        // The empty loop body is intended: each pass checks whether factor + 1 still fits, so the
        // loop stops on the last factor that fits, and never below 1.
        for (scaleFactor = 1; scaleFactor < maxScale && this.width / (scaleFactor + 1) >= 320 && this.height / (scaleFactor + 1) >= 240; scaleFactor++) {
        }

        scaledWidth = (double) this.width / scaleFactor;
        scaledHeight = (double) this.height / scaleFactor;
        // The fields no longer hold the constructor arguments. For 1366 by 768 the factor is 3, so
        // the width becomes ceil(455.33) = 456 and the height becomes 256.
        this.width = MathHelper.ceil(scaledWidth);
        this.height = MathHelper.ceil(scaledHeight);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public double getScaledWidth() {
        return scaledWidth;
    }

    public double getScaledHeight() {
        return scaledHeight;
    }

    public int getScaleFactor() {
        return scaleFactor;
    }
}
