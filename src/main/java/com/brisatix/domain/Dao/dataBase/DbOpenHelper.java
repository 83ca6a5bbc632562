/*
 * Opens the SQLite database zql.db through ORMLite and creates the UserFriendInfo table when the
 * database file is first built. One process-wide instance is handed out by getHelper, and
 * UserInfoDao gets its Dao for UserFriendInfo from that instance.
 */
package com.brisatix.domain.Dao.dataBase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.brisatix.domain.Dao.UserFriendInfo;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DbOpenHelper extends OrmLiteSqliteOpenHelper {

    private Map<String, Dao> mDaos = new HashMap<String, Dao>();

    private static final String DB_NAME = "zql.db";

    // any time you make changes to your database objects, you may have to increase the database version
    private static final int DB_VERSION = 1; //数据库版本号

    /**
     * Shared instance. getHelper checks it once without the lock and again inside it, so only one
     * helper is built when first calls run at the same time.
     */
    private static DbOpenHelper helper = null;

    private DbOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static DbOpenHelper getHelper(Context context){
        if (helper == null) {
            synchronized (DbOpenHelper.class) {
                if(helper == null) {
                    // The first caller's Context builds the helper; every later call ignores its
                    // Context argument.
                    helper = new DbOpenHelper(context);
                }
            }
        }
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        /**
         * creates the UserFriendInfo database table
         */
        try {
            // Runs only when the database is first created; a SQLException is printed and not
            // rethrown.
            TableUtils.createTable(connectionSource, UserFriendInfo.class);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }

    /**
     * 释放资源
     */
    public void closeRes(){
        // Closes the ORMLite helper's database connection.
        close();

        for (String key : mDaos.keySet()) {
            Dao dao = mDaos.get(key);
        }
    }

}
