/*
 * Describes one named icon's region in a texture sheet and can animate it. create returns clock or
 * compass subclasses for those two names and a plain sprite otherwise. setup stores the frame list
 * and the pixel rectangle and derives UV bounds. tick moves to the next frame and uploads it into
 * the sheet at the sprite's position, either once per call or following a per-frame timing list
 * from loadAnimationInfo. setup must run before tick or the UV getters give meaningful results.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.List;

public class TextureSprite implements Icon {

  private final String name;
  protected Texture textureMap;
  /**
   * Frame images indexed by frame number; tick uploads the chosen one into textureMap at (x, y).
   */
  protected List frames;
  /**
   * List of Pair(frame index, duration in ticks); null means every tick moves to the next frame.
   */
  private List animationInfo;
  protected boolean interpolate;
  protected int x;
  protected int y;
  private int width;
  private int height;
  private float minU;
  private float maxU;
  private float minV;
  private float maxV;
  private float frameWidth;
  private float frameHeight;
  /**
   * Position in animationInfo when that list is set, otherwise a direct index into frames.
   */
  protected int frameIndex = 0;
  protected int frameTick = 0;

  public static TextureSprite create(String name) {
    if ("clock".equals(name)) {
      return new ClockSprite();
    } else if ("compass".equals(name)) {
      return new CompassSprite();
    } else {
      return new TextureSprite(name);
    }
  }

  protected TextureSprite(String name) {
    this.name = name;
  }

  public void setup(Texture textureMap, List frames, int x, int y, int width, int height, boolean interpolate) {
    this.textureMap = textureMap;
    this.frames = frames;
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    this.interpolate = interpolate;
    // Moves each UV edge inward by 0.01 pixel so sampling does not pick up neighboring sprites. On
    // a 256-wide sheet, x = 16 and width 16 give minU ≈ 0.0625 + 0.00004 and maxU ≈ 0.125 -
    // 0.00004.
    float uMargin = 0.01f / (float) textureMap.getWidth();
    float vMargin = 0.01f / (float) textureMap.getHeight();
    this.minU = (float) x / (float) textureMap.getWidth() + uMargin;
    this.maxU = (float) (x + width) / (float) textureMap.getWidth() - uMargin;
    this.minV = (float) y / (float) textureMap.getHeight() + vMargin;
    this.maxV = (float) (y + height) / (float) textureMap.getHeight() - vMargin;
    this.frameWidth = width / 16.0f;
    this.frameHeight = height / 16.0f;
  }

  public void copyFrom(TextureSprite other) {
    // Shares the other sprite's sheet and frame list and recomputes the UV bounds from its
    // rectangle. Animation state and timing list are not taken over.
    this.setup(other.textureMap, other.frames, other.x, other.y, other.width, other.height, other.interpolate);
  }

  public int getWidth() {
    return this.width;
  }

  public int getHeight() {
    return this.height;
  }

  public float getLeft() {
    return this.minU;
  }

  public float getRight() {
    return this.maxU;
  }

  /**
   * offset runs from 0 to 16 across the region: 8 gives the midpoint of minU..maxU and 16 gives
   * maxU.
   */
  public float interpolateX(double offset) {
    float span = this.maxU - this.minU;
    return this.minU + span * ((float) offset / 16.0f);
  }

  public float getTop() {
    return this.minV;
  }

  public float getBottom() {
    return this.maxV;
  }

  /**
   * Same 0-to-16 mapping as interpolateX, applied across minV..maxV.
   */
  public float interpolateY(double offset) {
    float span = this.maxV - this.minV;
    return this.minV + span * ((float) offset / 16.0f);
  }

  public String getName() {
    return this.name;
  }

  public int getSheetWidth() {
    return this.textureMap.getWidth();
  }

  public int getSheetHeight() {
    return this.textureMap.getHeight();
  }

  /**
   * Each tick counts one tick against the current entry's duration. When the count reaches it, the
   * sprite moves to the next entry, wrapping to 0, and resets the count. It uploads only when the
   * frame number changes and is a valid index into frames. With "0*3,1" frame 0 shows for 3 ticks
   * and frame 1 for 1 tick.
   */
  public void tick() {
    if (this.animationInfo != null) {
      Pair frame = (Pair) this.animationInfo.get(frameIndex);
      ++this.frameTick;
      if (this.frameTick >= ((Integer) frame.getSecond()).intValue()) {
        int oldFrame = ((Integer) frame.getFirst()).intValue();
        this.frameIndex = (this.frameIndex + 1) % this.animationInfo.size();
        this.frameTick = 0;
        int newFrame = ((Integer) ((Pair) this.animationInfo.get(frameIndex)).getFirst()).intValue();
        if (oldFrame != newFrame && newFrame >= 0 && newFrame < this.frames.size()) {
          this.textureMap.uploadSubRegion(this.x, this.y, (Texture) this.frames.get(newFrame));
        }
      }
    } else {
      // Without timing data the sprite steps one frame per tick. With one frame the index stays 0
      // and nothing is uploaded.
      int oldFrame = this.frameIndex;
      this.frameIndex = (this.frameIndex + 1) % this.frames.size();
      if (oldFrame != this.frameIndex) {
        this.textureMap.uploadSubRegion(this.x, this.y, (Texture) this.frames.get(this.frameIndex));
      }
    }
  }

  /**
   * Reads lines of comma-separated entries until the end of input. Each entry is "frame" (duration
   * 1) or "frame*duration", and blank lines are skipped. A parse or read error stops reading but
   * keeps the entries already parsed.
   */
  public void loadAnimationInfo(BufferedReader reader) {
    ArrayList animation = new ArrayList();
    try {
      for (String line = reader.readLine(); line != null; line = reader.readLine()) {
        line = line.trim();
        if (line.length() > 0) {
          String[] entries = line.split(",");
          int count = entries.length;

          for (int i = 0; i < count; ++i) {
            String entry = entries[i];
            // an entry is either "frame" or "frame*duration"
            int star;
            // The star must come after at least one character; "*3" falls to the else branch,
            // fails to parse and ends reading.
            if ((star = entry.indexOf('*')) > 0) {
              Integer index = new Integer(entry.substring(0, star));
              Integer duration = new Integer(entry.substring(star + 1));
              animation.add(new Pair(index, duration));
            } else {
              animation.add(new Pair(new Integer(entry), Integer.valueOf(1)));
            }
          }
        }
      }
    } catch (Exception e) {
      System.err.println("Failed to read animation info for " + this.name + ": " + e.getMessage());
    }

    // The list replaces animationInfo only if it has at least one entry and fewer than 600.
    // Otherwise the previous value, null on a new sprite, stays.
    if (!animation.isEmpty() && animation.size() < 600) {
      this.animationInfo = animation;
    }

  }
}
