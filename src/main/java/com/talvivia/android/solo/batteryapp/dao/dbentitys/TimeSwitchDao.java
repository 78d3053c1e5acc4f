/*
 * Maps TimeSwitch objects to the TIME_SWITCH table for greenDAO's AbstractDao, keyed by the Long
 * id. Every column except _id and IS_PRESENT_MODE accepts NULL, so bindValues skips each null
 * field and readEntity checks isNull before each read. The two Date fields are stored as INTEGER
 * epoch milliseconds and rebuilt with new Date(long). The columns in createTable, the Properties
 * ordinals, the bind positions (ordinal + 1) and the cursor offsets (offset + ordinal) must all
 * stay in one order. After an insert, updateKeyAfterInsert copies the row id into the entity so
 * later saves update that row.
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
 * DAO for table "TIME_SWITCH": timed plans.
 */
public class TimeSwitchDao extends AbstractDao<TimeSwitch, Long> {

    /**
     * Must match the name used in createTable's SQL.
     */
    public static final String TABLENAME = "TIME_SWITCH";

    /**
     * Properties of entity TimeSwitch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; its column is named "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StartTime = new Property(1, String.class, "startTime", false, "START_TIME");
        /**
         * Typed as Date, but its column holds the getTime() milliseconds. The column name follows
         * the field name as written.
         */
        public final static Property StarTimeDate = new Property(2, java.util.Date.class, "starTimeDate", false, "STAR_TIME_DATE");
        public final static Property EndTime = new Property(3, String.class, "endTime", false, "END_TIME");
        public final static Property EndTimeDate = new Property(4, java.util.Date.class, "endTimeDate", false, "END_TIME_DATE");
        /**
         * The mode ids are boxed Longs, so their columns may hold NULL.
         */
        public final static Property StartModeId = new Property(5, Long.class, "startModeId", false, "START_MODE_ID");
        public final static Property StartModeName = new Property(6, String.class, "startModeName", false, "START_MODE_NAME");
        public final static Property EndModeId = new Property(7, Long.class, "endModeId", false, "END_MODE_ID");
        public final static Property EndModeName = new Property(8, String.class, "endModeName", false, "END_MODE_NAME");
        /**
         * Ordinal 9 is the last column, bound at position 10.
         */
        public final static Property IsPresentMode = new Property(9, int.class, "isPresentMode", false, "IS_PRESENT_MODE");
    }


    public TimeSwitchDao(DaoConfig config) {
        super(config);
    }

    public TimeSwitchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS", so calling it
        // on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only IS_PRESENT_MODE is NOT NULL, since it is the one primitive field. AUTOINCREMENT
        // keeps SQLite from reusing a deleted row's id.
        db.execSQL("CREATE TABLE " + constraint + "\"TIME_SWITCH\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"START_TIME\" TEXT," + // 1: startTime
                "\"STAR_TIME_DATE\" INTEGER," + // 2: starTimeDate
                "\"END_TIME\" TEXT," + // 3: endTime
                "\"END_TIME_DATE\" INTEGER," + // 4: endTimeDate
                "\"START_MODE_ID\" INTEGER," + // 5: startModeId
                "\"START_MODE_NAME\" TEXT," + // 6: startModeName
                "\"END_MODE_ID\" INTEGER," + // 7: endModeId
                "\"END_MODE_NAME\" TEXT," + // 8: endModeName
                "\"IS_PRESENT_MODE\" INTEGER NOT NULL );"); // 9: isPresentMode
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TimeSwitch entity) {
        // The statement is reused across entities. Since each null field skips its bind, clearing
        // first makes that slot NULL instead of the previous plan's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id as NULL, so SQLite assigns the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(2, startTime);
        }
        java.util.Date starTimeDate = entity.getStarTimeDate();
        // A Date at 90,000 ms past the epoch, for example, is stored as 90000; a null Date leaves
        // the column NULL.
        if (starTimeDate != null) {
            stmt.bindLong(3, starTimeDate.getTime());
        }
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(4, endTime);
        }
        java.util.Date endTimeDate = entity.getEndTimeDate();
        if (endTimeDate != null) {
            stmt.bindLong(5, endTimeDate.getTime());
        }
        Long startModeId = entity.getStartModeId();
        if (startModeId != null) {
            stmt.bindLong(6, startModeId);
        }
        String startModeName = entity.getStartModeName();
        if (startModeName != null) {
            stmt.bindString(7, startModeName);
        }
        Long endModeId = entity.getEndModeId();
        if (endModeId != null) {
            stmt.bindLong(8, endModeId);
        }
        String endModeName = entity.getEndModeName();
        if (endModeName != null) {
            stmt.bindString(9, endModeName);
        }
        // Bound unconditionally because a primitive int cannot be null.
        stmt.bindLong(10, entity.getIsPresentMode());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TimeSwitch entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(2, startTime);
        }
        java.util.Date starTimeDate = entity.getStarTimeDate();
        if (starTimeDate != null) {
            stmt.bindLong(3, starTimeDate.getTime());
        }
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(4, endTime);
        }
        java.util.Date endTimeDate = entity.getEndTimeDate();
        if (endTimeDate != null) {
            stmt.bindLong(5, endTimeDate.getTime());
        }
        Long startModeId = entity.getStartModeId();
        if (startModeId != null) {
            stmt.bindLong(6, startModeId);
        }
        String startModeName = entity.getStartModeName();
        if (startModeName != null) {
            stmt.bindString(7, startModeName);
        }
        Long endModeId = entity.getEndModeId();
        if (endModeId != null) {
            stmt.bindLong(8, endModeId);
        }
        String endModeName = entity.getEndModeName();
        if (endModeName != null) {
            stmt.bindString(9, endModeName);
        }
        stmt.bindLong(10, entity.getIsPresentMode());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first of the entity's columns; a NULL there yields a null key rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TimeSwitch readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor. With offset 2, for example,
        // startTime is read from column 3.
        TimeSwitch entity = new TimeSwitch( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // startTime
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // starTimeDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // endTime
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // endTimeDate
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // startModeId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // startModeName
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // endModeId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // endModeName
            cursor.getInt(offset + 9) // isPresentMode
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TimeSwitch entity, int offset) {
        // Overwrites every field of an existing plan in the same column order as the constructor
        // call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStartTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStarTimeDate(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setEndTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEndTimeDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setStartModeId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setStartModeName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEndModeId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setEndModeName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsPresentMode(cursor.getInt(offset + 9));
     }

    @Override
    protected final Long updateKeyAfterInsert(TimeSwitch entity, long rowId) {
        // For example, inserting a plan created with a null id that returns rowId 4 leaves getId()
        // at 4.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TimeSwitch entity) {
        // Tolerates a null entity and returns a null key for it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TimeSwitch entity) {
        // Unlike getKey, this needs a non-null entity; a false result marks a plan not yet
        // inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // TimeSwitch has a setter for every field, which the key write-back and the three-argument
        // readEntity rely on.
        return true;
    }

}
