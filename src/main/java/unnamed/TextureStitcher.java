package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.lwjgl.opengl.GL11;

/**
 * Packs sprites into full-height columns and full-width rows that grow from the origin. cursorX
 * and cursorY are the current atlas size.
 */
public class TextureStitcher {
	
	/**
	 * A set, so a holder that is added twice is placed once.
	 */
	private final Set sprites;
	private final List slots;
	/** The next x location to place a sprite */
    private int cursorX;
	/** The next y location to place a sprite */
    private int cursorY;
    /** The largest possible width. **/
    private final int maxWidth;
    /** The largest possible height. **/
    private final int maxHeight;
    private final boolean powerOfTwo;
    private final int maxSpriteSize;
    private Texture texture;
    private final String name;
	
	public TextureStitcher(String name, int maxWidth, int maxHeight, boolean powerOfTwo) {
		this(name, maxWidth, maxHeight, powerOfTwo, 0);
	}
	
	public TextureStitcher(String name, int maxWidth, int maxHeight, boolean powerOfTwo, int maxSpriteSize) {
		sprites = new HashSet(256);
		slots = new ArrayList(256);
		cursorX = 0;
		cursorY = 0;
		this.name = name;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		this.powerOfTwo = powerOfTwo;
		this.maxSpriteSize = maxSpriteSize;
	}
	
	public void addSprite(TextureHolder holder) {
		if (maxSpriteSize > 0) {
			holder.scaleTo(maxSpriteSize);
		}
		sprites.add(holder);
	}
	
	/**
	 * Must follow placeAll(), because the atlas size is read from the cursors. With power-of-two
	 * sizing, 48x20 becomes 64x32.
	 */
	public Texture stitch() {
		// Resize texture to power of two dimensions
		if (powerOfTwo) {
			cursorX = this.roundUpPow2(cursorX);
			cursorY = this.roundUpPow2(cursorY);
		}
		
		// Create texture
		texture = TextureManager.getInstance().createTexture(name, 1, cursorX, cursorY,
				GL11.GL_RGBA);
		// Any area that no sprite covers keeps this fill.
		texture.fillRect(texture.getBounds(), 0xFFFF0000);
		
		// Write texture data
		List placements = collectPlacements();
		for (int i = 0; i < placements.size(); i++) {
			TextureSlot slot = (TextureSlot)placements.get(i);
			TextureHolder holder = slot.getTexture();
			texture.copyFrom(slot.getOriginX(), slot.getOriginY(), holder.getTexture(), holder.isRotated());
		}
		
		// Register the texture
		TextureManager.getInstance().registerTexture(name, texture);
		return texture;
	}
	
	/**
	 * Holders are placed in their natural sort order. The first one that fits nowhere throws, and
	 * holders placed before it stay in their slots.
	 */
	public void placeAll() {
		TextureHolder[] holders = (TextureHolder[])sprites.toArray(new TextureHolder[sprites.size()]);
		Arrays.sort(holders);
		texture = null;
		for (int i = 0; i < holders.length; i++) {
			TextureHolder holder = holders[i];
			if (!tryPlaceExisting(holder)) { throw new StitchException(holder); }
		}
	}
	
	/**
	 * Placements come back in slot creation order.
	 */
	public List collectPlacements() {
		ArrayList list = new ArrayList();
		Iterator itt = slots.iterator();
		// Collects all references to texture data from the various slots
		while (itt.hasNext()) {
			final TextureSlot tree = (TextureSlot)itt.next();
			tree.collectFilled(list);
		}
		return list;
	}
	
	/** Round up to the next power of 2 */
	private int roundUpPow2(int i) {
		// Smears the highest set bit downward. For example, 5 becomes 8, 8 stays 8, and 0 stays 0.
		// Inputs above 2^30 wrap to a negative value.
		i--;
		i |= i >> 1;
		i |= i >> 2;
		i |= i >> 4;
		i |= i >> 8;
		i |= i >> 16;
		i++;
		return i;
	}
	
