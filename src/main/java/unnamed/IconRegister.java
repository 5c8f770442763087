package unnamed;

/**
 * Gives the icon (a region of a texture sheet) registered under a name.
 */
public interface IconRegister {

    /**
     * ItemGlassBottle registers nothing here and borrows the empty bucket's icon.
     */
    Icon create(String name);
}
