/*
 * Lists the three dispatch states and builds their shared entry list once from values().
 */
package unnamed;

public enum DispatchState {
    Unknown,
    Dispatching,
    NotDispatching;

    private static final EnumEntryList entries = TypefaceConsumer.entriesOf(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
