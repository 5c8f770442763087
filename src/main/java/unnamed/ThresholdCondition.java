/*
 * Effect that is instant and counts as ready whenever damage is at least 1. For example, damage 0
 * is not ready.
 */
package unnamed;

public class ThresholdCondition extends Effects {

    public ThresholdCondition(final int id, final boolean flag, final int value) {
        super(id, flag, value);
    }

    @Override
    public boolean isInstant() {
        return true;
    }

    @Override
    public boolean isReady(final int damage, final int threshold) {
        return damage >= 1;
    }
}
