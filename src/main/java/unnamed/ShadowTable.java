/*
 * Builds a static map from a packed pair of color space ids to a connector. It holds one entry for
 * the primary space with itself and one for each direction between primary and secondary.
 */
package unnamed;

public abstract class ShadowTable {
    public static final EntryMap table;

    static {
        ColorSpaceRef anchor = ColorSpaces.primary;
        int anchorKey = anchor.id;
        ColorSpaceRef arm = ColorSpaces.secondary;
        int armKey = arm.id;
        // Read only so that EmptyMaps is initialized first.
        EntryMap empty = EmptyMaps.EMPTY;
        EntryMap map = new EntryMap();
        // Keys shift one id left by 6 and OR in the other, so ids must stay below 64 for keys to
        // be unique. Example: ids 1 and 2 give 65, 129 and 66.
        map.put((anchorKey << 6) | anchorKey,
                new DirectConnector(anchor, anchor, 1));
        map.put((armKey << 6) | anchorKey,
                new PairConnector(anchor, arm, 0));
        map.put((anchorKey << 6) | armKey,
                new PairConnector(arm, anchor, 0));
        table = map;
    }
}
