/*
 * Two-constant enum whose list of entries is built once from values() and then cached.
 */
package unnamed;

public enum Axis {
    Horizontal,
    Vertical;

    private static final EntryList $ENTRIES = EnumEntryUtils.entriesOf(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
