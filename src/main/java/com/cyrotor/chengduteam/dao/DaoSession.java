package com.cyrotor.chengduteam.dao;

import com.cyrotor.chengduteam.user.User;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO session over one database, holding the UserDao. Built directly on a Database (there is
 * no DaoMaster); the USER table has no key, so no identity scope is kept.
 */
public class DaoSession extends AbstractDaoSession {

    private final UserDao userDao;

    public DaoSession(Database db) {
        super(db);
        DaoConfig userDaoConfig = new DaoConfig(db, UserDao.class);
        userDaoConfig.initIdentityScope(IdentityScopeType.None);
        userDao = new UserDao(userDaoConfig, this);
        registerDao(User.class, userDao);
    }

    public UserDao getUserDao() {
        return userDao;
    }
}
