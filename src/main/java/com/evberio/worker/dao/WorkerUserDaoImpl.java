/*
 * Keeps chat users in the WorkerUserBean table and sets each loaded user's chatName from a
 * friend's remark or else the nickname. findByPacket merges profile fields from a UserPacket into
 * the stored row. save and updateUser normalize spellName before writing. getAllWorkerUsers loads
 * friends sorted by spellName, marks stale unread ones read and publishes them to ZpApplication.
 * Group queries go through GroupMemberBean with a userId subquery. Apart from findByPacket, which
 * passes exceptions on, every method logs failures and returns null, 0 or nothing.
 */
package com.evberio.worker.dao;

import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.evberio.common.db.DbManager;
import com.evberio.common.utils.DateUtils;
import com.evberio.common.utils.DebugLog;
import com.evberio.common.utils.StringUtils2;
import com.evberio.communication.entity.table.ChatUserBean;
import com.evberio.communication.entity.table.GroupMemberBean;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.entity.table.WorkerUserBean;
import com.evberio.xmpp.packet.UserPacket;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 用户表数据库操作实现类
 * 
 * 
 */
public class WorkerUserDaoImpl implements WorkerUserDao {

	private String						tag	= WorkerUserDaoImpl.class.getSimpleName();

	/**
	 * Package-visible; set lazily by ensureDao and fetched again when null or when its connection
	 * source is closed.
	 */
	Dao<WorkerUserBean, Integer>		dao	= null;

	public WorkerUserDaoImpl() {
	}

	@Override
	public final WorkerUserBean findById(long id) {
		// Delegates to the userId lookup, so id here is matched against the userId column, not the
		// table's primary key.
		return findByUserId(id);
	}

	/**
	 * 保存或更新 用户
	 */
	@Override
	public final WorkerUserBean findByPacket(UserPacket packet) throws Exception {
		ensureDao();
		WorkerUserBean user = findByUserId(packet.getUserId());
		// True once a stored row is found; a missing row leaves it false, which later selects
		// create instead of update.
		boolean isNew = true;
		if (user == null) {
			user = new WorkerUserBean();
			isNew = false;
		}else{
			// Computed from the stored remark and nickname before the packet overwrites them, so
			// chatName reflects the values already in the database.
			user.chatName = getDisplayName(user);
		}

		user.userId = packet.getUserId();
		user.age = packet.getAge();
		user.appId = packet.getAppId();
		user.nickName = packet.getNickname();
		user.realName = packet.getRealName();
		user.gender = packet.getGender();
		user.thumbHeadUrl = packet.getThumbHeadUrl();
		user.authenticated = packet.getAuthenticated();

		// Only a packet user type of 1 changes the type, to system; any other value keeps the
		// stored type, or leaves a new bean's type unset.
		if (packet.getUserType() == 1) {
			user.type = ChatUserBean.UserType.system.getValue();
		}

		if (!isNew) {
			dao.create(user);
		} else {
			dao.update(user);
		}

		return user;
	}

	@Override
	public final void updateUser(ChatUserBean user) {
		WorkerUserBean workerUser = (WorkerUserBean) user;
		try {
			ensureDao();
			if (workerUser != null) {
					// A blank or whitespace-only spellName becomes "#"; anything else is
					// lowercased with the default locale, e.g. "ZhangSan" becomes "zhangsan".
					workerUser.spellName = StringUtils2.isEmpty(workerUser.spellName) || StringUtils2.isEmpty(workerUser.spellName.trim()) ? "#"
							: workerUser.spellName.toLowerCase(Locale.getDefault());
				dao.update(workerUser);
			}
		} catch (Exception e) {
			DebugLog.e(tag, "更新用户单条数据出现异常");
		}
	}

	/**
	 * 确保Dao可用
	 * 
	 * @throws Exception
	 */
	private void ensureDao() throws Exception {
		if (dao == null || !dao.getConnectionSource().isOpen()) {
			dao = DbManager.getInstance().getHelper().getDao(WorkerUserBean.class);
		}
	}

	/**
	 * 根据userId查询 用户
	 */
	private WorkerUserBean findByUserId(long userId) {
		try {
			ensureDao();
			QueryBuilder<WorkerUserBean, Integer> builder = dao.queryBuilder();
			builder.setWhere(builder.where().eq("userId", userId));
			// Takes the first match only; chatName is filled in before returning, so callers get
			// the display name.
			WorkerUserBean user = dao.queryForFirst(builder.prepare());
			if (user != null) {
				user.chatName = getDisplayName(user);
			}
			return user;
		} catch (Exception e) {
			DebugLog.e(tag, "获取用户单条数据出现异常");
			return null;
		}
	}

	
	/**
	 * 数据库获取所有职友好友标志
	 */
	@Override
	public final List<WorkerUserBean> getAllWorkerUsers() {
		List<WorkerUserBean> users = null;
		try {
			ensureDao();
			QueryBuilder<WorkerUserBean, Integer> builder = dao.queryBuilder();
			// Friends only, in ascending order of the normalized spellName.
			builder.orderBy("spellName", true);
			builder.setWhere(builder.where().eq("type", ChatUserBean.UserType.friend.getValue()));
			users = dao.query(builder.prepare());

			if (users != null) {
				Map<Long, WorkerUserBean> map = new HashMap<Long, WorkerUserBean>();
				for (int i = 0; i < users.size(); i++) {
					WorkerUserBean user = users.get(i);
					user.chatName = getDisplayName(user);
					// Map keyed by userId; a later row with the same userId replaces an earlier
					// one.
					map.put(user.userId, user);
					// An unread friend whose updateTime is more than zero days before now, as
					// measured by DateUtils.daysBetween, is marked read and written back
					// immediately.
					if (user.read==0) {
						long days = DateUtils.daysBetween(new Date(user.updateTime),new Date(System.currentTimeMillis()));
						if (days>0) {
							user.read=1;
							dao.update(user);
						}
					}
				}
				
				((ZpApplication) ZpApplication.getInstance())
						.setWorkerUsers(map);
				((ZpApplication) ZpApplication.getInstance())
						.setWorkerUserList(users);
			}
		} catch (Exception e) {
			DebugLog.e(tag, "获取用户dao出现异常");
		}

		return users;
	}

