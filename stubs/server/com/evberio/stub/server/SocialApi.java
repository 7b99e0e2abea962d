// Stands in for the app's own backend: friends, friend requests, remarks, black list, groups and
// members, people searches, and the question/answer board (friends/**, newfriends/**, muc/**,
// search/** for users, engine/*-friend, discussion/**).
package com.evberio.stub.server;

import static com.evberio.stub.server.Store.arr;
import static com.evberio.stub.server.Store.empty;
import static com.evberio.stub.server.Store.lng;
import static com.evberio.stub.server.Store.num;
import static com.evberio.stub.server.Store.o;
import static com.evberio.stub.server.Store.str;

import com.evberio.stub.server.BackendServer.ApiError;
import com.evberio.stub.server.BackendServer.ApiGroup;
import com.evberio.stub.server.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SocialApi extends ApiGroup {
	static final String NS_FRIEND = "evberio.com:xmpp:friend";
	static final String NS_GROUP = "evberio.com:xmpp:group";
	static final String NS_QUESTION = "evberio.com:xmpp:question";

	SocialApi(Store s) {
		super(s);
	}

	@Override
	Object handle(String name, Req r) throws ApiError {
		if (name.startsWith("friends/") || name.startsWith("newfriends/") || name.equals("muc/get-custom-service.jspx")) {
			return friends(name, r);
		} else if (name.startsWith("muc/")) {
			return groups(name, r);
		} else if (name.startsWith("discussion/")) {
			return discussion(name, r);
		} else if (name.equals("search/user-filter.jspx")) {
			return filterUsers(r);
		} else if (name.equals("engine/search-friend.jspx") || name.equals("engine/add-friend.jspx")) {
			return searchUsers(r);
		} else if (name.equals("search/recommend-user.jspx")) {
			return recommendUsers(r);
		} else if (name.equals("search/fellow.jspx")) {
			return applicants(r, -1, r.l("companyId", -1), true);
		} else if (name.equals("jobs/get-user-by-job.jspx")) {
			return applicants(r, r.l("jobId", -1), -1, false);
		}
		return NOT_MINE;
	}

	// ------------------------------------------------------------------ people

	private List<JsonObject> byDistance(List<JsonObject> list, final double lat, final double lon) {
		Collections.sort(list, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				double da = Store.km(lat, lon, Store.dbl(a, "lat"), Store.dbl(a, "lon"));
				double db = Store.km(lat, lon, Store.dbl(b, "lat"), Store.dbl(b, "lon"));
				return Double.compare(da < 0 ? Double.MAX_VALUE : da, db < 0 ? Double.MAX_VALUE : db);
			}
		});
		return list;
	}

	private JsonObject peoplePage(List<JsonObject> users, JsonObject viewer, double lat, double lon, Req r) {
		List<JsonObject> shaped = new ArrayList<JsonObject>();
		for (JsonObject u : users) {
			shaped.add(s.nearFriend(u, lat, lon, viewer));
		}
		return Store.page(shaped, r.i("pageNo", 1), r.i("pageSize", 10)).result();
	}

	private boolean blocked(long owner, long target) {
		return s.blacklist.containsKey(owner + ":" + target);
	}

	private Object filterUsers(Req r) {
		JsonObject viewer = s.optUser(r);
		long me = viewer == null ? -1 : lng(viewer, "userId");
		double[] pos = Store.position(r, viewer);
		int gender = r.i("gender", -1);
		int online = r.i("online", -1);
		long workCity = r.l("workCity", -1);
		long hometown = r.l("hometown", -1);
		int ageMin = r.i("ageMin", -1);
		int ageMax = r.i("ageMax", -1);
		int photoType = r.i("photoType", 0);
		List<JsonObject> hits = new ArrayList<JsonObject>();
		for (JsonObject u : s.people()) {
			long id = lng(u, "userId");
			if (id == me || blocked(me, id)) {
				continue;
			}
			if (gender > 0 && num(u, "gender") != gender) {
				continue;
			}
			if (online > 0 && System.currentTimeMillis() - lng(u, "lastActive") > online * 60000L) {
				continue;
			}
			if (workCity > 0 && num(u, "workCity") != workCity) {
				continue;
			}
			if (hometown > 0 && num(u, "hometown") != hometown) {
				continue;
			}
			if ((ageMin > 0 && Store.age(u) < ageMin) || (ageMax > 0 && Store.age(u) > ageMax)) {
				continue;
			}
			if (photoType == 1 && arr(u, "imageList").size() == 0) {
				continue;
			}
			hits.add(u);
		}
		return peoplePage(byDistance(hits, pos[0], pos[1]), viewer, pos[0], pos[1], r);
	}

	private Object searchUsers(Req r) {
		JsonObject viewer = s.optUser(r);
		long me = viewer == null ? -1 : lng(viewer, "userId");
		double[] pos = Store.position(r, viewer);
		String word = r.p("wordKey", "").trim();
		List<JsonObject> hits = new ArrayList<JsonObject>();
		if (word.length() > 0) {
			for (JsonObject u : s.people()) {
				long id = lng(u, "userId");
				if (id != me && (str(u, "nickname", "").contains(word) || word.equals(str(u, "account"))
						|| word.equals(String.valueOf(id)))) {
					hits.add(u);
				}
			}
		}
		return peoplePage(hits, viewer, pos[0], pos[1], r);
	}

	/** Nearby people for the "people nearby" screen, leaving out the ids the screen already shows. */
	private Object recommendUsers(Req r) {
		JsonObject viewer = s.optUser(r);
		long me = viewer == null ? -1 : lng(viewer, "userId");
		double[] pos = Store.position(r, viewer);
		List<String> shown = new ArrayList<String>();
		for (String id : r.p("targetIds", "").split(",")) {
			shown.add(id.trim());
		}
		int gender = r.i("gender", -1);
		List<JsonObject> hits = new ArrayList<JsonObject>();
		for (JsonObject u : s.people()) {
			long id = lng(u, "userId");
			if (id == me || shown.contains(String.valueOf(id)) || blocked(me, id)
					|| (gender > 0 && num(u, "gender") != gender)) {
				continue;
			}
			hits.add(u);
		}
		return peoplePage(byDistance(hits, pos[0], pos[1]), viewer, pos[0], pos[1], r);
	}

	/** Applicants of a job (type 1/2 = gender), or fellow townsmen among a company's applicants. */
	private Object applicants(Req r, long jobId, long companyId, boolean fellowsOnly) throws ApiError {
		JsonObject viewer = s.optUser(r);
		long me = viewer == null ? -1 : lng(viewer, "userId");
		double[] pos = Store.position(r, viewer);
		if (jobId > 0 && !s.jobs.containsKey(jobId)) {
			throw new ApiError("20030", "职位不存在或已下架");
		}
		if (companyId > 0 && !s.companies.containsKey(companyId)) {
			throw new ApiError("20031", "企业不存在");
		}
		int type = r.i("type", 0);
		Map<Long, JsonObject> hits = new LinkedHashMap<Long, JsonObject>();
		for (int i = s.applications.size() - 1; i >= 0; i--) {
			JsonObject a = s.applications.get(i);
			JsonObject j = s.jobs.get(lng(a, "jobId"));
			JsonObject u = s.users.get(lng(a, "userId"));
			if (u == null || j == null || lng(u, "userId") == me) {
				continue;
			}
			if (jobId > 0 && lng(j, "jobId") != jobId) {
				continue;
			}
			if (companyId > 0 && lng(j, "companyId") != companyId) {
				continue;
			}
			if (!fellowsOnly && type > 0 && num(u, "gender") != type) {
				continue;
			}
			if (fellowsOnly && viewer != null && num(viewer, "hometown") != 0
					&& num(viewer, "hometown") != num(u, "hometown")) {
				continue;
			}
			hits.put(lng(u, "userId"), u);
		}
		return peoplePage(new ArrayList<JsonObject>(hits.values()), viewer, pos[0], pos[1], r);
	}

	// ------------------------------------------------------------------ friends

	private Object friends(String name, Req r) throws ApiError {
		JsonObject u = s.auth(r);
		long me = lng(u, "userId");
		if (name.equals("friends/get-myfriends.jspx")) {
			long time = r.l("time", -1);
			long now = s.now();
			JsonArray list = new JsonArray();
			for (Map.Entry<String, JsonObject> e : s.friends.entrySet()) {
				String[] ids = e.getKey().split(":");
				JsonObject rel = e.getValue();
				if (Long.parseLong(ids[0]) != me || lng(rel, "updateTime") <= time) {
					continue;
				}
				if (time < 0 && num(rel, "deleted") == 1) {
					continue;
				}
				JsonObject f = s.users.get(Long.parseLong(ids[1]));
				if (f != null) {
					JsonObject bean = s.userBean(f, me);
					bean.addProperty("deleted", num(rel, "deleted"));
					list.add(bean);
				}
			}
			return o("time", now, "friends", list);
		} else if (name.equals("friends/add-friend.jspx")) {
			return addFriend(u, r);
		} else if (name.equals("friends/remove-friend.jspx")) {
			long target = r.l("targetId", -1);
			s.user(target);
			if (!s.isFriend(me, target)) {
				throw new ApiError("30003", "对方不是您的好友");
			}
			long t = s.now();
			for (String key : new String[] { me + ":" + target, target + ":" + me }) {
				JsonObject rel = s.friends.get(key);
				rel.addProperty("deleted", 1);
				rel.addProperty("updateTime", t);
			}
			s.push(target, NS_FRIEND, "request", o("requestType", 4, "userId", me, "nickname", str(u, "nickname"),
					"thumbHeadUrl", str(u, "headThumbUrl"), "requestDesc", ""));
			return null;
		} else if (name.equals("friends/update-remark-name.jspx")) {
			long target = r.l("targetId", -1);
			s.user(target);
			JsonObject rel = s.friends.get(me + ":" + target);
			if (rel == null) {
				rel = o("updateTime", s.now(), "deleted", 1);
				s.friends.put(me + ":" + target, rel);
			}
			String remark = r.p("remarkName");
			rel.addProperty("remark", empty(remark) ? null : remark);
			rel.addProperty("updateTime", s.now());
			return o("remarkName", empty(remark) ? null : remark, "spellName", Store.spell(remark));
		} else if (name.equals("newfriends/get-newfri.jspx")) {
			long time = r.l("time", -1);
			long now = s.now();
			JsonArray list = new JsonArray();
			for (JsonObject q : s.friendRequests) {
				JsonObject from = s.users.get(lng(q, "fromId"));
				if (lng(q, "toId") == me && lng(q, "updateTime") > time && from != null) {
					list.add(o("userId", lng(from, "userId"), "nickName", str(from, "nickname"), "thumbHeadUrl",
							str(from, "headThumbUrl"), "requestDesc", str(q, "requestDesc"), "status",
							num(q, "status")));
				}
			}
			return o("time", now, "newFriends", list);
		} else if (name.equals("friends/exclude-message-users.jspx")) {
			int type = r.i("type", 1);
			for (String id : r.p("targetIds", "").split(",")) {
				id = id.trim();
				if (!id.matches("\\d+")) {
					continue;
				}
				if (type == 1) {
					s.blacklist.put(me + ":" + id, System.currentTimeMillis());
				} else {
					s.blacklist.remove(me + ":" + id);
				}
			}
			return null;
		} else if (name.equals("friends/get-exclude-users.jspx")) {
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (Map.Entry<String, Long> e : s.blacklist.entrySet()) {
				String[] ids = e.getKey().split(":");
				JsonObject b = s.users.get(Long.parseLong(ids[1]));
				if (Long.parseLong(ids[0]) == me && b != null) {
					list.add(0, o("userId", lng(b, "userId"), "nickname", str(b, "nickname"), "headThumbUrl",
							str(b, "headThumbUrl"), "time", Store.formatTime(e.getValue())));
				}
			}
			return Store.page(list, r.i("pageNo", 1), r.i("pageSize", 10)).result();
		} else if (name.equals("muc/get-custom-service.jspx")) {
			for (JsonObject x : s.users.values()) {
				if ("0".equals(str(x, "appId"))) {
					return s.userBean(x, me);
				}
			}
			throw new ApiError("20090", "客服暂不在线");
		}
		return NOT_MINE;
	}

	private Object addFriend(JsonObject u, Req r) throws ApiError {
		long me = lng(u, "userId");
		JsonObject target = s.user(r.l("targetId", -1));
		long tid = lng(target, "userId");
		if (tid == me) {
			throw new ApiError("30001", "不能添加自己为好友");
		}
		int type = r.i("requestType", 1);
		if (s.isFriend(me, tid)) {
			throw new ApiError("30002", "你们已经是好友了");
		}
		if (type == 2) {
			JsonObject q = request(tid, me);
			if (q == null) {
				throw new ApiError("30004", "好友请求已失效");
			}
			q.addProperty("status", 2);
			q.addProperty("updateTime", s.now());
			s.befriend(me, tid);
			s.push(tid, NS_FRIEND, "request", o("requestType", 4, "userId", me, "nickname", str(u, "nickname"),
					"thumbHeadUrl", str(u, "headThumbUrl"), "requestDesc", ""));
		} else {
			if (blocked(tid, me)) {
				throw new ApiError("30005", "对方拒绝接收您的消息");
			}
			JsonObject q = request(me, tid);
			if (q == null) {
				q = o("fromId", me, "toId", tid);
				s.friendRequests.add(q);
			}
			q.addProperty("requestDesc", r.p("requestDesc"));
			q.addProperty("status", 1);
			q.addProperty("updateTime", s.now());
			s.push(tid, NS_FRIEND, "request", o("requestType", 1, "userId", me, "nickname", str(u, "nickname"),
					"thumbHeadUrl", str(u, "headThumbUrl"), "requestDesc", r.p("requestDesc")));
		}
		return s.userBean(target, me);
	}

	private JsonObject request(long from, long to) {
		for (JsonObject q : s.friendRequests) {
			if (lng(q, "fromId") == from && lng(q, "toId") == to) {
				return q;
			}
		}
		return null;
	}

	// ------------------------------------------------------------------ groups

	private Object groups(String name, Req r) throws ApiError {
		JsonObject u = s.auth(r);
		long me = lng(u, "userId");
		if (name.equals("muc/add-group.jspx")) {
			long id = s.newId();
			long t = s.now();
			JsonObject g = o("mucId", id, "mucName", null, "adminId", me, "createTime", System.currentTimeMillis(),
					"headUrl", null, "deleted", 0, "updateTime", t);
			s.groups.put(id, g);
			s.groupMembers.put(id, new LinkedHashMap<Long, JsonObject>());
			addMember(id, me, t);
			List<Long> added = addMembers(id, r.p("memberIds"), me);
			s.xmppGroup(id, active(id));
			for (Long m : added) {
				s.push(m, NS_GROUP, "add", o("groupId", id));
			}
			return o("groupInfo", groupBean(g, me), "groupMember", members(id, -1));
		} else if (name.equals("muc/group-index.jspx")) {
			long time = r.l("time", -1);
			long now = s.now();
			JsonArray list = new JsonArray();
			for (JsonObject g : myGroups(me, time)) {
				list.add(o("groupInfo", groupBean(g, me), "groupMember", members(lng(g, "mucId"), -1)));
			}
			return o("time", now, "groupList", list);
		} else if (name.equals("muc/group-list.jspx")) {
			long time = r.l("time", -1);
			long now = s.now();
			JsonArray list = new JsonArray();
			for (JsonObject g : myGroups(me, time)) {
				list.add(groupBean(g, me));
			}
			return o("time", now, "groupList", list);
		}
		JsonObject g = s.groups.get(r.l("mucId", -1));
		if (g == null || num(g, "deleted") == 1) {
			throw new ApiError("40001", "群组不存在");
		}
		long mucId = lng(g, "mucId");
		Map<Long, JsonObject> mem = s.groupMembers.get(mucId);
		JsonObject mine = mem.get(me);
		if (mine == null || num(mine, "deleted") == 1) {
			throw new ApiError("40002", "您不在该群组中");
		}
		if (name.equals("muc/group-info.jspx")) {
			long time = r.l("time", -1);
			JsonObject res = o("mucId", mucId, "mucName", groupName(g), "adminId", lng(g, "adminId"), "createTime",
					lng(g, "createTime"), "time", s.now());
			res.add("groupMember", members(mucId, time));
			return res;
		} else if (name.equals("muc/group-modify.jspx")) {
			String n = r.p("mucName");
			if (empty(n)) {
				throw new ApiError("40003", "请输入群名称");
			}
			g.addProperty("mucName", n);
			g.addProperty("updateTime", s.now());
			pushAll(mucId, me, "update", o("groupId", mucId));
			return null;
		} else if (name.equals("muc/join-group.jspx")) {
			List<Long> added = addMembers(mucId, r.p("memberIds"), me);
			s.xmppGroup(mucId, active(mucId));
			for (Long m : added) {
				s.push(m, NS_GROUP, "add", o("groupId", mucId));
			}
			for (Long m : active(mucId)) {
				if (m != me && !added.contains(m)) {
					s.push(m, NS_GROUP, "update", o("groupId", mucId));
				}
			}
			return null;
		} else if (name.equals("muc/quit-group.jspx")) {
			long t = s.now();
			mine.addProperty("deleted", 1);
			mine.addProperty("updateTime", t);
			g.addProperty("updateTime", t);
			List<Long> left = active(mucId);
			s.xmppGroup(mucId, left);
			if (left.isEmpty()) {
				g.addProperty("deleted", 1);
			} else if (lng(g, "adminId") == me) {
				g.addProperty("adminId", left.get(0));
			}
			pushAll(mucId, me, "delete", o("groupId", mucId, "memberIds", String.valueOf(me)));
			return null;
		} else if (name.equals("muc/fire-group.jspx")) {
			if (lng(g, "adminId") != me) {
				throw new ApiError("40004", "只有群主可以移除成员");
			}
			long t = s.now();
			StringBuilder removed = new StringBuilder();
			List<Long> notify = active(mucId);
			for (String id : r.p("memberIds", "").split(",")) {
				id = id.trim();
				if (!id.matches("\\d+") || Long.parseLong(id) == me) {
					continue;
				}
				JsonObject m = mem.get(Long.parseLong(id));
				if (m != null && num(m, "deleted") == 0) {
					m.addProperty("deleted", 1);
					m.addProperty("updateTime", t);
					removed.append(removed.length() == 0 ? "" : ",").append(id);
				}
			}
			g.addProperty("updateTime", t);
			s.xmppGroup(mucId, active(mucId));
			if (removed.length() > 0) {
				for (Long m : notify) {
					if (m != me) {
						s.push(m, NS_GROUP, "delete", o("groupId", mucId, "memberIds", removed.toString()));
					}
				}
			}
			return null;
		}
		return NOT_MINE;
	}

	private void addMember(long mucId, long userId, long t) {
		s.groupMembers.get(mucId).put(userId, o("userId", userId, "joinTime", t, "updateTime", t, "deleted", 0));
	}

	/** Adds the listed users that exist and are not members yet; returns their ids. */
	private List<Long> addMembers(long mucId, String ids, long me) throws ApiError {
		List<Long> added = new ArrayList<Long>();
		long t = s.now();
		for (String id : (ids == null ? "" : ids).split(",")) {
			id = id.trim();
			if (!id.matches("\\d+")) {
				continue;
			}
			long uid = Long.parseLong(id);
			JsonObject m = s.groupMembers.get(mucId).get(uid);
			if (uid == me || !s.users.containsKey(uid) || (m != null && num(m, "deleted") == 0)) {
				continue;
			}
			addMember(mucId, uid, t);
			added.add(uid);
		}
		s.groups.get(mucId).addProperty("updateTime", t);
		return added;
	}

	private List<Long> active(long mucId) {
		List<Long> ids = new ArrayList<Long>();
		for (JsonObject m : s.groupMembers.get(mucId).values()) {
			if (num(m, "deleted") == 0) {
				ids.add(lng(m, "userId"));
			}
		}
		return ids;
	}

	private void pushAll(long mucId, long except, String action, JsonObject data) {
		for (Long m : active(mucId)) {
			if (m != except) {
				s.push(m, NS_GROUP, action, data);
			}
		}
	}

	/** Groups the user is or was in, changed after time (-1: current groups only). */
	private List<JsonObject> myGroups(long me, long time) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject g : s.groups.values()) {
			JsonObject m = s.groupMembers.get(lng(g, "mucId")).get(me);
			if (m == null) {
				continue;
			}
			boolean gone = num(m, "deleted") == 1 || num(g, "deleted") == 1;
			if (time < 0 ? !gone : Math.max(lng(g, "updateTime"), lng(m, "updateTime")) > time) {
				list.add(g);
			}
		}
		return list;
	}

	private String groupName(JsonObject g) {
		return str(g, "mucName");
	}

	/** Member nicknames, as the name of a group nobody named. */
	private String tempName(long mucId) {
		StringBuilder sb = new StringBuilder();
		for (Long id : active(mucId)) {
			JsonObject u = s.users.get(id);
			if (u != null && sb.length() < 30) {
				sb.append(sb.length() == 0 ? "" : "、").append(str(u, "nickname"));
			}
		}
		return sb.toString();
	}

	private JsonObject groupBean(JsonObject g, long viewer) {
		long mucId = lng(g, "mucId");
		JsonObject m = s.groupMembers.get(mucId).get(viewer);
		boolean gone = num(g, "deleted") == 1 || m == null || num(m, "deleted") == 1;
		JsonObject admin = s.users.get(lng(g, "adminId"));
		return o("mucId", mucId, "mucName", groupName(g), "mucTempName", tempName(mucId), "adminId",
				lng(g, "adminId"), "createTime", lng(g, "createTime"), "headUrl",
				str(g, "headUrl", str(admin, "headThumbUrl")), "deleted", gone ? 1 : 0);
	}

	/** GroupMemberBean JSON of the members changed after time (-1: current members only). */
	private JsonArray members(long mucId, long time) {
		JsonArray list = new JsonArray();
		for (JsonObject m : s.groupMembers.get(mucId).values()) {
			boolean gone = num(m, "deleted") == 1;
			if (time < 0 ? gone : lng(m, "updateTime") <= time) {
				continue;
			}
			JsonObject u = s.users.get(lng(m, "userId"));
			list.add(o("mucId", mucId, "userId", lng(m, "userId"), "nickName", str(u, "nickname"), "spellName",
					Store.spell(str(u, "nickname")), "thumbHeadUrl", str(u, "headThumbUrl"), "userHeadUrl",
					str(u, "headUrl"), "mobile", str(u, "mobile"), "deleted", gone ? 1 : 0));
		}
		return list;
	}

	// ------------------------------------------------------------------ discussion

	private Object discussion(String name, Req r) throws ApiError {
		if (name.equals("discussion/ask/list-near.jspx") || name.equals("discussion/ask/list.jspx")) {
			return asks(name, r);
		} else if (name.equals("discussion/respond/list.jspx")) {
			return responds(r);
		}
		JsonObject u = s.auth(r);
		long me = lng(u, "userId");
		if (name.equals("discussion/ask/save.jspx")) {
			String content = r.p("content");
			if (empty(content)) {
				throw new ApiError("50001", "请输入问题内容");
			}
			long id = s.newId();
			JsonArray imgs = new JsonArray();
			for (String iid : r.p("imageIds", "").split(",")) {
				JsonObject img = s.images.get(iid.trim());
				if (img != null) {
					imgs.add(img.deepCopy());
				}
			}
			String category = r.p("categoryId", "");
			String cname = category.matches("\\d+") ? s.nameOf("askCategories", Long.parseLong(category)) : category;
			s.asks.put(id, o("discussionId", id, "userId", me, "categoryName", cname, "content", content,
					"companyName", r.p("companyName"), "lon", r.d("lon", 0), "lat", r.d("lat", 0), "cityCode",
					r.p("cityCode"), "createTime", System.currentTimeMillis(), "likes", new JsonArray(), "imageList",
					imgs, "recommendStatus", 0, "deleted", 0, "ownerSeen", 0L));
			return o("discussionId", id);
		} else if (name.equals("discussion/praise/isornot.jspx")) {
			long id = r.l("id", -1);
			JsonObject target = r.i("idType", 1) == 2 ? s.responds.get(id) : s.asks.get(id);
			if (target == null) {
				throw new ApiError("50002", "内容不存在");
			}
			JsonArray likes = arr(target, "likes");
			JsonPrimitive p = new JsonPrimitive(me);
			if (r.i("likeType", 1) == 1) {
				if (!likes.contains(p)) {
					likes.add(p);
				}
			} else {
				likes.remove(p);
			}
			target.add("likes", likes);
			return null;
		} else if (name.equals("discussion/respond/save.jspx")) {
			JsonObject ask = ask(r.l("discussionId", -1));
			int type = r.i("respondType", 0);
			String content = r.p("respondContent");
			JsonArray imgs = new JsonArray();
			if (type == 1) {
				JsonObject img = s.images.get(content == null ? "" : content.trim());
				if (img == null) {
					throw new ApiError("50003", "图片不存在");
				}
				imgs.add(img.deepCopy());
				content = "";
			} else if (empty(content)) {
				throw new ApiError("50001", "请输入回答内容");
			}
			long id = s.newId();
			s.responds.put(id, o("respondId", id, "discussionId", lng(ask, "discussionId"), "userId", me, "content",
					content, "respondTime", System.currentTimeMillis(), "likes", new JsonArray(), "imageList", imgs));
			long owner = lng(ask, "userId");
			if (owner != me) {
				s.push(owner, NS_QUESTION, "respond", o("discussionId", lng(ask, "discussionId"), "respondId", id,
						"userId", me, "nickname", str(u, "nickname"), "headThumbUrl", str(u, "headThumbUrl")));
			}
			return o("respondId", id);
		} else if (name.equals("discussion/ask/inform.jspx")) {
			ask(r.l("discussionId", -1));
			s.records.add(o("type", "askReport", "discussionId", r.l("discussionId", 0), "userId", me,
					"reportContent", r.p("reportContent"), "time", System.currentTimeMillis()));
			r.okMsg = "投诉成功";
			return null;
		} else if (name.equals("discussion/ask/delete.jspx")) {
			JsonObject ask = ask(r.l("discussionId", -1));
			if (lng(ask, "userId") != me) {
				throw new ApiError("50004", "只能删除自己的问题");
			}
			ask.addProperty("deleted", 1);
			return null;
		}
		return NOT_MINE;
	}

	/** Whether the category name is one of the comma-separated category ids (or names) the app sent. */
	private boolean inCategories(String categories, String name) {
		for (String c : categories.split(",")) {
			c = c.trim();
			if (c.equals(name) || (c.matches("\\d+") && name != null && name.equals(s.nameOf("askCategories", Long.parseLong(c))))) {
				return true;
			}
		}
		return false;
	}

	private JsonObject ask(long id) throws ApiError {
		JsonObject a = s.asks.get(id);
		if (a == null || num(a, "deleted") == 1) {
			throw new ApiError("50002", "问题不存在或已删除");
		}
		return a;
	}

	private Object asks(String name, Req r) throws ApiError {
		JsonObject viewer = s.optUser(r);
		final long me = viewer == null ? -1 : lng(viewer, "userId");
		final double[] pos = Store.position(r, viewer);
		final Map<Long, Integer> replies = new HashMap<Long, Integer>();
		Map<Long, Long> repliedByMe = new HashMap<Long, Long>();
		for (JsonObject p : s.responds.values()) {
			long d = lng(p, "discussionId");
			replies.put(d, replies.containsKey(d) ? replies.get(d) + 1 : 1);
			if (lng(p, "userId") == me) {
				repliedByMe.put(d, lng(p, "respondTime"));
			}
		}
		boolean near = name.equals("discussion/ask/list-near.jspx");
		final int listType = r.i("listType", 1);
		if ((listType == 3 || listType == 4) && viewer == null) {
			throw new ApiError("20001", "请先登录");
		}
		String city = r.p("cityCode");
		String category = r.p("categoryId");
		List<JsonObject> hits = new ArrayList<JsonObject>();
		for (JsonObject a : s.asks.values()) {
			long id = lng(a, "discussionId");
			if (num(a, "deleted") == 1) {
				continue;
			}
			if (!near) {
				if (listType == 4 && lng(a, "userId") != me) {
					continue;
				}
				if (listType == 3 && !repliedByMe.containsKey(id)) {
					continue;
				}
				if (listType != 3 && listType != 4) {
					if (!empty(city) && !"0".equals(city) && !"-1".equals(city) && !empty(str(a, "cityCode"))
							&& !city.equals(str(a, "cityCode"))) {
						continue;
					}
					if (!empty(category) && !"0".equals(category) && !"-1".equals(category) && !"全部".equals(category)
							&& !inCategories(category, str(a, "categoryName"))) {
						continue;
					}
				}
			}
			hits.add(a);
		}
		Collections.sort(hits, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				if (listType == 2) {
					int ha = arr(a, "likes").size() + count(replies, lng(a, "discussionId"));
					int hb = arr(b, "likes").size() + count(replies, lng(b, "discussionId"));
					if (ha != hb) {
						return hb - ha;
					}
				}
				return Long.compare(lng(b, "createTime"), lng(a, "createTime"));
			}
		});
		if (near) {
			Collections.sort(hits, new Comparator<JsonObject>() {
				@Override
				public int compare(JsonObject a, JsonObject b) {
					double da = Store.km(pos[0], pos[1], Store.dbl(a, "lat"), Store.dbl(a, "lon"));
					double db = Store.km(pos[0], pos[1], Store.dbl(b, "lat"), Store.dbl(b, "lon"));
					return Double.compare(da < 0 ? Double.MAX_VALUE : da, db < 0 ? Double.MAX_VALUE : db);
				}
			});
		}
		List<JsonObject> shaped = new ArrayList<JsonObject>();
		for (JsonObject a : hits) {
			JsonObject u = s.users.get(lng(a, "userId"));
			long id = lng(a, "discussionId");
			int unread = 0;
			if (lng(a, "userId") == me) {
				for (JsonObject p : s.responds.values()) {
					if (lng(p, "discussionId") == id && lng(p, "respondTime") > lng(a, "ownerSeen")) {
						unread++;
					}
				}
			}
			shaped.add(o("discussionId", id, "userId", lng(a, "userId"), "nickname", str(u, "nickname"),
					"headThumbUrl", str(u, "headThumbUrl"), "gender", num(u, "gender"), "age", Store.age(u),
					"companyName", str(a, "companyName"), "cityName", s.nameOf("cities", lng(a, "cityCode")),
					"categoryName", str(a, "categoryName"), "content", str(a, "content"), "createTime",
					lng(a, "createTime"), "distance",
					Store.distanceText(Store.km(pos[0], pos[1], Store.dbl(a, "lat"), Store.dbl(a, "lon"))),
					"likeNum", arr(a, "likes").size(), "like", arr(a, "likes").contains(new JsonPrimitive(me)),
					"replyNo", count(replies, id), "unreadNo", unread, "recommendStatus", num(a, "recommendStatus"),
					"imageList", arr(a, "imageList").deepCopy()));
		}
		return Store.page(shaped, r.i("pageNo", 1), r.i("pageSize", 10)).result();
	}

	private static int count(Map<Long, Integer> m, long id) {
		Integer n = m.get(id);
		return n == null ? 0 : n;
	}

	/** Answers after the respondId cursor, oldest first; the owner's view marks them read. */
	private Object responds(Req r) throws ApiError {
		JsonObject viewer = s.optUser(r);
		long me = viewer == null ? -1 : lng(viewer, "userId");
		JsonObject ask = ask(r.l("discussionId", -1));
		long cursor = r.l("respondId", 0);
		int size = r.i("pageSize", 10);
		List<JsonObject> all = new ArrayList<JsonObject>();
		for (JsonObject p : s.responds.values()) {
			if (lng(p, "discussionId") == lng(ask, "discussionId")) {
				all.add(p);
			}
		}
		JsonArray values = new JsonArray();
		int after = 0;
		for (JsonObject p : all) {
			if (lng(p, "respondId") <= cursor) {
				continue;
			}
			after++;
			if (values.size() >= size) {
				continue;
			}
			JsonObject u = s.users.get(lng(p, "userId"));
			values.add(o("respondId", lng(p, "respondId"), "userId", lng(p, "userId"), "nickname",
					str(u, "nickname"), "headThumbUrl", str(u, "headThumbUrl"), "gender", num(u, "gender"), "age",
					Store.age(u), "content", str(p, "content"), "respondTime", lng(p, "respondTime"), "likeNum",
					arr(p, "likes").size(), "like", arr(p, "likes").contains(new JsonPrimitive(me)), "imageList",
					arr(p, "imageList").deepCopy()));
		}
		if (lng(ask, "userId") == me) {
			ask.addProperty("ownerSeen", System.currentTimeMillis());
		}
		int pages = size <= 0 ? 1 : (after + size - 1) / size;
		JsonObject res = o("page", o("totalPages", pages, "totalCount", all.size(), "cutCount", values.size()));
		res.add("values", values);
		return res;
	}
}
