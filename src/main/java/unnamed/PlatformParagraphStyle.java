/*
 * Holds two paragraph flags and gives them value semantics: equality and hashing use both fields,
 * and the shared Default instance has emoji value 0 and font padding off.
 */
package unnamed;

public final class PlatformParagraphStyle {
    public static final PlatformParagraphStyle Default = new PlatformParagraphStyle(0, false);
    public final boolean includeFontPadding;
    public final int emojiSupportMatch;

    /**
     * The no-argument constructor produces the same values as Default.
     */
    public PlatformParagraphStyle() {
        this.includeFontPadding = false;
        this.emojiSupportMatch = 0;
    }

    public PlatformParagraphStyle(int emojiSupportMatch, boolean includeFontPadding) {
        this.includeFontPadding = includeFontPadding;
        this.emojiSupportMatch = emojiSupportMatch;
    }

    /**
     * Two styles are equal only when both the padding flag and the emoji value match.
     */
    @Override
    public boolean equals(Object m) {
        if (this == m) {
            return true;
        } else if (!(m instanceof PlatformParagraphStyle)) {
            return false;
        } else {
            PlatformParagraphStyle other = (PlatformParagraphStyle) m;
            if (this.includeFontPadding != other.includeFontPadding) {
                return false;
            } else {
                return this.emojiSupportMatch == other.emojiSupportMatch;
            }
        }
    }

    @Override
    public int hashCode() {
        // For example, padding false (hash 1237) and emoji value 0 give 1237 * 31 + 0 = 38347.
        int hash = Boolean.hashCode(this.includeFontPadding);
        return hash * 31 + Integer.hashCode(this.emojiSupportMatch);
    }

    @Override
    public String toString() {
        // The emoji value is shown by the name EmojiMatchNames returns for it, not as a raw
        // number.
        String match = EmojiMatchNames.nameOf(this.emojiSupportMatch);
        return "PlatformParagraphStyle(includeFontPadding=" + this.includeFontPadding + ", emojiSupportMatch=" + match + ")";
    }
}
