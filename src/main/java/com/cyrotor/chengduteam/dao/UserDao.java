/*
 * Maps User objects to a one-column USER table through greenDAO. createTable and dropTable issue
 * the DDL, bindValues writes the single AUTHO text value into a statement, and the two readEntity
 * overloads either build a new User from a cursor row or refill an existing one. The table has no
 * primary key, so the key type is Void and every key method reports that there is no key.
 */
package com.cyrotor.chengduteam.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyrotor.chengduteam.user.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Void> {

    /**
     * The DDL strings below spell "USER" out rather than reading this constant, so a rename must
     * change both places.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches the cursor column read at offset + 0 and bind index 1, since bind
         * indices start at 1. The false marks this column as not a primary key.
         */
        public final static Property Autho = new Property(0, String.class, "autho", false, "AUTHO");
    }


    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "USER" ("AUTHO" TEXT);
        // with false, execSQL fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"AUTHO\" TEXT);"); // 0: autho
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Statements are reused, and a null autho skips the bind below. Clearing first makes that
        // row store NULL instead of the previous row's value.
        stmt.clearBindings();
 
        String autho = entity.getAutho();
        if (autho != null) {
            stmt.bindString(1, autho);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Binds the same way as the DatabaseStatement overload, for the raw Android statement
        // type; keep the two in step.
        stmt.clearBindings();
 
        String autho = entity.getAutho();
        if (autho != null) {
            stmt.bindString(1, autho);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row. A SQL NULL becomes a null autho,
        // not an empty string.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // autho
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refills an existing User in place, with the same NULL handling as the constructor path
        // above.
        entity.setAutho(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(User entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(User entity) {
        return null;
    }

    @Override
    public boolean hasKey(User entity) {
        // Returns false for every entity, consistent with getKey returning null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
