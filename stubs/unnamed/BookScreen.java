package unnamed;

/** Stand-in for the host game's BookScreen. */
// Shows the book's title and its pages (the "pages" list of its tag) one at a time; the page
// buttons turn them. Editing is not offered.
public class BookScreen extends ScreenBase {
    private final EntityPlayer player;
    private final ItemStack book;
    private final boolean editable;
    private int page;
    private BookPageButton nextButton;
    private BookPageButton previousButton;

    public BookScreen(EntityPlayer player, ItemStack book, boolean editable) {
        this.player = player;
        this.book = book;
        this.editable = editable;
    }

    private NBTTagList pages() {
        return book.getTagCompound() != null && book.getTagCompound().hasKey("pages") ? book.getTagCompound().getTagList("pages") : null;
    }

    private int pageCount() {
        return pages() == null ? 1 : Math.max(1, pages().tagCount());
    }

    @Override
    public void setupWidgets() {
        widgets.add(new ButtonWidget(0, width / 2 - 100, height / 2 + 80, I18n.translate("gui.done")));
        widgets.add(nextButton = new BookPageButton(1, width / 2 + 50, height / 2 + 50, true));
        widgets.add(previousButton = new BookPageButton(2, width / 2 - 73, height / 2 + 50, false));
        updateButtons();
    }

    private void updateButtons() {
        nextButton.visible = page < pageCount() - 1;
        previousButton.visible = page > 0;
    }

    @Override
    protected void onWidgetClicked(ButtonWidget button) {
        if (button.id == 0) {
            mc.displayGuiScreen(null);
        } else if (button.id == 1 && page < pageCount() - 1) {
            page++;
        } else if (button.id == 2 && page > 0) {
            page--;
        }
        updateButtons();
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        drawBackground();
        String title = book.getTagCompound() != null && book.getTagCompound().hasKey("title") ? book.getTagCompound().getString("title") : "Book";
        drawCenteredString(fontRenderer, title, width / 2, height / 2 - 70, 0xFFFFFF);
        String text = pages() == null || pages().tagCount() == 0 ? "" : String.valueOf(pages().tagAt(page));
        drawCenteredString(fontRenderer, (page + 1) + "/" + pageCount(), width / 2, height / 2 - 55, 0xA0A0A0);
        int y = height / 2 - 35;
        for (Object line : fontRenderer.listFormattedStringToWidth(text, 116)) {
            drawCenteredString(fontRenderer, (String) line, width / 2, y, 0xFFFFFF);
            y += fontRenderer.fontHeight;
        }
        super.render(mouseX, mouseY, partialTicks);
    }
}
