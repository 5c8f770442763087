package unnamed;

/** Stand-in for the host game's MushroomBlock. */
public class MushroomBlock extends FlowerBlock {
    public MushroomBlock(int id, String texture) {
        // texture is ignored, unlike the game's block.
        super(id);
    }
}
