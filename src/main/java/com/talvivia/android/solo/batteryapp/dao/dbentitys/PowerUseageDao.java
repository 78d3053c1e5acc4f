/*
 * Maps PowerUseage level samples to POWER_USEAGE rows for greenDAO's AbstractDao. The Date is
 * stored as an INTEGER holding Date.getTime(), milliseconds since the epoch, and rebuilt with new
 * Date(ms) on load. A null Date is left unbound, stored as NULL and read back as null. The id
 * takes a similar path: unbound on the first insert, assigned by SQLite, then copied onto the
 * object by updateKeyAfterInsert.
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
 * DAO for table "POWER_USEAGE": battery level samples.
 */
public class PowerUseageDao extends AbstractDao<PowerUseage, Long> {

    /**
     * Must match the table name in createTable.
     */
    public static final String TABLENAME = "POWER_USEAGE";

    /**
     * Properties of entity PowerUseage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Power = new Property(1, int.class, "power", false, "POWER");
        /**
         * The DATE column has no NOT NULL, so a sample may lack a time.
         */
        public final static Property Date = new Property(2, java.util.Date.class, "date", false, "DATE");
    }


    public PowerUseageDao(DaoConfig config) {
        super(config);
    }

    public PowerUseageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // If ifNotExists is true, an existing table is skipped; if false, the CREATE fails on it.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"POWER_USEAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"POWER\" INTEGER NOT NULL ," + // 1: power
                "\"DATE\" INTEGER);"); // 2: date
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PowerUseage entity) {
        // Clears the previous sample's bindings, so a null date here binds NULL rather than the
        // last sample's time.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPower());
        java.util.Date date = entity.getDate();
        // Example: a Date whose getTime() is 1500 is stored as 1500.
        if (date != null) {
            stmt.bindLong(3, date.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PowerUseage entity) {
        // Android SQLiteStatement twin; both overloads must convert the date the same way.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPower());
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(3, date.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PowerUseage readEntity(Cursor cursor, int offset) {
        // A stored 1500 becomes new Date(1500); a NULL DATE becomes null rather than the epoch.
        PowerUseage entity = new PowerUseage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // power
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)) // date
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PowerUseage entity, int offset) {
        // Refresh path: overwrites id, power and date of the existing object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPower(cursor.getInt(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
     }

    @Override
    protected final Long updateKeyAfterInsert(PowerUseage entity, long rowId) {
        // Stores the generated key on the sample.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PowerUseage entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PowerUseage entity) {
        // entity must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class write fields through setters.
        return true;
    }

}
