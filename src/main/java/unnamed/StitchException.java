/*
 * Unchecked exception holding the sprite that stitching could not place.
 */
package unnamed;

public class StitchException extends RuntimeException {
	
	private final TextureHolder sprite;
	
	public StitchException(TextureHolder sprite) {
		this.sprite = sprite;
	}
	
}
