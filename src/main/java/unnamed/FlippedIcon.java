/*
 * Presents another icon with its horizontal and/or vertical edges swapped, so a texture can be
 * drawn mirrored without a new sheet region. Size, name and sheet dimensions pass straight
 * through, and only the four edge getters and the two interpolation methods reflect the flip.
 */
package unnamed;

/**
 * Wraps an icon and optionally swaps left with right (flipU) and top with bottom (flipV).
 */
public class FlippedIcon implements Icon {

    private final Icon base;
    private final boolean flipU;
    private final boolean flipV;

    public FlippedIcon(final Icon base, final boolean flipU, final boolean flipV) {
        this.base = base;
        this.flipU = flipU;
        this.flipV = flipV;
    }

    @Override
    public int getWidth() {
        return base.getWidth();
    }

    @Override
    public int getHeight() {
        return base.getHeight();
    }

    @Override
    public float getLeft() {
        return flipU ? base.getRight() : base.getLeft();
    }

    @Override
    public float getRight() {
        return flipU ? base.getLeft() : base.getRight();
    }

    @Override
    public float interpolateX(final double offset) {
        // Interpolates between the possibly swapped edges, so offset 0 gives the visible left edge
        // and 16 the visible right. With flipU, left 0.5 and right 0.25, offset 8 gives 0.375.
        float span = getRight() - getLeft();
        return getLeft() + span * ((float) offset / 16.0F);
    }

    @Override
    public float getTop() {
        return flipV ? base.getBottom() : base.getTop();
    }

    @Override
    public float getBottom() {
        return flipV ? base.getTop() : base.getBottom();
    }

    @Override
    public float interpolateY(final double offset) {
        // The same 0 to 16 mapping runs vertically and follows flipV.
        float span = getBottom() - getTop();
        return getTop() + span * ((float) offset / 16.0F);
    }

    @Override
    public String getName() {
        return base.getName();
    }

    @Override
    public int getSheetWidth() {
        return base.getSheetWidth();
    }

    @Override
    public int getSheetHeight() {
        return base.getSheetHeight();
    }
}
