/*
 * Wraps a RoomSQLiteQuery taken from Room's pool. Callers bind arguments, pass the object to Room
 * as a SupportSQLiteQuery, and then call release.
 */
package app.media;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A pooled query with bound arguments; release returns it to the pool.
 */
public final class SqlStatement implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    public SqlStatement(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static SqlStatement create(String sql, int argCount) {
        return new SqlStatement(RoomSQLiteQuery.acquire(sql, argCount));
    }

    /**
     * The value comes before the index here, the reverse of the query's own order. Bind indexes
     * start at 1, as in SQLite.
     */
    public final void bindString(String value, int index) {
        this.query.bindString(index, value);
    }

    public final void bindNull(int index) {
        this.query.bindNull(index);
    }

    /**
     * This returns the query to Room's pool, so this wrapper must not be bound or run afterwards.
     */
    public final void release() {
        this.query.release();
    }

    @Override
    public final String getSql() {
        return this.query.getSql();
    }

    @Override
    public final void bindTo(SupportSQLiteProgram statement) {
        this.query.bindTo(statement);
    }

    @Override
    public final int getArgCount() {
        return this.query.getArgCount();
    }
}
