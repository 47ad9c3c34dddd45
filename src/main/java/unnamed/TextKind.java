/*
 * Two kinds of text, editable or static; entries is built once from values() and shared.
 */
package unnamed;

public enum TextKind {
    EditableText,
    StaticText;

    private static final EntryList entries = BackStackRecord.enumEntries(values());

    public static EntryList getEntries() {
        return entries;
    }
}
