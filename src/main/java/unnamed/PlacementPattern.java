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
     * d1 is the offset from the block centre, in -0.5..0.5. For coord 2.3, d1 is -0.2 and coord *
     * 32 is 73.6.
     */
    public int getIndex(double coord)
    {
        // Offset from the block centre decides whether coord * 32 is rounded down or up
        double d1 = coord - (MathHelper.floor(coord) + 0.5D);
        switch(this)
        {
        // SIZE_6 also lands here: floor on the low half, ceil on the high half.
        default:
            return d1 <= 0.0D ? MathHelper.floor(coord * 32D) : MathHelper.ceil(coord * 32D);

        case SIZE_1:
            // Offsets beyond 0.3125 from the centre take the opposite rounding to the inner band.
            if((d1 < 0.0D ? d1 < -0.3125D : d1 < 0.3125D))
                return MathHelper.ceil(coord * 32D);
            else
                return MathHelper.floor(coord * 32D);

        case SIZE_2:
            if((d1 < 0.0D ? d1 < -0.3125D : d1 < 0.3125D))
                return MathHelper.floor(coord * 32D);
            else
                return MathHelper.ceil(coord * 32D);

        case SIZE_3:
            return d1 <= 0.0D ? MathHelper.ceil(coord * 32D) : MathHelper.floor(coord * 32D);

        case SIZE_4:
            if((d1 < 0.0D ? d1 < -0.1875D : d1 < 0.1875D))
                return MathHelper.ceil(coord * 32D);
            else
                return MathHelper.floor(coord * 32D);

        case SIZE_5:
            if((d1 < 0.0D ? d1 < -0.1875D : d1 < 0.1875D))
                return MathHelper.floor(coord * 32D);
            else
                return MathHelper.ceil(coord * 32D);
        }
    }
}