	/**
	 * 保存用户到数据库
	 * 
	 */
	@Override
	public final void save(WorkerUserBean user) {
		try {
			ensureDao();
			if (user != null) {
				user.spellName = StringUtils2.isEmpty(user.spellName) || StringUtils2.isEmpty(user.spellName.trim()) ? "#"
						: user.spellName.toLowerCase(Locale.getDefault());
			}
			// Runs after the same spellName normalization as updateUser; createOrUpdate then
			// inserts the bean or updates it, depending on whether its id already exists.
			dao.createOrUpdate(user);
		} catch (Exception e) {
			DebugLog.e(tag, "获取用户单条数据出现异常");
		}
	}

	@Override
	public final List<WorkerUserBean> findByGroupId(long id) {
		List<WorkerUserBean> result = null;
		try {
			ensureDao();
			Dao<GroupMemberBean, Integer> memberDao = DbManager.getInstance().getHelper().getDao(GroupMemberBean.class);
			QueryBuilder<WorkerUserBean, Integer> workerBuilder = dao.queryBuilder();
			QueryBuilder<GroupMemberBean, Integer> memberBuilder = memberDao.queryBuilder();

			// The subquery selects userId from group members whose mucId equals id; the outer
			// query keeps workers whose userId is IN that list.
			memberBuilder.selectColumns("userId");
			memberBuilder.setWhere(memberBuilder.where().eq("mucId", id));
			workerBuilder.where().in("userId", memberBuilder);
			
			result = dao.query(workerBuilder.prepare());
			// chatName is filled in only for the loaded rows; if the query throws, result stays
			// null.
			for (Iterator<WorkerUserBean> iterator = result.iterator(); iterator
                    .hasNext();) {
                WorkerUserBean value = iterator.next();
                value.chatName = getDisplayName(value);
            
            }
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	  @Override
	    public final int countFriends() {
	        try {
	            ensureDao();
	            QueryBuilder<WorkerUserBean, Integer> builder = dao.queryBuilder();
	            builder.setWhere(builder.where().eq("type", ChatUserBean.UserType.friend.getValue()));
	            return dao.query(builder.prepare()).size();
	        } catch (Exception e) {
	            Log.i(tag,"更新数据出现异常", e);
	            return 0;
	        }
	    }
	  @Override
	    public final int countUnread() {
	        try {
	            ensureDao();
	            QueryBuilder<WorkerUserBean, Integer> builder = dao.queryBuilder();
	            // Counts friends with read 0 by loading them and taking the list size.
	            builder.setWhere(builder.where().eq("type", ChatUserBean.UserType.friend.getValue()).and().eq("read", 0));
	            return dao.query(builder.prepare()).size();
	        } catch (Exception e) {
	            Log.i(tag,"更新数据出现异常", e);
	            return 0;
	        }
	    }
	    @Override
	    public final void markRead(long userId){
	        try {
	            ensureDao();
	            // Sets read to 1 on the first row for userId and writes the whole bean back.
	            QueryBuilder<WorkerUserBean, Integer> builder = dao.queryBuilder();
	            builder.setWhere(builder.where().eq("userId", userId));
	            WorkerUserBean user = dao.queryForFirst(builder.prepare()); 
	            user.read=1;
	            dao.update(user);
	        } catch (Exception e) {
	           DebugLog.e(tag,"设置用户已读出现异常");
	        }
	    }
	    private static String getDisplayName(WorkerUserBean value){
	    	 // A friend with a non-empty remark shows the remark, e.g. remark "Li" wins over
	    	 // nickname "lee88"; any other user type, or an empty remark, falls back to nickName.
	    	 return ChatUserBean.UserType.fromInt(value.type) == ChatUserBean.UserType.friend&&!StringUtils2.isEmpty(value.remark) ? value.remark : value.nickName;
	    }

	    @Override
	    public final List<WorkerUserBean> getGroupMembers(long mucId){
	        List<WorkerUserBean> result = null;
	        try {
	            ensureDao();
	            Dao<GroupMemberBean, Integer> memberDao = DbManager.getInstance().getHelper().getDao(GroupMemberBean.class);
	            QueryBuilder<WorkerUserBean, Integer> workerBuilder = dao.queryBuilder();
	            QueryBuilder<GroupMemberBean, Integer> memberBuilder = memberDao.queryBuilder();

	            memberBuilder.selectColumns("userId");
	            memberBuilder.setWhere(memberBuilder.where().eq("mucId", mucId));
	            workerBuilder.where().in("userId", memberBuilder);
	            // Caps the member subquery at nine user ids; unlike findByGroupId, this method
	            // does not fill in chatName.
	            memberBuilder.limit(9);
	            result = dao.query(workerBuilder.prepare());
	        } catch (Exception e) {
	           e.printStackTrace();
	        }
	        return result;
	    }
}
