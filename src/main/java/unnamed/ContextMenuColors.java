/*
 * Immutable value type holding five packed long colours for a context menu's normal and disabled
 * text, icon and background, with value equality, hashing and a readable toString.
 */
package unnamed;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors other = (ContextMenuColors) obj;
        // Every colour is compared through Color2.isSame rather than with ==, so equality follows
        // that helper's rule for packed colour values.
        if (Color2.isSame(this.backgroundColor, other.backgroundColor) && Color2.isSame(this.textColor, other.textColor) && Color2.isSame(this.iconColor, other.iconColor) && Color2.isSame(this.disabledTextColor, other.disabledTextColor) && Color2.isSame(this.disabledIconColor, other.disabledIconColor)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int i = Color2.stableFlags;
        // Folds the fields in declaration order through PathStart.mixLongHash with factor 31,
        // starting from backgroundColor times 31; the last colour's hash is added plainly at the
        // end.
        return Long.hashCode(this.disabledIconColor) + PathStart.mixLongHash(PathStart.mixLongHash(PathStart.mixLongHash(Long.hashCode(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
    }

    public final String toString() {
        String describe = Color2.describe(this.backgroundColor);
        String describe2 = Color2.describe(this.textColor);
        String describe3 = Color2.describe(this.iconColor);
        String describe4 = Color2.describe(this.disabledTextColor);
        String describe5 = Color2.describe(this.disabledIconColor);
        // Builds text such as "ContextMenuColors(backgroundColor=..., textColor=..., ...)", with
        // each colour rendered by Color2.describe.
        StringBuilder t = PathStart.builderOf("ContextMenuColors(backgroundColor=", describe, ", textColor=", describe2, ", iconColor=");
        PathStart.appendAll(t, describe3, ", disabledTextColor=", describe4, ", disabledIconColor=");
        return PathStart.finish(t, describe5, ")");
    }
}
