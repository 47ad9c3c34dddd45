/*
 * Thin ProgramBinder over an Android SQLiteProgram. Each method forwards directly to the wrapped
 * program, and the constructor and bindString reject null by calling getClass.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class SQLiteProgramWrapper implements ProgramBinder {
    public final SQLiteProgram program;

    public SQLiteProgramWrapper(SQLiteProgram sqLiteProgram) {
        // A null program throws NullPointerException at construction rather than on first use.
        sqLiteProgram.getClass();
        this.program = sqLiteProgram;
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        // Bind indexes are 1-based, as SQLite requires.
        this.program.bindBlob(index, value);
    }

    @Override
    public final void close() {
        this.program.close();
    }

    @Override
    public final void bindLong(int index, long value) {
        this.program.bindLong(index, value);
    }

    @Override
    public final void clearBindings() {
        this.program.clearBindings();
    }

    @Override
    public final void bindString(int index, String value) {
        // A null string throws NullPointerException here; bindNull is the way to bind SQL NULL.
        value.getClass();
        this.program.bindString(index, value);
    }

    @Override
    public final void bindDouble(double value, int index) {
        // The interface takes the value first and the index second; the call puts them back into
        // SQLiteProgram's index-then-value order.
        this.program.bindDouble(index, value);
    }

    @Override
    public final void bindNull(int index) {
        this.program.bindNull(index);
    }
}
