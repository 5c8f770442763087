package unnamed;

/**
 * A region of a texture sheet: its bounds, its size and the size of the whole sheet.
 */
public interface Icon {

    int getWidth();

    int getHeight();

    float getLeft();

    float getRight();

    /**
     * In FlippedIcon an offset from 0 to 16 spans the horizontal bounds.
     */
    float interpolateX(double offset);

    float getTop();

    float getBottom();

    float interpolateY(double offset);

    String getName();

    int getSheetWidth();

    int getSheetHeight();
}
