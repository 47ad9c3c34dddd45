/*
 * An immutable terminal settings value: the current user, whether to open as root, and the cursor
 * style stored as its int value. Two constructors set the fields directly, while the seenMask
 * constructor fills only the fields whose bit is set and defaults the rest. equals, hashCode and
 * toString cover all three fields, and the style prints in CursorStyle form.
 */
package unnamed;

public final class TerminalSettings {
    public static final TerminalSettingsCompanion Companion = new TerminalSettingsCompanion();
    public final String currentUser;
    public final boolean openAsRoot;
    public final int cursorStyle;

    /**
     * Bit 1 selects currentUser, bit 2 openAsRoot and bit 4 cursorStyle; unset bits give null,
     * false and 0. For example, seenMask 5 keeps currentUser and cursorStyle and sets openAsRoot
     * to false. cursorStyle is dereferenced only when bit 4 is set.
     */
    public TerminalSettings(int seenMask, String currentUser, boolean openAsRoot, CursorStyle cursorStyle) {
        if ((seenMask & 1) == 0) {
            this.currentUser = null;
        } else {
            this.currentUser = currentUser;
        }
        if ((seenMask & 2) == 0) {
            this.openAsRoot = false;
        } else {
            this.openAsRoot = openAsRoot;
        }
        if ((seenMask & 4) == 0) {
            CursorStyle.Companion.getClass();
            this.cursorStyle = 0;
        } else {
            this.cursorStyle = cursorStyle.value;
        }
    }

    /**
     * The argument order differs from the field order: user, style, then the root flag.
     */
    public TerminalSettings(String currentUser, int cursorStyle, boolean openAsRoot) {
        this.currentUser = currentUser;
        this.openAsRoot = openAsRoot;
        this.cursorStyle = cursorStyle;
    }

    public TerminalSettings() {
        // Defaults: no user, style 0, not root.
        this(null, 0, false);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TerminalSettings)) {
            return false;
        }
        TerminalSettings that = (TerminalSettings) other;
        // The users are compared through qu1.M, so two null users are handled without a direct
        // equals call on null.
        if (!qu1.M(this.currentUser, that.currentUser)) {
            return false;
        }
        if (this.openAsRoot != that.openAsRoot) {
            return false;
        } else {
            return this.cursorStyle == that.cursorStyle;
        }
    }

    public final int hashCode() {
        String str = this.currentUser;
        // Feeds the user hash and root flag into HashCodes.combine, then adds the style's hash, so
        // settings that are equal by equals get equal hashes.
        return Integer.hashCode(this.cursorStyle) + HashCodes.combine((str == null ? 0 : str.hashCode()) * 31, 31, this.openAsRoot);
    }

    public final String toString() {
        // Prints the style as CursorStyle(value=N) even though only the int is stored.
        String style = PathStart.concat("CursorStyle(value=", this.cursorStyle, ")");
        return PathStart.finish(new StringBuilder("TerminalSettings(currentUser=").append(this.currentUser)
                .append(", openAsRoot=").append(this.openAsRoot)
                .append(", cursorStyle="), style, ")");
    }
}
