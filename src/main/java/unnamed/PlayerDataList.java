/*
 * Declares a package-private subclass of raw ArrayList that adds no members or behaviour.
 */
package unnamed;

import java.util.ArrayList;

class PlayerDataList extends ArrayList {

}
