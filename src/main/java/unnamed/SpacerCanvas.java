package unnamed;

import java.awt.Canvas;
import java.awt.Dimension;

class SpacerCanvas extends Canvas {

    /**
     * A square x by x filler, with preferred and minimum size the same.
     */
    public SpacerCanvas(int x) {
        this.setPreferredSize(new Dimension(x, x));
        this.setMinimumSize(new Dimension(x, x));
    }
}
