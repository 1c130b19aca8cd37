/*
 * Maps DownImageTable entities to rows of DOWN_IMAGE_TABLE for greenDAO's AbstractDao, keyed by
 * the Long _id. The ordinal set in Properties is also the field's column position in createTable
 * and its cursor offset in readEntity. Plus one, it is the field's bind index in bindValues, so
 * all four places must change together. Writes go through bindValues, after which
 * updateKeyAfterInsert copies the new row id into the entity. Reads go through readKey and
 * readEntity.
 */
package com.youquanyun.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.by.yuquan.base.greendao.entity.DownImageTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWN_IMAGE_TABLE".
 */
public class DownImageTableDao extends AbstractDao<DownImageTable, Long> {

    public static final String TABLENAME = "DOWN_IMAGE_TABLE";

    /**
     * Properties of entity DownImageTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 carries the primary-key flag; its column name _id differs from the upper-case
         * names of the other columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property FileName = new Property(2, String.class, "fileName", false, "FILE_NAME");
        public final static Property FileByte = new Property(3, byte[].class, "fileByte", false, "FILE_BYTE");
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
    }


    public DownImageTableDao(DaoConfig config) {
        super(config);
    }

    public DownImageTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert without an id gets a new row id.
        // SQLite never reuses an id it has handed out before, even after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWN_IMAGE_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"FILE_NAME\" TEXT," + // 2: fileName
                "\"FILE_BYTE\" BLOB," + // 3: fileByte
                "\"CREATE_TIME\" TEXT);"); // 4: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWN_IMAGE_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownImageTable entity) {
        // Statements are reused across entities, so old values are cleared first. A field that is
        // null is then simply not bound and is stored as SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, ordinal plus one: id at 1, url at 2, up to createTime at
            // 5. Leaving id unbound lets SQLite choose the key on insert.
            stmt.bindLong(1, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }

        byte[] fileByte = entity.getFileByte();
        if (fileByte != null) {
            stmt.bindBlob(4, fileByte);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownImageTable entity) {
        // Same bindings as the DatabaseStatement overload above, for calls made with a raw
        // SQLiteStatement; the two must stay in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }

        byte[] fileByte = entity.getFileByte();
        if (fileByte != null) {
            stmt.bindBlob(4, fileByte);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. A query that selects
        // other columns first still finds _id at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownImageTable readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL column becomes a null field instead
        // of whatever the typed getter returns for NULL.
        DownImageTable entity = new DownImageTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fileName
            cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3), // fileByte
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // createTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownImageTable entity, int offset) {
        // Fills an existing instance in place, using the same column offsets as the constructor
        // form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileByte(cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(DownImageTable entity, long rowId) {
        // The row id SQLite returns becomes the entity's id, so an entity inserted with a null id
        // holds its key afterward.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownImageTable entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownImageTable entity) {
        // Unlike getKey, this needs a non-null entity; passing null throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that loaded entities can be changed in place, as the
        // setter-based readEntity above does.
        return true;
    }

}
