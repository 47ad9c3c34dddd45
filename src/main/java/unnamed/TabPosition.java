/*
 * An immutable tab position given by its left offset, width and content width. Equality compares
 * each of the three values with DpUtils.equal. The hash combines the three float hashes, starting
 * from left times 31. toString also reports the right edge, computed from left and width.
 */
package unnamed;

/**
 * Position of a tab: its left offset, its width and the width of its content.
 */
public final class TabPosition {
    public final float left;
    public final float width;
    public final float contentWidth;

    public TabPosition(float left, float width, float contentWidth) {
        this.left = left;
        this.width = width;
        this.contentWidth = contentWidth;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TabPosition) {
                TabPosition other = (TabPosition) o;
                float otherLeft = other.left;
                if (DpUtils.equal(this.left, otherLeft) && DpUtils.equal(width, other.width) && DpUtils.equal(contentWidth, other.contentWidth)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // left's hash is multiplied by 31 and passed to CodeHelpers.hashFloat with width.
        // contentWidth's hash is then added to the result.
        int hash = Float.hashCode(this.left) * 31;
        int combined = CodeHelpers.hashFloat(width, hash, 31);
        return Float.hashCode(contentWidth) + combined;
    }

    /** The right edge is left + width. */
    @Override
    public final String toString() {
        float left = this.left;
        String leftText = DpUtils.toText(left);
        float width = this.width;
        // For example, left 16 and width 90 give a right value of 106 in the text.
        String rightText = DpUtils.toText(left + width);
        String widthText = DpUtils.toText(width);
        String contentWidthText = DpUtils.toText(contentWidth);
        return CodeHelpers.startBuilder("TabPosition(left=", leftText, ", right=", rightText, ", width=").append(widthText).append(", contentWidth=").append(contentWidthText)
                .append(")").toString();
    }
}
