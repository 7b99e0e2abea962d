/*
 * Stores group records keyed by mucId through a DAO that is reloaded when missing or closed. save
 * looks up the existing row by mucId and then either updates it or creates a new one. deleteById
 * removes the group, then its members through GroupMemberStore, then looks up the group's recent
 * session (type 200) and cleans it on a new thread. Only deleteById passes exceptions to the
 * caller; the other methods log them or return null.
 */
package com.evberio.worker.dao;

import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.evberio.common.db.DbManager;
import com.evberio.communication.biz.dao.GroupDao;
import com.evberio.communication.entity.table.GroupBean;
import com.evberio.communication.entity.table.MessageRecentBean;
import com.evberio.worker.biz.task.SingleSessionCacheCleaner;
import com.evberio.worker.common.app.ZpApplication;

import java.util.List;

public class GroupStore implements GroupDao{
    private String tag = GroupStore.class.getSimpleName();
    private Dao<GroupBean, Integer> groupDao = null;

    private void ensureDao() throws Exception{
        if (groupDao == null || !groupDao.getConnectionSource().isOpen()){
            groupDao = DbManager.getInstance().getHelper().getDao(GroupBean.class);
        }
    }

    @Override
    public final void save(GroupBean group) {
        try{
            ensureDao();
            // The lookup matches mucId, not the primary key. The stored id is copied over so
            // update replaces that row.
            GroupBean target = findById(group.mucId);
            if (target != null){
                group.id = target.id;
                groupDao.update(group);
            }else{
                groupDao.create(group);
            }
        } catch (Exception e) {
            Log.i(tag, "获取用户dao出现异常", e);
        }
    }

    @Override
    public final List<GroupBean> findAll() {
        List<GroupBean> list = null;
        try {
            ensureDao();
            QueryBuilder<GroupBean,Integer> queryBuilder = groupDao.queryBuilder();
            list = groupDao.query(queryBuilder.prepare());
        } catch (Exception e) {
            Log.i(tag, "获取用户dao出现异常", e);
        }
        return list;
    }

    @Override
    public final GroupBean findById(long id) {
        GroupBean group = null;
        try {
            ensureDao();
            QueryBuilder<GroupBean, Integer> builder = groupDao.queryBuilder();
            // The id parameter is matched against mucId.
            builder.setWhere(builder.where().eq("mucId", id));
            group = groupDao.queryForFirst(builder.prepare());
        } catch (Exception e) {
            e.printStackTrace();
            group = null;
        }
        return group;
    }

    @Override
    public final void deleteById(long id) throws Exception {
        ensureDao();
        DeleteBuilder<GroupBean, Integer> builder = groupDao.deleteBuilder();
        builder.setWhere(builder.where().eq("mucId", id));
        groupDao.delete(builder.prepare());
        //删除群成员
        new GroupMemberStore().deleteByGroupId(id);
        //清除会话信息
        MessageRecentBean recent = new MessageRecentStore().findByIdAndType(id, 200);
        SingleSessionCacheCleaner ssc = new SingleSessionCacheCleaner(ZpApplication.getInstance().getApplicationContext(), recent);
        // Cache cleaning runs on its own thread, so deleteById returns without waiting for it.
        new Thread(ssc).start();
    }
}
