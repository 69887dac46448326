/*
 * One Room insertion adapter serves two tables: mode picks both the SQL text and how an entity's
 * fields are bound, so createQuery and bind must agree on column order.
 */
package app.media;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.Preference;

/**
 * Inserts rows into the work database: mode 1 stores a Preference (replacing an old value of the
 * same key), mode 0 a Dependency (ignoring one that exists).
 */
public final class DaoHolder extends EntityInsertionAdapter<Object> {
    /**
     * Any value other than 1 selects the Dependency table.
     */
    public final int mode;

    public DaoHolder(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 1:
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            default:
                return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.mode) {
            case 1: {
                // In mode 1 the entity must be a Preference, or the cast throws
                // ClassCastException.
                Preference preference = (Preference) entity;
                statement.bindString(1, preference.getKey());
                Long value = preference.getValue();
                // A null long_value is bound as SQL NULL, not unboxed, which would throw.
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value);
                }
                return;
            }
            default: {
                Dependency dependency = (Dependency) entity;
                // Positions 1 and 2 follow the column order in the INSERT text.
                statement.bindString(1, dependency.getWorkSpecId());
                statement.bindString(2, dependency.getPrerequisiteId());
                return;
            }
        }
    }
}
