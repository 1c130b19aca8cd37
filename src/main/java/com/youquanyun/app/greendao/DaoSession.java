/*
 * Builds this session's DownImageTableDao from the master's shared config and registers it, so the
 * session's generic entity calls reach that DAO.
 */
package com.youquanyun.app.greendao;

import com.by.yuquan.base.greendao.entity.DownImageTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig downImageTableDaoConfig;

    private final DownImageTableDao downImageTableDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned because initIdentityScope changes the config. Each session therefore keeps its
        // own identity scope and leaves the master's config as it was.
        downImageTableDaoConfig = daoConfigMap.get(DownImageTableDao.class).clone();
        downImageTableDaoConfig.initIdentityScope(type);

        downImageTableDao = new DownImageTableDao(downImageTableDaoConfig, this);

        registerDao(DownImageTable.class, downImageTableDao);
    }

    public void clear() {
        // Only empties this session's cache of loaded entities; the rows in the database stay.
        downImageTableDaoConfig.clearIdentityScope();
    }

    public DownImageTableDao getDownImageTableDao() {
        return downImageTableDao;
    }
}
