/*
 * Node in a rectangle-packing tree that places textures inside a sheet. insert either fills a slot
 * whose size matches exactly, or, on first use, splits the slot into a texture-sized corner plus
 * the leftover right and bottom areas and recurses into those children in order. A slot that holds
 * a texture takes nothing further, and the split layout is fixed once it has been made.
 * collectFilled walks the tree depth-first to gather every slot that holds a texture together with
 * its origin.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TextureSlot {

  private final int originX;
  private final int originY;
  private final int width;
  private final int height;
  /**
   * Created lazily on the first insert that does not fit exactly, and never rebuilt afterwards.
   */
  private List subSlots;
  /**
   * Non-null only on leaves that hold a texture; such a slot rejects all later inserts.
   */
  private TextureHolder texture;

  public TextureSlot(int originX, int originY, int width, int height) {
    this.originX = originX;
    this.originY = originY;
    this.width = width;
    this.height = height;
  }

  public TextureHolder getTexture() {
    return this.texture;
  }

  public int getOriginX() {
    return this.originX;
  }

  public int getOriginY() {
    return this.originY;
  }

  /**
   * Returns true once some slot in this subtree took the texture. It returns false if this slot is
   * filled, the texture is larger than it, or no child accepts it.
   */
  public boolean insert(TextureHolder texture) {
    if (this.texture != null) {
      return false;
    } else {
      int textureWidth = texture.getWidth();
      int textureHeight = texture.getHeight();
      if (textureWidth <= this.width && textureHeight <= this.height) {
        if (textureWidth == this.width && textureHeight == this.height) {
          this.texture = texture;
          return true;
        } else {
          // split the free space into a slot of the texture's size and the remaining right/bottom parts
          if (this.subSlots == null) {
            this.subSlots = new ArrayList(1);
            this.subSlots.add(new TextureSlot(this.originX, this.originY, textureWidth, textureHeight));
            int rightWidth = this.width - textureWidth;
            int bottomHeight = this.height - textureHeight;
            if (bottomHeight > 0 && rightWidth > 0) {
              // Both parts remain, so the split is chosen by the larger resulting dimension. For a
              // 16x16 slot and a 4x4 texture: right = 12 and bottom = 12, and max(16, 12) >=
              // max(16, 12). This gives a 4x12 slot at (0, 4) and a 12x16 full-height slot at (4,
              // 0). Otherwise the bottom part takes the full width.
              if (Math.max(this.height, rightWidth) >= Math.max(this.width, bottomHeight)) {
                this.subSlots.add(new TextureSlot(this.originX, this.originY + textureHeight, textureWidth, bottomHeight));
                this.subSlots.add(new TextureSlot(this.originX + textureWidth, this.originY, rightWidth, this.height));
              } else {
                this.subSlots.add(new TextureSlot(this.originX + textureWidth, this.originY, rightWidth, textureHeight));
                this.subSlots.add(new TextureSlot(this.originX, this.originY + textureHeight, this.width, bottomHeight));
              }
            } else if (rightWidth == 0) {
              this.subSlots.add(new TextureSlot(this.originX, this.originY + textureHeight, textureWidth, bottomHeight));
            } else if (bottomHeight == 0) {
              this.subSlots.add(new TextureSlot(this.originX + textureWidth, this.originY, rightWidth, textureHeight));
            }
          }

          // Children are tried in list order, and the first is always the texture-sized corner.
          // The first insert lands there, and later textures go to the first child with room.
          Iterator iterator = this.subSlots.iterator();

          TextureSlot slot;
          do {
            if (!iterator.hasNext()) {
              return false;
            }

            slot = (TextureSlot) iterator.next();
          } while (!slot.insert(texture));

          return true;
        }
      } else {
        return false;
      }
    }
  }

  /**
   * Appends this slot if it holds a texture, otherwise recurses into the children in order. An
   * unsplit empty slot adds nothing.
   */
  public void collectFilled(List list) {
    if (this.texture != null) {
      list.add(this);
    } else if (this.subSlots != null) {
      Iterator iterator = this.subSlots.iterator();

      while (iterator.hasNext()) {
        TextureSlot slot = (TextureSlot) iterator.next();
        slot.collectFilled(list);
      }
    }

  }

  @Override
  public String toString() {
    return "Slot{originX=" + this.originX + ", originY=" + this.originY + ", width=" + this.width + ", height=" + this.height + ", texture=" + this.texture + ", subSlots=" + this.subSlots + '}';
  }
}