	/**
	 * Pack a TextureHolder into an existing slot or a new slot if not able
	 * @param holder the TextureHolder to place
	 */
	private boolean tryPlaceExisting(TextureHolder holder) {
		// Tries each slot unrotated, then rotated, calling rotate() again before moving on. A new
		// slot is opened only when every existing slot refuses.
		int i;
		for (i = 0; i < slots.size(); i++) {
			if (((TextureSlot)slots.get(i)).insert(holder)) {
				return true;
			} else {
				holder.rotate();
				if (((TextureSlot)slots.get(i)).insert(holder)) {
					return true;
				} else {
					holder.rotate();
				}
			}
		}
		return tryPlaceNew(holder);
	}
	
	/**
	 * Place a sprite in a new slot at the cursor position, extending the texture along x or along y
	 */
	private boolean tryPlaceNew(TextureHolder holder) {
		int newColumn;
		// Growth is checked against the shorter side, because the holder may be rotated to fit.
		int shortSide = Math.min(holder.getHeight(), holder.getWidth());
		boolean firstPlacement = (cursorX == 0 && cursorY == 0);
		if (powerOfTwo) {
			int oldCursorX = this.roundUpPow2(cursorX);
			int oldCursorY = this.roundUpPow2(cursorY);
			int newCursorX = this.roundUpPow2(cursorX + shortSide);
			int newCursorY = this.roundUpPow2(cursorY + shortSide);
			boolean growX = newCursorX <= maxWidth; // whether the texture can grow in x
			boolean growY = newCursorY <= maxHeight; // whether the texture can grow in y
			
			if (!growX && !growY) { return false; } // can't grow either direction to fit holder
			int longSide = Math.max(holder.getHeight(), holder.getWidth());
			// On the first placement with no room in x, the longer side must still fit within
			// maxHeight.
			if (firstPlacement && !growX) {
				// if we know we're down to the first texture, see if it's going to force
				// the stitcher to break its size limit
				if (this.roundUpPow2(cursorY + longSide) > maxHeight) {
					return false;
				}
			}
			// the logic for power of two happens here
			boolean xGrewUp = (oldCursorX != newCursorX); // whether the width reaches the next power of two
			boolean yGrewUp = (oldCursorY != newCursorY); // whether the height reaches the next power of two
			// A new column is chosen when only x crosses a power of two and can grow. Otherwise a
			// column is chosen when x can grow and the atlas is no wider than it is tall, which
			// keeps it near square.
			if (xGrewUp ^ yGrewUp) { // if one of them grew up
				newColumn = (xGrewUp && growX) ? 1 : 0; // 1 if x grew up and can expand
			} else {
				newColumn = (growX && oldCursorX <= oldCursorY) ? 1 : 0;
			}
		} else { // if not power of two
			boolean growX = cursorX + shortSide <= maxWidth; // whether the texture can grow in x
			boolean growY = cursorY + shortSide <= maxHeight; // whether the texture can grow in y
			
			if (!growX && !growY) { return false; } // can't grow either direction to fit holder
			// A new column is chosen unless x cannot grow or, after the first placement, the atlas
			// is already wider than it is tall.
			newColumn = ((!firstPlacement && cursorX > cursorY) || !growX) ? 0 : 1;
		}
		TextureSlot branch;
		if (newColumn != 0) {
			if (holder.getWidth() > holder.getHeight()) { holder.rotate(); } // place tall holders in newly made columns
			// The first column sets the atlas height. For example, a 16x32 holder at (0,0) gets
			// the column (0,0,16,32), and the cursor moves to (16,32).
			if (cursorY == 0) { cursorY = holder.getHeight(); } // expand to full height
			branch = new TextureSlot(cursorX, 0, holder.getWidth(), cursorY);
			cursorX += holder.getWidth();
		} else {
			// A row spans the whole current width.
			branch = new TextureSlot(0, cursorY, cursorX, holder.getHeight());
			cursorY += holder.getHeight();
		}
		branch.insert(holder);
		slots.add(branch);
		return true;
	}
	
}
