/*
 * Reads and writes the recent-conversations table through a DAO that is reloaded when missing or
 * closed. findByIdAndType and findAll pass each row through fillSessionInfo. That method copies
 * display fields from the user store (type 100) or the group store (type 200) onto the bean, and
 * when the stored title is empty it writes a title back to the database. findAllRecent returns the
 * same rows, newest first, without that enrichment. save throws on failure; the other methods log
 * and return null or 0.
 */
package com.evberio.worker.dao;

import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.evberio.common.db.DbManager;
import com.evberio.common.utils.DebugLog;
import com.evberio.common.utils.StringUtils2;
import com.evberio.communication.biz.dao.GroupDao;
import com.evberio.communication.biz.dao.MessageRecentDao;
import com.evberio.communication.entity.table.ChatUserBean;
import com.evberio.communication.entity.table.GroupBean;
import com.evberio.communication.entity.table.MessageRecentBean;
import com.evberio.worker.entity.table.WorkerUserBean;

import java.util.List;

public class MessageRecentStore implements MessageRecentDao {
    private String tag = MessageRecentStore.class.getSimpleName();
    private Dao<MessageRecentBean, Integer> recentDao;
    private WorkerUserDao userStore = new WorkerUserDaoImpl();
    /**
     * Used only by fillSessionInfo to look up the user or group behind each session.
     */
    private GroupDao groupStore = new GroupStore();

    private void ensureDao() throws Exception{
        if (recentDao == null || !recentDao.getConnectionSource().isOpen()){
            recentDao = DbManager.getInstance().getHelper().getDao(MessageRecentBean.class);
        }
    }

    @Override
    public final void save(MessageRecentBean bean) throws Exception{
        ensureDao();
        recentDao.create(bean);
    }

    @Override
    public final void update(MessageRecentBean bean){
        try {
            ensureDao();
            recentDao.update(bean);
        } catch (Exception e) {
            Log.i(tag, "更新最近消息出现异常", e);
        }
    }

    @Override
    public final MessageRecentBean findByIdAndType(long sessionId, int sessionType) {
        MessageRecentBean recent = null;
        try {
            ensureDao();
            QueryBuilder<MessageRecentBean, Integer> builder = recentDao.queryBuilder();
            // A session is identified by both type and id, so a user and a group with the same
            // numeric id stay separate.
            builder.setWhere(builder.where().eq("sessionType", sessionType).and().eq("sessionId", sessionId));
            recent = recentDao.queryForFirst(builder.prepare());
            // Safe to call when no row matched, because fillSessionInfo ignores null.
            fillSessionInfo(recent);
        } catch (Exception e) {
            Log.i(tag, "查询最近消息出现异常", e);
            recent = null;
        }
        return recent;
    }

    @Override
    public final List<MessageRecentBean> findAll() {
        List<MessageRecentBean> list = null;
        try {
            ensureDao();
            QueryBuilder<MessageRecentBean, Integer> builder = recentDao.queryBuilder();
            // updateTime descending, so the conversations touched most recently come first.
            builder.orderBy("updateTime", false);
            list = recentDao.query(builder.prepare());
            if (list != null){
                // Each row triggers its own user or group lookup and possibly a database update.
                for (MessageRecentBean recent : list){
                    fillSessionInfo(recent);
                }
            }
        } catch (Exception e) {
            Log.i(tag, "查询所有历史消息出现异常", e);
            list = null;
        }
        return list;
    }

    @Override
    public final void delete(MessageRecentBean recent){
        try {
            ensureDao();
            recentDao.delete(recent);
        } catch (Exception e) {
            Log.i(tag, "查询所有历史消息出现异常", e);
        }
    }

    /**
     * Exceptions from the user store propagate to the calling lookup, which then returns null.
     */
    private void fillSessionInfo(MessageRecentBean bean) throws Exception{
        if (bean != null){
            if (100 == bean.sessionType){
                WorkerUserBean user = userStore.findById(bean.sessionId);
                if (user != null){
                    // An empty title is filled from the user's nickName and saved at once; the
                    // update method logs its own failures.
                    if (bean != null && StringUtils2.isEmpty(bean.title)){
                        bean.title = user.nickName;
                        update(bean);
                    }
                    // The thumbnail is preferred; the full head image is used only when the
                    // thumbnail is empty.
                    bean.headUrl = StringUtils2.isEmpty(user.thumbHeadUrl) ? user.headUrl : user.thumbHeadUrl;
                    bean.age = user.age;
                    bean.gender = user.gender;
                    // official is 1 only when the user's type equals the system user type value.
                    bean.official = ChatUserBean.UserType.system.getValue() == user.type ? 1 : 0;
                    bean.authenticated = user.authenticated;
                    bean.appId = user.appId;
                }
            } else if (200 == bean.sessionType){
                GroupBean group = groupStore.findById(bean.sessionId);
                if (group != null){
                    if (bean != null && StringUtils2.isEmpty(bean.title)){
                        // The group title comes from mucName alone, so it can stay empty when only
                        // mucTempName is set.
                        bean.title = group.mucName;
                        update(bean);
                    }
                    bean.headUrl = group.headUrl;
                }
            }
        }
    }

    @Override
    public final long countUnread(){
        long count = 0;
        try {
            ensureDao();
            count = recentDao.countOf();
        } catch (Exception e) {
            String logTag = tag;
            Log.e(logTag, "查询最近聊天消息条数出现异常", e);
            count = 0;
        }
        return count;
    }

    @Override
    public final List<MessageRecentBean> findAllRecent(){
        List<MessageRecentBean> list = null;
        try {
            ensureDao();
            QueryBuilder<MessageRecentBean, Integer> builder = recentDao.queryBuilder();
            builder.orderBy("updateTime", false);
            list = recentDao.query(builder.prepare());
        } catch (Exception e) {
            String logTag = tag;
            Log.e(logTag, "获取最近聊天消息条数出现异常", e);
            list = null;
        }
        return list;
    }
}
