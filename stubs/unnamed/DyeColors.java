package unnamed;

/** Stand-in for the host game's DyeColors. */
public class DyeColors {
    /** Red, green and blue (0..1) of the 16 dye colours, by dye damage value. */
    public static final float[][] rgbValues = new float[16][];

    static {
        int[] rgb = {0x191919, 0xCC4C4C, 0x667F33, 0x7F664C, 0x3366CC, 0xB266E5, 0x4C99B2, 0x999999,
            0x4C4C4C, 0xF2B2CC, 0x7FCC19, 0xE5E533, 0x99B2F2, 0xE57FD8, 0xF2B233, 0xFFFFFF};
        for (int i = 0; i < 16; ++i) {
            rgbValues[i] = new float[] {(rgb[i] >> 16 & 255) / 255.0F, (rgb[i] >> 8 & 255) / 255.0F, (rgb[i] & 255) / 255.0F};
        }
    }
}
