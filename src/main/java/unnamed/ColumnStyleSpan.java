/*
 * Holds a mutable column-and-style pair behind the StyleSpan accessors, with value equality so two
 * spans at the same column and style compare equal. A shared POOL built from a PoolFactory sits
 * alongside for reusing instances.
 */
package unnamed;

import java.util.Objects;

public final class ColumnStyleSpan implements StyleSpan {
    public static final ObjectPool POOL = new ObjectPool(new PoolFactory(29));
    public int column;
    public long style;

    @Override
    public final void setStyle(long style) {
        this.style = style;
    }

    @Override
    public final void setColumn(int column) {
        this.column = column;
    }

    @Override
    public final long getStyle() {
        return this.style;
    }

    @Override
    public final int getColumn() {
        return this.column;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality needs the same runtime class and identical column and style values.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ColumnStyleSpan other = (ColumnStyleSpan) obj;
        if (this.column != other.column || this.style != other.style) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the two fields equals compares plus a constant null third slot, so equal spans
        // always hash equal.
        return Objects.hash(Integer.valueOf(this.column), Long.valueOf(this.style), null);
    }

    @Override
    public final String toString() {
        return "NoExtSpanImpl{column=" + this.column + ", style=" + this.style + ", extra=null}";
    }
}
