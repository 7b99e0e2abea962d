/*
 * Persists group membership rows, keyed by group mucId and user id, through a DAO that is reloaded
 * when missing or when its connection has closed. save updates an existing row or creates a new
 * one. If the member's user has no WorkerUserBean yet, save also creates one from the member's
 * profile fields; user rows that already exist are not refreshed. Every method catches and prints
 * its exceptions, so callers never see a failure.
 */
package com.evberio.worker.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.evberio.common.db.DbManager;
import com.evberio.communication.biz.dao.GroupMemberDao;
import com.evberio.communication.entity.table.GroupMemberBean;
import com.evberio.worker.common.app.AppConfig;
import com.evberio.worker.entity.table.WorkerUserBean;

import java.util.Arrays;
import java.util.List;

public final class GroupMemberStore implements GroupMemberDao {
    private Dao<GroupMemberBean, Integer> groupMemberDao;

    /**
     * Fetches the DAO again when it has never been loaded or when its connection source reports
     * closed.
     */
    private void ensureDao() throws Exception{
        if (groupMemberDao == null || !groupMemberDao.getConnectionSource().isOpen()){
            groupMemberDao = DbManager.getInstance().getHelper().getDao(GroupMemberBean.class);
        }
    }

    @Override
    public final void save(GroupMemberBean groupMember) {
        try {
            // findMember runs ensureDao, which the update or create below relies on, because save
            // does not call ensureDao itself.
            GroupMemberBean target = findMember(groupMember.mucId, groupMember.userId);
            if (target != null){
                // Copying the stored primary key makes update overwrite the existing row instead
                // of adding a duplicate membership.
                groupMember.id = target.id;
                groupMemberDao.update(groupMember);
            }else{
                groupMemberDao.create(groupMember);
            }
            //保存用户个人信息！
            WorkerUserDao workerUserDao = new WorkerUserDaoImpl();
            boolean isCreate = false;
            WorkerUserBean workerUser = workerUserDao.findById(groupMember.userId);
            // A user row is only built when none exists, with appId taken from AppConfig and the
            // profile fields copied from the member.
            if (workerUser == null){
                workerUser = new WorkerUserBean();
                workerUser.userId = groupMember.userId;
                workerUser.appId = AppConfig.APP_ID;
                workerUser.thumbHeadUrl = groupMember.thumbHeadUrl;
                workerUser.nickName = groupMember.nickName;
                workerUser.spellName = groupMember.spellName;
                workerUser.mobile = groupMember.mobile;
                isCreate = true;
            }
            if (isCreate){
                workerUserDao.save(workerUser);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first row matching both the group and the user, or null when there is no match
     * or the lookup fails.
     */
    private GroupMemberBean findMember(long mucId, long userId){
        GroupMemberBean groupMember = null;
        try {
            ensureDao();
            QueryBuilder<GroupMemberBean, Integer> builder = groupMemberDao.queryBuilder();
            builder.setWhere(builder.where().eq("mucId", mucId).and().eq("userId", userId));
            groupMember = groupMemberDao.queryForFirst(builder.prepare());
        } catch (Exception e) {
            e.printStackTrace();
            groupMember = null;
        }
        return groupMember;
    }

    @Override
    public final void deleteMembers(long mucId, Long... userList) {
        try {
            ensureDao();
            DeleteBuilder<GroupMemberBean,Integer> deleteBuilder = groupMemberDao.deleteBuilder();
            // The varargs user ids become an IN list, so one delete removes all the listed members
            // of this group.
            List<Long> cList = Arrays.asList(userList);
            deleteBuilder.setWhere(deleteBuilder.where().eq("mucId", mucId).and().in("userId",cList));
            groupMemberDao.delete(deleteBuilder.prepare());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final List<GroupMemberBean> queryMembers(long mucId) {
        List<GroupMemberBean> list = null;
        try {
            ensureDao();
            QueryBuilder<GroupMemberBean,Integer> builder = groupMemberDao.queryBuilder();
            builder.setWhere(builder.where().eq("mucId", mucId));
            list = groupMemberDao.query(builder.prepare());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null if the query threw.
        return list;
    }

    @Override
    public final void deleteByGroupId(long mucId) {
        try {
            ensureDao();
            DeleteBuilder<GroupMemberBean,Integer> builder = groupMemberDao.deleteBuilder();
            builder.setWhere(builder.where().eq("mucId", mucId));
            groupMemberDao.delete(builder.prepare());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
