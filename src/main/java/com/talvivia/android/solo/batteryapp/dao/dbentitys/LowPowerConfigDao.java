/*
 * Maps LowPowerConfig settings to LOW_POWER_CONFIG rows for greenDAO's AbstractDao, which runs
 * these overrides when it saves, loads or refreshes them. The table has four columns: the _id key
 * and three NOT NULL integers. Their Property ordinals, createTable order and readEntity offsets
 * agree, and bind indices are the ordinal plus one. A new object's null id stays unbound on
 * insert, SQLite assigns the key, and updateKeyAfterInsert stores it back on the object.
 */
package com.talvivia.android.solo.batteryapp.dao.dbentitys;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talvivia.android.solo.batteryapp.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOW_POWER_CONFIG": the low-battery auto switch settings.
 */
public class LowPowerConfigDao extends AbstractDao<LowPowerConfig, Long> {

    /**
     * Must match the table name in createTable.
     */
    public static final String TABLENAME = "LOW_POWER_CONFIG";

    /**
     * Properties of entity LowPowerConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * LowPowerValue is an int column; the two mode ids are stored and read as long.
         */
        public final static Property LowPowerValue = new Property(1, int.class, "lowPowerValue", false, "LOW_POWER_VALUE");
        public final static Property LowPowerModeId = new Property(2, long.class, "lowPowerModeId", false, "LOW_POWER_MODE_ID");
        public final static Property LowEnoughModeId = new Property(3, long.class, "lowEnoughModeId", false, "LOW_ENOUGH_MODE_ID");
    }


    public LowPowerConfigDao(DaoConfig config) {
        super(config);
    }

    public LowPowerConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists decides whether an existing table is skipped or treated as an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOW_POWER_CONFIG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LOW_POWER_VALUE\" INTEGER NOT NULL ," + // 1: lowPowerValue
                "\"LOW_POWER_MODE_ID\" INTEGER NOT NULL ," + // 2: lowPowerModeId
                "\"LOW_ENOUGH_MODE_ID\" INTEGER NOT NULL );"); // 3: lowEnoughModeId
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LowPowerConfig entity) {
        // Clears old bindings on the reused statement, so a null id binds as NULL and SQLite
        // generates the key.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLowPowerValue());
        stmt.bindLong(3, entity.getLowPowerModeId());
        // A lowEnoughModeId of -1 is bound as the signed value -1 and comes back unchanged through
        // getLong.
        stmt.bindLong(4, entity.getLowEnoughModeId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LowPowerConfig entity) {
        // Android SQLiteStatement twin of the overload above; keep the indices in step.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLowPowerValue());
        stmt.bindLong(3, entity.getLowPowerModeId());
        stmt.bindLong(4, entity.getLowEnoughModeId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL. offset is this entity's first column in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LowPowerConfig readEntity(Cursor cursor, int offset) {
        // Example: with offset 0, lowPowerValue comes from column 1 and lowEnoughModeId from
        // column 3.
        LowPowerConfig entity = new LowPowerConfig( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // lowPowerValue
            cursor.getLong(offset + 2), // lowPowerModeId
            cursor.getLong(offset + 3) // lowEnoughModeId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LowPowerConfig entity, int offset) {
        // Refresh path: overwrites all four fields of the existing object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLowPowerValue(cursor.getInt(offset + 1));
        entity.setLowPowerModeId(cursor.getLong(offset + 2));
        entity.setLowEnoughModeId(cursor.getLong(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(LowPowerConfig entity, long rowId) {
        // Copies the generated key onto the object, so later saves update this row instead of
        // inserting another.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LowPowerConfig entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LowPowerConfig entity) {
        // entity must be non-null here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class set fields such as the id through setters.
        return true;
    }

}
