/*
 * Edits a command block's command in a single text field and, on Done or Enter, sends the block's
 * coordinates and the text as a custom payload on the MC|AdvCdm channel, then closes. initGui must
 * run before updateScreen, keyTyped, mouseClicked or drawScreen, since each of them uses the field
 * it creates. Key repeat is turned on in initGui and off again in onGuiClosed.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.lwjgl.input.Keyboard;

public class CommandBlockScreen extends ParentScreen{
	private TextField commandField;
	private final TileEntityCommandBlock commandBlock;
	private ButtonWidget doneButton;
	private ButtonWidget cancelButton;

	public CommandBlockScreen(TileEntityCommandBlock block){
		commandBlock = block;
	}

	@Override
	public void updateScreen(){
		commandField.updateCursorCounter();
	}

	@Override
	public void initGui(){
		I18n i18n = I18n.getInstance();
		Keyboard.enableRepeatEvents(true);
		// Clearing first keeps repeated initGui calls from stacking duplicate buttons.
		widgets.clear();
		widgets.add(doneButton = new ButtonWidget(0, width / 2 - 100, height / 4 + 96 + 12, i18n.translate("gui.done")));
		widgets.add(cancelButton = new ButtonWidget(1, width / 2 - 100, height / 4 + 120 + 12, i18n.translate("gui.cancel")));
		commandField = new TextField(fontRenderer, width / 2 - 150, 60, 300, 20);
		commandField.setMaxStringLength(32767);
		commandField.setFocused(true);
		commandField.setText(commandBlock.getCommand());
		// Done stays disabled while the command is empty or only whitespace; keyTyped recomputes
		// this after every key.
		doneButton.enabled = commandField.getText().trim().length() > 0;
	}

	@Override
	public void onGuiClosed(){
		Keyboard.enableRepeatEvents(false);
	}

	@Override
	protected void onWidgetClicked(ButtonWidget button){
		// Enter and Escape are routed through here too, so Enter on a disabled Done does nothing.
		if(!button.enabled){
			return;
		}
		if(button.id == 1){
			mc.displayGuiScreen(null);
		} else if(button.id == 0){
			String channel = "MC|AdvCdm";
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			DataOutputStream writer = new DataOutputStream(buffer);
			
			// The payload is three ints x, y, z followed by the command as written by
			// Packet.writeString; any exception while writing or sending is printed and the screen
			// still closes.
			try{
				writer.writeInt(commandBlock.xCoord);
				writer.writeInt(commandBlock.yCoord);
				writer.writeInt(commandBlock.zCoord);
				Packet.writeString(commandField.getText(), writer);
				mc.getNetHandler().addToSendQueue(new CustomPayloadPacket(channel, buffer.toByteArray()));
			} catch(Exception e){
				e.printStackTrace();
			}

			mc.displayGuiScreen(null);
		}
	}

	@Override
	protected void keyTyped(char typedChar, int keyCode){
		commandField.handleKeyPress(typedChar, keyCode);
		doneButton.enabled = commandField.getText().trim().length() > 0;

		// In LWJGL key codes, 28 is Enter and 1 is Escape; the enabled flag is updated above
		// first, so Enter on a blank command is ignored.
		if(keyCode == 28 || typedChar == '\r'){
			onWidgetClicked(doneButton);
		} else if(keyCode == 1){
			onWidgetClicked(cancelButton);
		}
	}

	@Override
	protected void mouseClicked(int mouseX, int mouseY, int button){
		super.mouseClicked(mouseX, mouseY, button);
		commandField.mouseClicked(mouseX, mouseY, button);
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks){
		I18n i18n = I18n.getInstance();
		drawBackground();
		drawCenteredString(fontRenderer, i18n.translate("advMode.setCommand"), width / 2, height / 4 - 60 + 20, 16777215);
		drawString(fontRenderer, i18n.translate("advMode.command"), width / 2 - 150, 47, 10526880);
		drawString(fontRenderer, i18n.translate("advMode.nearestPlayer"), width / 2 - 150, 97, 10526880);
		drawString(fontRenderer, i18n.translate("advMode.randomPlayer"), width / 2 - 150, 108, 10526880);
		drawString(fontRenderer, i18n.translate("advMode.allPlayers"), width / 2 - 150, 119, 10526880);
		// The text box and labels are drawn before super.drawScreen, so the buttons render on top
		// of them.
		commandField.drawTextBox();
		super.drawScreen(mouseX, mouseY, partialTicks);
	}
}
