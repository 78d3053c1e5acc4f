/*
 * Maps Station objects to the STATION table for greenDAO's AbstractDao, keyed by the Long id. Four
 * orders must agree: the columns in createTable, the Properties ordinals, the bind positions
 * (ordinal + 1) and the cursor offsets (offset + ordinal). bindValues fills an insert or update
 * statement from a Station. readEntity turns a cursor row back into one, either as a new object or
 * into an existing one. After an insert, updateKeyAfterInsert copies SQLite's row id into the
 * entity, so a later save updates that row.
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
 * DAO for table "STATION": the charging station counters.
 */
public class StationDao extends AbstractDao<Station, Long> {

    /**
     * Must match the name used in createTable's SQL.
     */
    public static final String TABLENAME = "STATION";

    /**
     * Properties of entity Station.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; its column is named "_id", not "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The first argument is the ordinal. For example, VersionCode is ordinal 1, so it binds at
         * position 2 and is read from cursor column offset + 1.
         */
        public final static Property VersionCode = new Property(1, int.class, "versionCode", false, "VERSION_CODE");
        public final static Property VersionName = new Property(2, String.class, "versionName", false, "VERSION_NAME");
        public final static Property ShareCount = new Property(3, int.class, "shareCount", false, "SHARE_COUNT");
        public final static Property FeedbackCount = new Property(4, int.class, "feedbackCount", false, "FEEDBACK_COUNT");
        public final static Property ScoreCount = new Property(5, int.class, "scoreCount", false, "SCORE_COUNT");
        public final static Property RecommendCount = new Property(6, int.class, "recommendCount", false, "RECOMMEND_COUNT");
    }


    public StationDao(DaoConfig config) {
        super(config);
    }

    public StationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS", so calling it
        // on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive int fields get NOT NULL columns; only VERSION_NAME may hold NULL.
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"STATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VERSION_CODE\" INTEGER NOT NULL ," + // 1: versionCode
                "\"VERSION_NAME\" TEXT," + // 2: versionName
                "\"SHARE_COUNT\" INTEGER NOT NULL ," + // 3: shareCount
                "\"FEEDBACK_COUNT\" INTEGER NOT NULL ," + // 4: feedbackCount
                "\"SCORE_COUNT\" INTEGER NOT NULL ," + // 5: scoreCount
                "\"RECOMMEND_COUNT\" INTEGER NOT NULL );"); // 6: recommendCount
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Station entity) {
        // The statement object is reused across entities. A null id or name skips its bind, so
        // clearing first makes that slot NULL instead of the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id as NULL, so SQLite assigns the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getVersionCode());
        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(3, versionName);
        }
        stmt.bindLong(4, entity.getShareCount());
        stmt.bindLong(5, entity.getFeedbackCount());
        stmt.bindLong(6, entity.getScoreCount());
        stmt.bindLong(7, entity.getRecommendCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Station entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getVersionCode());
        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(3, versionName);
        }
        stmt.bindLong(4, entity.getShareCount());
        stmt.bindLong(5, entity.getFeedbackCount());
        stmt.bindLong(6, entity.getScoreCount());
        stmt.bindLong(7, entity.getRecommendCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first of the entity's columns; a NULL there yields a null key rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Station readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor. With offset 3, for example,
        // versionCode is read from column 4.
        Station entity = new Station( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // versionCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // versionName
            cursor.getInt(offset + 3), // shareCount
            cursor.getInt(offset + 4), // feedbackCount
            cursor.getInt(offset + 5), // scoreCount
            cursor.getInt(offset + 6) // recommendCount
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Station entity, int offset) {
        // Overwrites every field of an existing object in the same column order as the constructor
        // call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVersionCode(cursor.getInt(offset + 1));
        entity.setVersionName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShareCount(cursor.getInt(offset + 3));
        entity.setFeedbackCount(cursor.getInt(offset + 4));
        entity.setScoreCount(cursor.getInt(offset + 5));
        entity.setRecommendCount(cursor.getInt(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(Station entity, long rowId) {
        // For example, an insert that returns rowId 5 leaves getId() at 5, so the entity now has a
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Station entity) {
        // Tolerates a null entity and returns a null key for it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Station entity) {
        // Unlike getKey, this needs a non-null entity; a false result marks a Station not yet
        // inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Station has a setter for every field, which the key write-back and the three-argument
        // readEntity rely on.
        return true;
    }

}
