/*
 * Maps SaveMode objects to SAVE_MODE rows for greenDAO's AbstractDao, which calls these overrides
 * when modes are inserted, updated, loaded or refreshed. The table has fourteen columns: the _id
 * key, twelve NOT NULL integers and a nullable NAME. One position per column is shared by the
 * Property ordinal, the createTable order and the readEntity offset, and bind indices are that
 * ordinal plus one. The transient isSelect flag has no column, so it is never written and never
 * restored. A new mode's null id is left unbound, SQLite generates the key, and
 * updateKeyAfterInsert puts it on the object.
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
 * DAO for table "SAVE_MODE": save modes.
 */
public class SaveModeDao extends AbstractDao<SaveMode, Long> {

    /**
     * Must match the quoted name in createTable.
     */
    public static final String TABLENAME = "SAVE_MODE";

    /**
     * Properties of entity SaveMode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run 0 to 13. Adding a column means appending a Property and updating
         * createTable, both bindValues and both readEntity overloads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * CleanMemory and Sleep are long, and the other numeric settings are int. Cursor reads use
         * getLong or getInt to match.
         */
        public final static Property CleanMemory = new Property(1, long.class, "cleanMemory", false, "CLEAN_MEMORY");
        public final static Property BrightnessMode = new Property(2, int.class, "brightnessMode", false, "BRIGHTNESS_MODE");
        public final static Property Brightness = new Property(3, int.class, "brightness", false, "BRIGHTNESS");
        public final static Property Sleep = new Property(4, long.class, "sleep", false, "SLEEP");
        public final static Property Wifi = new Property(5, int.class, "wifi", false, "WIFI");
        public final static Property Bluetooth = new Property(6, int.class, "bluetooth", false, "BLUETOOTH");
        public final static Property AutomaticSync = new Property(7, int.class, "automaticSync", false, "AUTOMATIC_SYNC");
        public final static Property Silence = new Property(8, int.class, "silence", false, "SILENCE");
        public final static Property Vibration = new Property(9, int.class, "vibration", false, "VIBRATION");
        public final static Property VibrateOnTouch = new Property(10, int.class, "vibrateOnTouch", false, "VIBRATE_ON_TOUCH");
        public final static Property SoundEffectOnTouch = new Property(11, int.class, "soundEffectOnTouch", false, "SOUND_EFFECT_ON_TOUCH");
        /**
         * Name, ordinal 12, is the only nullable data column; it is bound at index 13.
         */
        public final static Property Name = new Property(12, String.class, "name", false, "NAME");
        public final static Property Type = new Property(13, int.class, "type", false, "TYPE");
    }


    public SaveModeDao(DaoConfig config) {
        super(config);
    }

    public SaveModeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is; with false, creating it again
        // fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_MODE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CLEAN_MEMORY\" INTEGER NOT NULL ," + // 1: cleanMemory
                "\"BRIGHTNESS_MODE\" INTEGER NOT NULL ," + // 2: brightnessMode
                "\"BRIGHTNESS\" INTEGER NOT NULL ," + // 3: brightness
                "\"SLEEP\" INTEGER NOT NULL ," + // 4: sleep
                "\"WIFI\" INTEGER NOT NULL ," + // 5: wifi
                "\"BLUETOOTH\" INTEGER NOT NULL ," + // 6: bluetooth
                "\"AUTOMATIC_SYNC\" INTEGER NOT NULL ," + // 7: automaticSync
                "\"SILENCE\" INTEGER NOT NULL ," + // 8: silence
                "\"VIBRATION\" INTEGER NOT NULL ," + // 9: vibration
                "\"VIBRATE_ON_TOUCH\" INTEGER NOT NULL ," + // 10: vibrateOnTouch
                "\"SOUND_EFFECT_ON_TOUCH\" INTEGER NOT NULL ," + // 11: soundEffectOnTouch
                "\"NAME\" TEXT," + // 12: name
                "\"TYPE\" INTEGER NOT NULL );"); // 13: type
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SaveMode entity) {
        // The statement is reused across modes. Clearing it makes a null id or null name bind NULL
        // instead of the previous mode's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // Leaving index 1 NULL on insert lets the AUTOINCREMENT key pick a new id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Settings are bound in ordinal order at indices 2 to 12. A -1 in a switch field is bound
        // as the signed value -1.
        stmt.bindLong(2, entity.getCleanMemory());
        stmt.bindLong(3, entity.getBrightnessMode());
        stmt.bindLong(4, entity.getBrightness());
        stmt.bindLong(5, entity.getSleep());
        stmt.bindLong(6, entity.getWifi());
        stmt.bindLong(7, entity.getBluetooth());
        stmt.bindLong(8, entity.getAutomaticSync());
        stmt.bindLong(9, entity.getSilence());
        stmt.bindLong(10, entity.getVibration());
        stmt.bindLong(11, entity.getVibrateOnTouch());
        stmt.bindLong(12, entity.getSoundEffectOnTouch());
        String name = entity.getName();
        // A null name is skipped, so NAME stays NULL; readEntity then returns null rather than an
        // empty string.
        if (name != null) {
            stmt.bindString(13, name);
        }
        // type, ordinal 13, is the last parameter at index 14.
        stmt.bindLong(14, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SaveMode entity) {
        // Android SQLiteStatement twin; both overloads must use the same indices.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCleanMemory());
        stmt.bindLong(3, entity.getBrightnessMode());
        stmt.bindLong(4, entity.getBrightness());
        stmt.bindLong(5, entity.getSleep());
        stmt.bindLong(6, entity.getWifi());
        stmt.bindLong(7, entity.getBluetooth());
        stmt.bindLong(8, entity.getAutomaticSync());
        stmt.bindLong(9, entity.getSilence());
        stmt.bindLong(10, entity.getVibration());
        stmt.bindLong(11, entity.getVibrateOnTouch());
        stmt.bindLong(12, entity.getSoundEffectOnTouch());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(13, name);
        }
        stmt.bindLong(14, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL. offset is the first column of this entity in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SaveMode readEntity(Cursor cursor, int offset) {
        // Example: with offset 0, brightness is read from column 3, name from column 12 and type
        // from column 13.
        SaveMode entity = new SaveMode( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // cleanMemory
            cursor.getInt(offset + 2), // brightnessMode
            cursor.getInt(offset + 3), // brightness
            cursor.getLong(offset + 4), // sleep
            cursor.getInt(offset + 5), // wifi
            cursor.getInt(offset + 6), // bluetooth
            cursor.getInt(offset + 7), // automaticSync
            cursor.getInt(offset + 8), // silence
            cursor.getInt(offset + 9), // vibration
            cursor.getInt(offset + 10), // vibrateOnTouch
            cursor.getInt(offset + 11), // soundEffectOnTouch
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // name
            cursor.getInt(offset + 13) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SaveMode entity, int offset) {
        // Refresh path: overwrites every stored field, id included. isSelect is left as it was.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCleanMemory(cursor.getLong(offset + 1));
        entity.setBrightnessMode(cursor.getInt(offset + 2));
        entity.setBrightness(cursor.getInt(offset + 3));
        entity.setSleep(cursor.getLong(offset + 4));
        entity.setWifi(cursor.getInt(offset + 5));
        entity.setBluetooth(cursor.getInt(offset + 6));
        entity.setAutomaticSync(cursor.getInt(offset + 7));
        entity.setSilence(cursor.getInt(offset + 8));
        entity.setVibration(cursor.getInt(offset + 9));
        entity.setVibrateOnTouch(cursor.getInt(offset + 10));
        entity.setSoundEffectOnTouch(cursor.getInt(offset + 11));
        entity.setName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setType(cursor.getInt(offset + 13));
     }

    @Override
    protected final Long updateKeyAfterInsert(SaveMode entity, long rowId) {
        // Stores the generated key, so later saves of this object update its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SaveMode entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SaveMode entity) {
        // Unlike getKey, entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that SaveMode fields can be written through setters, as the
        // in-place readEntity and updateKeyAfterInsert do.
        return true;
    }

}
