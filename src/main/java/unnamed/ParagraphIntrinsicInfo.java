/*
 * An immutable value that ties an Intrinsics object to a start index and an end index. It provides
 * equals, hashCode and a readable toString.
 */
package unnamed;

public final class ParagraphIntrinsicInfo {

    public final Intrinsics intrinsics;

    public final int startIndex;

    public final int endIndex;

    public ParagraphIntrinsicInfo(Intrinsics intrinsics, int startIndex, int endIndex) {
        this.intrinsics = intrinsics;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParagraphIntrinsicInfo)) {
            return false;
        }
        ParagraphIntrinsicInfo other = (ParagraphIntrinsicInfo) obj;
        // Intrinsics are compared by identity, not equals(), so two equal but distinct objects
        // make the infos unequal.
        if (this.intrinsics != other.intrinsics) {
            return false;
        }
        return this.startIndex == other.startIndex && this.endIndex == other.endIndex;
    }

    @Override
    public final int hashCode() {
        // For start 2 and end 5, the hash is (h * 31 + 2) * 31 + 5, where h is the intrinsics
        // hash.
        return (((this.intrinsics.hashCode() * 31) + Integer.hashCode(this.startIndex)) * 31) + Integer.hashCode(this.endIndex);
    }

    @Override
    public final String toString() {
        return "ParagraphIntrinsicInfo(intrinsics=" + this.intrinsics + ", startIndex=" + this.startIndex + ", endIndex=" + this.endIndex + ")";
    }
}
