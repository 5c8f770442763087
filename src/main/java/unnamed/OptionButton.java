/*
 * A button that can carry an option key for the setting it edits; the key stays null unless the
 * key constructor is used, which also fixes the size at 150 by 20.
 */
package unnamed;

public class OptionButton extends ButtonWidget
{
    private final OptionKey option;

    public OptionButton(int id, int x, int y, String text)
    {
        this(id, x, y, (OptionKey)null, text);
    }

    public OptionButton(int id, int x, int y, int width, int height, String text)
    {
        super(id, x, y, width, height, text);
        this.option = null;
    }

    public OptionButton(int id, int x, int y, OptionKey option, String text)
    {
        super(id, x, y, 150, 20, text);
        this.option = option;
    }

    public OptionKey getOption()
    {
        return this.option;
    }
}
