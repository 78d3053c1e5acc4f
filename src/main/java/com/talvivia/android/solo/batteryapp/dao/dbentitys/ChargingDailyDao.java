/*
 * Maps ChargingDaily objects to CHARGING_DAILY rows for greenDAO's AbstractDao, which calls these
 * overrides on insert, update, load and refresh. Column positions agree across the Property
 * ordinals, the createTable column order and readEntity's offsets, and statement bind indices are
 * one higher. The id is the only nullable value. It stays unbound on the first insert so SQLite
 * picks the key, which updateKeyAfterInsert then stores on the entity. The other five fields are
 * NOT NULL integers.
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
 * DAO for table "CHARGING_DAILY": charge sessions.
 */
public class ChargingDailyDao extends AbstractDao<ChargingDaily, Long> {

    /**
     * Must equal the name used in createTable.
     */
    public static final String TABLENAME = "CHARGING_DAILY";

    /**
     * Properties of entity ChargingDaily.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is _id. For example, ordinal 3 (END_TIME) is bound at index 4 and read from
         * offset + 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StartTime = new Property(1, long.class, "startTime", false, "START_TIME");
        public final static Property StartLevel = new Property(2, int.class, "startLevel", false, "START_LEVEL");
        public final static Property EndTime = new Property(3, long.class, "endTime", false, "END_TIME");
        public final static Property EndLevel = new Property(4, int.class, "endLevel", false, "END_LEVEL");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
    }


    public ChargingDailyDao(DaoConfig config) {
        super(config);
    }

    public ChargingDailyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is left alone; when it is false, an existing
        // table makes the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHARGING_DAILY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"START_TIME\" INTEGER NOT NULL ," + // 1: startTime
                "\"START_LEVEL\" INTEGER NOT NULL ," + // 2: startLevel
                "\"END_TIME\" INTEGER NOT NULL ," + // 3: endTime
                "\"END_LEVEL\" INTEGER NOT NULL ," + // 4: endLevel
                "\"TYPE\" INTEGER NOT NULL );"); // 5: type
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChargingDaily entity) {
        // Clears values left on this reused statement by the previous entity, so a null id is sent
        // as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int levels and type are widened to long for binding; the times go in unchanged.
        stmt.bindLong(2, entity.getStartTime());
        stmt.bindLong(3, entity.getStartLevel());
        stmt.bindLong(4, entity.getEndTime());
        stmt.bindLong(5, entity.getEndLevel());
        stmt.bindLong(6, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChargingDaily entity) {
        // Android SQLiteStatement twin of the overload above; both must bind the same indices.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getStartTime());
        stmt.bindLong(3, entity.getStartLevel());
        stmt.bindLong(4, entity.getEndTime());
        stmt.bindLong(5, entity.getEndLevel());
        stmt.bindLong(6, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id. offset is the first column of this entity in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChargingDaily readEntity(Cursor cursor, int offset) {
        // Reads the six columns from offset through offset + 5, in table order.
        ChargingDaily entity = new ChargingDaily( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // startTime
            cursor.getInt(offset + 2), // startLevel
            cursor.getLong(offset + 3), // endTime
            cursor.getInt(offset + 4), // endLevel
            cursor.getInt(offset + 5) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChargingDaily entity, int offset) {
        // Refresh path: writes each column into the existing object, id included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStartTime(cursor.getLong(offset + 1));
        entity.setStartLevel(cursor.getInt(offset + 2));
        entity.setEndTime(cursor.getLong(offset + 3));
        entity.setEndLevel(cursor.getInt(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(ChargingDaily entity, long rowId) {
        // Stores the key SQLite generated, so the object can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChargingDaily entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChargingDaily entity) {
        // entity must be non-null, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class write fields, such as the generated id, through setters.
        return true;
    }

}
