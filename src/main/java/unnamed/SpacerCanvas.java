package unnamed;

import java.awt.Canvas;
import java.awt.Dimension;

class SpacerCanvas extends Canvas {

    /**
     * A square size by size filler, with preferred and minimum size the same.
     */
    public SpacerCanvas(int size) {
        this.setPreferredSize(new Dimension(size, size));
        this.setMinimumSize(new Dimension(size, size));
    }
}
