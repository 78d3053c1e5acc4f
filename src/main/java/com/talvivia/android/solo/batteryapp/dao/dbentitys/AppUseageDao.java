/*
 * Maps AppUseage objects to rows of the APP_USEAGE table for greenDAO's AbstractDao, which calls
 * these overrides when it inserts, updates, loads and refreshes rows. Each column has one position
 * that three places must share: the Property ordinal, the column order in createTable and the
 * cursor offset in readEntity. Statement bind indices are that ordinal plus one. A new entity has
 * a null id, so the insert leaves _id unbound and SQLite assigns the key, which
 * updateKeyAfterInsert then copies back onto the object. The boolean block is kept as an integer
 * column.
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
 * DAO for table "APP_USEAGE": the use recorded per app.
 */
public class AppUseageDao extends AbstractDao<AppUseage, Long> {

    /**
     * Must equal the quoted table name in createTable, or queries built from it would target a
     * different table.
     */
    public static final String TABLENAME = "APP_USEAGE";

    /**
     * Properties of entity AppUseage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 are each column's position after offset in a cursor row. Reordering one
         * means changing createTable, both bindValues overloads and both readEntity overloads to
         * match.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Power = new Property(1, long.class, "power", false, "POWER");
        public final static Property PackageName = new Property(2, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property Block = new Property(3, boolean.class, "block", false, "BLOCK");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Runtime = new Property(5, long.class, "runtime", false, "RUNTIME");
        public final static Property LastBoostTime = new Property(6, long.class, "lastBoostTime", false, "LAST_BOOST_TIME");
    }


    public AppUseageDao(DaoConfig config) {
        super(config);
    }

    public AppUseageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement does nothing if the table already exists. When
        // it is false, an existing table makes the CREATE fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_USEAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"POWER\" INTEGER NOT NULL ," + // 1: power
                "\"PACKAGE_NAME\" TEXT," + // 2: packageName
                "\"BLOCK\" INTEGER NOT NULL ," + // 3: block
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"RUNTIME\" INTEGER NOT NULL ," + // 5: runtime
                "\"LAST_BOOST_TIME\" INTEGER NOT NULL );"); // 6: lastBoostTime
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppUseage entity) {
        // The statement is reused from one entity to the next, so bindings are cleared first.
        // Otherwise a null id or packageName would keep the previous entity's value instead of
        // binding NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, and the AUTOINCREMENT key then takes a new value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPower());
        // PACKAGE_NAME is the only nullable data column; a null name is simply not bound.
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(3, packageName);
        }
        // true is stored as 1 and false as 0; readEntity reads any nonzero value back as true.
        stmt.bindLong(4, entity.getBlock() ? 1L: 0L);
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getRuntime());
        stmt.bindLong(7, entity.getLastBoostTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppUseage entity) {
        // Same bindings for Android's SQLiteStatement path; keep both overloads identical.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPower());
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(3, packageName);
        }
        stmt.bindLong(4, entity.getBlock() ? 1L: 0L);
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getRuntime());
        stmt.bindLong(7, entity.getLastBoostTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, 0 for a plain load. A NULL _id
        // gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AppUseage readEntity(Cursor cursor, int offset) {
        // Example: with offset 5, power is read from column 6 and packageName from column 7, which
        // may hold NULL.
        AppUseage entity = new AppUseage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // power
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // packageName
            cursor.getShort(offset + 3) != 0, // block
            cursor.getInt(offset + 4), // type
            cursor.getLong(offset + 5), // runtime
            cursor.getLong(offset + 6) // lastBoostTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppUseage entity, int offset) {
        // Refresh path: overwrites every field of an existing object from the row, id included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPower(cursor.getLong(offset + 1));
        entity.setPackageName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBlock(cursor.getShort(offset + 3) != 0);
        entity.setType(cursor.getInt(offset + 4));
        entity.setRuntime(cursor.getLong(offset + 5));
        entity.setLastBoostTime(cursor.getLong(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(AppUseage entity, long rowId) {
        // rowId is the key SQLite generated for the new row; storing it lets later updates and
        // deletes find that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AppUseage entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppUseage entity) {
        // Unlike getKey, entity must not be null here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that these entities can be changed through setters, as
        // updateKeyAfterInsert and the in-place readEntity do.
        return true;
    }

}
