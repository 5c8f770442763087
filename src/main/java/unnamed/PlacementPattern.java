/*
 * Turns a coordinate into an index at 1/32 block resolution. Each variant chooses the floor or the
 * ceiling of coord * 32 depending on where the coordinate lies within its block, using thresholds
 * at the centre, at ±0.3125 or at ±0.1875.
 */
package unnamed;

public enum PlacementPattern
{
    SIZE_1, 
    SIZE_2, 
    SIZE_3, 
    SIZE_4, 
    SIZE_5, 
    SIZE_6;

    public static PlacementPattern[] copyValues()
    {
        return (PlacementPattern[])values().clone();
    }

    /**
     * offset is the distance from the block centre, in -0.5..0.5. For coord 2.3, offset is -0.2
     * and coord * 32 is 73.6.
     */
    public int getIndex(double coord)
    {
        // Offset from the block centre decides whether coord * 32 is rounded down or up
        double offset = coord - (MathHelper.floor(coord) + 0.5D);
        // SIZE_6 has no case of its own and uses the default. The default rounds down in the lower
        // half of the block and up in the upper half, so 2.3 gives floor(73.6) = 73.
        switch(this)
        {
        default:
            return offset <= 0.0D ? MathHelper.floor(coord * 32D) : MathHelper.ceil(coord * 32D);

        case SIZE_1:
            // Rounds up when the offset is below -0.3125 or within 0..0.3125, and rounds down
            // otherwise. Offset -0.2 is not below -0.3125, so 2.3 gives 73.
            if((offset < 0.0D ? offset < -0.3125D : offset < 0.3125D))
                return MathHelper.ceil(coord * 32D);
            else
                return MathHelper.floor(coord * 32D);

        case SIZE_2:
            // The mirror of SIZE_1: the same test, but with floor and ceiling swapped, so 2.3
            // gives 74.
            if((offset < 0.0D ? offset < -0.3125D : offset < 0.3125D))
                return MathHelper.floor(coord * 32D);
            else
                return MathHelper.ceil(coord * 32D);

        case SIZE_3:
            // The mirror of the default: the lower half rounds up and the upper half rounds down.
            return offset <= 0.0D ? MathHelper.ceil(coord * 32D) : MathHelper.floor(coord * 32D);

        case SIZE_4:
            // Same shape as SIZE_1 but with a 0.1875 threshold. Offset -0.2 is below -0.1875, so
            // 2.3 rounds up to 74.
            if((offset < 0.0D ? offset < -0.1875D : offset < 0.1875D))
                return MathHelper.ceil(coord * 32D);
            else
                return MathHelper.floor(coord * 32D);

        case SIZE_5:
            // The mirror of SIZE_4, so 2.3 rounds down to 73.
            if((offset < 0.0D ? offset < -0.1875D : offset < 0.1875D))
                return MathHelper.floor(coord * 32D);
            else
                return MathHelper.ceil(coord * 32D);
        }
    }
}
