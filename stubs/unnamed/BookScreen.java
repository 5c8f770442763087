package unnamed;

/** Stand-in for the host game's BookScreen. */
// Shows the book's title; editing is not offered.
public class BookScreen extends ScreenBase {
    private final EntityPlayer player;
    private final ItemStack book;
    private final boolean editable;

    public BookScreen(EntityPlayer player, ItemStack book, boolean editable) {
        this.player = player;
        this.book = book;
        this.editable = editable;
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        drawBackground();
        String title = book.getTagCompound() != null && book.getTagCompound().hasKey("title") ? book.getTagCompound().getString("title") : "Book";
        drawCenteredString(fontRenderer, title, width / 2, height / 2 - 4, 0xFFFFFF);
        super.render(mouseX, mouseY, partialTicks);
    }
}
