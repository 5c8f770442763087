package unnamed;

/** Stand-in for the host game's LilyPadBlock. */
public class LilyPadBlock extends FlowerBlock {
    public LilyPadBlock(int id) {
        super(id);
    }
}
