/*
 * Opens the greenDAO database at schema version 1 and hands out sessions over it, and
 * DevOpenHelper opens a database by name at that same version.
 */
package charles.nocompany.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO master of the app's database "new_app". The schema holds no entities yet.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Both the master and DevOpenHelper pass this version, so raising it makes onUpgrade run on
     * existing databases.
     */
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // The identity scope type is ignored, so this returns the same kind of session as
        // newSession().
        return new DaoSession(db);
    }

    /**
     * Development helper: opens the database with the current schema version.
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
        }
    }
}
