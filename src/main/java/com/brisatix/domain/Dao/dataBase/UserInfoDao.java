/*
 * Wraps ORMLite create, delete, update and query calls on the UserFriendInfo table. Every method
 * catches SQLException, prints it, and then returns 0, null, an empty string or nothing. The
 * constructor fetches the shared DbOpenHelper and its Dao, so all instances work on the same
 * database. If getDao fails, mDbHelperDao stays null.
 */
package com.brisatix.domain.Dao.dataBase;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.zalrifen.network.utils.StringUtil;
import com.brisatix.domain.Dao.UserFriendInfo;

import java.sql.SQLException;
import java.util.List;

public class UserInfoDao {

    private DbOpenHelper mDbHelper;
    /**
     * Raw Dao type, so query results are cast to UserFriendInfo by the callers below.
     */
    private Dao mDbHelperDao;

    public UserInfoDao(Context context){
        try {
            mDbHelper = DbOpenHelper.getHelper(context);
            mDbHelperDao = mDbHelper.getDao(UserFriendInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 1. 增加单条好友数据的方法
     */
    public int add(UserFriendInfo weatherInfo){
        try {
            // Returns the row count ORMLite reports, 1 for a normal insert. A duplicate identifier
            // raises SQLException, and the method then returns 0.
            return mDbHelperDao.create( weatherInfo );
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * 增加好友数据列表的方法
     */
    public void addList(List<UserFriendInfo> weatherInfos ){
        try {
            // Inserts the whole list through ORMLite's collection create; the inserted count is
            // discarded.
            mDbHelperDao.create( weatherInfos );
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * 2. 删除单条好友数据的方法
     */
    public void delete( UserFriendInfo weatherInfo ){
        try {
            mDbHelperDao.delete( weatherInfo );
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * 2. 根据id删除单条好友数据的方法
     */
    public int delete(String personId ){
        try {
            // deleteById matches the identifier primary key, so status is 1 when the row existed
            // and 0 when it did not. Either way that count is what the method returns.
            int status  = mDbHelperDao.deleteById( personId );
            if (status != 0) {
                return status;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * 2. 删除列表中的数据
     */
    public void deleteList( List<UserFriendInfo> weatherInfos ){
        try {
            mDbHelperDao.delete( weatherInfos );
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * 3. 根据数据对象信息修改数据的方法
     */
    public int update(UserFriendInfo weatherInfo){
        try{
            // update rewrites every column of the row whose identifier matches. Any positive count
            // is folded to 1, so callers see 1 for updated and 0 for no matching row or an error.
            int i = mDbHelperDao.update(weatherInfo);
            if (i>0){
                return 1;
            }
        }catch(SQLException e){
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * 4. 根据id查询方法
     */
    public UserFriendInfo query(String id){
        UserFriendInfo weatherInfo = null;
        // A blank id such as "  " trims to length 0 and returns null without touching the
        // database.
        if(StringUtil.objectToStr(id).trim().length() == 0){
            return null;
        }
        try {
            weatherInfo = (UserFriendInfo)mDbHelperDao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return weatherInfo;
    }
    /**
     * 5. 根据identifier查询匹配的条数
     */
    public int queryField(String field){
        int size = 0;
        try {
            QueryBuilder qb = mDbHelperDao.queryBuilder();
            Where where = qb.where();
            where.eq("identifier",field);
            // Loads all rows whose identifier equals field and returns how many there are. Because
            // identifier is the primary key, the result is 0 or 1.
            size = qb.query().size();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 5. 根据identifier查询，始终返回空字符串
     */
    public String queryFieldEC(String friendUserId){
        try {
            QueryBuilder qb = mDbHelperDao.queryBuilder();
            Where where = qb.where();
            where.eq("identifier",friendUserId);
            qb.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 5. 根据identifier查询好友数据
     */
    public UserFriendInfo queryFieldBean(String friendUserId){
        UserFriendInfo preparedQuery = null;
        List<UserFriendInfo> weatherInfoList = null;
        try {
            QueryBuilder qb = mDbHelperDao.queryBuilder();
            Where where = qb.where();
            where.eq("identifier",friendUserId);
            weatherInfoList = qb.query();
            // Takes the first match, and there is at most one since identifier is the key. Returns
            // null when nothing matches or the query fails.
            if (weatherInfoList != null && !weatherInfoList.isEmpty()) {
                preparedQuery = weatherInfoList.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return preparedQuery;
    }

    /**
     * 7、查询所有
     */
    public List<UserFriendInfo> queryAll(){
        List<UserFriendInfo> weatherInfoList = null;
        try {
            // Returns null rather than an empty list when the query fails, so callers must check
            // for null.
            weatherInfoList = mDbHelperDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return weatherInfoList;
    }
}
