package com.brisatix.domain.Dao;

import com.brisatix.domain.AppTestSupport;
import com.brisatix.domain.Dao.dataBase.UserInfoDao;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The local friend cache that the splash screen fills and the chat screens read. */
public class UserInfoDaoTest extends AppTestSupport {

    private static UserFriendInfo friend(String id, String remark) {
        UserFriendInfo info = new UserFriendInfo();
        info.setIdentifier(id);
        info.setAlias(remark);
        return info;
    }

    @Test
    public void friendsAreKeptByIdentifierAndDuplicatesRefused() {
        UserInfoDao dao = new UserInfoDao(RuntimeEnvironment.getApplication());
        assertEquals(1, dao.add(friend("u1000000000000001", "张三")));
        assertEquals(0, dao.add(friend("u1000000000000001", "重复")));
        assertEquals("张三", dao.queryFieldBean("u1000000000000001").getAlias());
        assertEquals(1, dao.update(friend("u1000000000000001", "李四")));
        assertEquals("李四", dao.query("u1000000000000001").getAlias());
        assertNull(dao.query("  "));
        assertEquals(1, dao.delete("u1000000000000001"));
        assertEquals(0, dao.queryField("u1000000000000001"));
    }
}
