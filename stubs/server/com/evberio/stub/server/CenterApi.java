// Stands in for the app's own backend: points, sign-in, missions, commodities and exchanges, phone
// credit, invites, schools and courses, notices/banners, versions and feedback (taskcenter/**,
// goods/**, activity/**, course/**, version/**, iospush/**, feedback/**, share/get-share,
// share/binding-qq, usercenter/user/get-center-info|get-integral-detail|exchange-integral).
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
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class CenterApi extends ApiGroup {

	CenterApi(Store s) {
		super(s);
	}

	@Override
	Object handle(String name, Req r) throws ApiError {
		if (name.equals("version/update-version.jspx") || name.equals("iospush/is-pending.jspx")) {
			JsonObject v = s.seed.getAsJsonObject("version");
			return v == null ? null : Store.pick(v, "versionCode", "releaseType", "updateMsg", "updatePath");
		} else if (name.equals("share/get-share.jspx")) {
			JsonObject sh = s.seed.getAsJsonObject("share");
			return sh == null ? o("isHaveShare", "-1") : Store.pick(sh, "isHaveShare", "advertUrl", "linkUrl");
		} else if (name.equals("feedback/put-feedback.jspx")) {
			JsonObject u = s.optUser(r);
			if (empty(r.p("feedbackMsg"))) {
				throw new ApiError("20002", "请填写反馈内容");
			}
			s.records.add(o("type", "feedback", "userId", u == null ? 0 : lng(u, "userId"), "feedbackMsg",
					r.p("feedbackMsg"), "appVertion", r.p("appVertion"), "time", System.currentTimeMillis()));
			return null;
		} else if (name.equals("course/learning/list-course-range.jspx")) {
			JsonArray list = new JsonArray();
			for (JsonElement e : arr(s.seed, "schools")) {
				JsonObject sc = Store.pick(e.getAsJsonObject(), "rangeId", "name", "bannerUrl");
				sc.addProperty("totalCourse", courses(num(sc, "rangeId")).size());
				list.add(sc);
			}
			return list;
		} else if (name.equals("course/learning/list-course.jspx")) {
			return Store.page(courses(r.i("rangeId", -1)), r.i("pageNo", 1), r.i("pageSize", 10)).result();
		}
		if (!name.startsWith("taskcenter/") && !name.startsWith("goods/") && !name.startsWith("activity/")
				&& !name.equals("share/binding-qq.jspx") && !name.equals("usercenter/user/get-center-info.jspx")
				&& !name.equals("usercenter/user/get-integral-detail.jspx")
				&& !name.equals("usercenter/user/exchange-integral.jspx")) {
			return NOT_MINE;
		}
		JsonObject u = s.auth(r);
		long me = lng(u, "userId");
		if (name.equals("taskcenter/get-task-status.jspx")) {
			s.checkMissions(u);
			return o("missionStatus", s.missionStatus(u), "totalPoint", num(u, "totalPoint"));
		} else if (name.equals("taskcenter/sign-in.jspx")) {
			String today = Store.day(System.currentTimeMillis());
			if (today.equals(str(u, "lastSignDay"))) {
				throw new ApiError("20070", "今天已经签到过了");
			}
			String yesterday = Store.day(System.currentTimeMillis() - 86400000L);
			int days = yesterday.equals(str(u, "lastSignDay")) ? num(u, "signDays") + 1 : 1;
			u.addProperty("lastSignDay", today);
			u.addProperty("signDays", days);
			int point = s.seed.has("signPoint") ? s.seed.get("signPoint").getAsInt() : 5;
			s.addPoints(u, point, "每日签到", 0);
			String content = "签到成功，获得" + point + "积分，已连续签到" + days + "天";
			u.addProperty("signContent", content);
			r.okMsg = "签到成功";
			return o("signContent", content, "totalPoint", num(u, "totalPoint"), "signDays", days);
		} else if (name.equals("taskcenter/get-user-tasks.jspx")) {
			s.checkMissions(u);
			JsonArray list = new JsonArray();
			for (JsonElement e : arr(s.seed, "missions")) {
				JsonObject m = e.getAsJsonObject();
				list.add(o("missionType", num(m, "missionType"), "name", str(m, "name"), "pointMsg",
						"+" + num(m, "point") + "积分", "status", s.missionDone(u, num(m, "missionType")) ? 1 : 0,
						"iconUrl", str(m, "iconUrl")));
			}
			return o("descriptionUrl", str(s.seed, "missionDescriptionUrl"), "mission", list);
		} else if (name.equals("taskcenter/get-task-detail.jspx")) {
			int type = r.i("missionType", -1);
			for (JsonElement e : arr(s.seed, "missions")) {
				JsonObject m = e.getAsJsonObject();
				if (num(m, "missionType") == type) {
					return o("introduce", str(m, "introduce"), "direction", str(m, "direction"), "restDays",
							String.valueOf(restDays(u, type)));
				}
			}
			throw new ApiError("20071", "任务不存在");
		} else if (name.equals("usercenter/user/get-center-info.jspx")) {
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (JsonElement e : arr(s.seed, "commodities")) {
				list.add(Store.pick(e.getAsJsonObject(), "commodityId", "commodityPic"));
			}
			Store.Paged p = Store.page(list, r.i("pageNo", 1), r.i("pageSize", 10));
			JsonObject res = o("page", p.page);
			res.add("values", o("pointHallInfo", pointInfo(u), "commodity", p.values));
			return res;
		} else if (name.equals("usercenter/user/get-integral-detail.jspx")) {
			int listType = r.i("listType", 0);
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (int i = s.points.size() - 1; i >= 0; i--) {
				JsonObject p = s.points.get(i);
				if (lng(p, "userId") != me || (listType > 0 && num(p, "pointType") != listType)) {
					continue;
				}
				int point = num(p, "point");
				list.add(o("pointType", num(p, "pointType"), "content", str(p, "content"), "time",
						Store.formatTime(lng(p, "time")), "pointMsg", (point >= 0 ? "+" : "") + point, "commodityId",
						lng(p, "commodityId")));
			}
			Store.Paged pg = Store.page(list, r.i("pageNo", 1), r.i("pageSize", 10));
			JsonObject res = o("page", pg.page);
			res.add("values", o("pointInfo", pointInfo(u), "pointDetail", pg.values));
			return res;
		} else if (name.equals("goods/goods-info.jspx")) {
			return commodityDetail(u, commodity(r.l("commodityId", -1)));
		} else if (name.equals("share/binding-qq.jspx")) {
			String qq = r.p("qq");
			if (empty(qq) || !qq.matches("\\d{5,12}")) {
				throw new ApiError("20066", "请输入正确的QQ号");
			}
			u.addProperty("qq", qq);
			r.okMsg = "QQ号绑定成功，确定兑换吗？";
			return o("qq", qq);
		} else if (name.equals("usercenter/user/exchange-integral.jspx")) {
			JsonObject c = commodity(r.l("commodityId", -1));
			long cid = lng(c, "commodityId");
			if (num(c, "stock") > 0 && exchanged(-1, cid) >= num(c, "stock")) {
				throw new ApiError("20067", "该商品已兑完");
			}
			if (num(c, "limitPerUser") > 0 && exchanged(me, cid) >= num(c, "limitPerUser")) {
				throw new ApiError("20065", "您已兑换过该商品");
			}
			if (num(u, "totalPoint") < num(c, "commPoint")) {
				throw new ApiError("20064", "积分不足，去做任务赚积分吧");
			}
			if (num(c, "needQq") == 1 && empty(str(u, "qq"))) {
				throw new ApiError("20068", "请先绑定QQ号");
			}
			s.commodityExchanges.add(o("userId", me, "commodityId", cid, "time", System.currentTimeMillis()));
			s.addPoints(u, -num(c, "commPoint"), "兑换" + str(c, "commName"), cid);
			r.okMsg = "兑换成功";
			return commodityDetail(u, c);
		} else if (name.equals("activity/find-invite-history.jspx")) {
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (JsonObject i : s.invites) {
				JsonObject f = s.users.get(lng(i, "friendId"));
				if (lng(i, "inviterId") == me && f != null) {
					list.add(0, o("nickname", str(f, "nickname"), "inviteTime", lng(i, "inviteTime"), "friendId",
							lng(f, "userId"), "mobile", parseLong(str(f, "mobile"))));
				}
			}
			JsonObject res = Store.page(list, r.i("pageNo", 1), r.i("pageSize", 20)).result();
			res.addProperty("moneyCount", money(me));
			return res;
		} else if (name.equals("activity/ex-change.jspx")) {
			int money = r.i("money", 20);
			if (money(me) < money) {
				throw new ApiError("20069", "可兑换话费不足" + money + "元");
			}
			s.moneyExchanges.add(o("userId", me, "exchangeTime", System.currentTimeMillis(), "money", money));
			r.okMsg = "兑换成功";
			return null;
		} else if (name.equals("activity/find-exchange-record.jspx")) {
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (JsonObject x : s.moneyExchanges) {
				if (lng(x, "userId") == me) {
					list.add(0, o("exchangeTime", lng(x, "exchangeTime"), "money", num(x, "money") + "元"));
				}
			}
			return Store.page(list, r.i("pageNo", 1), r.i("pageSize", 10)).result();
		}
		return NOT_MINE;
	}

	private List<JsonObject> courses(int rangeId) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : arr(s.seed, "courses")) {
			JsonObject c = e.getAsJsonObject();
			if (num(c, "rangeId") == rangeId) {
				list.add(Store.pick(c, "name", "imageUrl", "courseUrl", "loginRequired"));
			}
		}
		return list;
	}

	private JsonObject pointInfo(JsonObject u) {
		return o("totalPoint", num(u, "totalPoint"), "signDays", num(u, "signDays"), "pointRuleUrl",
				str(s.seed, "pointRuleUrl"), "signRuleUrl", str(s.seed, "signRuleUrl"), "signContent",
				str(u, "signContent", "每日签到可获得积分"), "isSign", s.missionDone(u, 0) ? 1 : 0);
	}

	private int restDays(JsonObject u, int type) {
		long latest = 0;
		if (type == 1) {
			for (JsonObject i : s.intentions.values()) {
				if (lng(i, "userId") == lng(u, "userId")) {
					latest = Math.max(latest, lng(i, "expireTime"));
				}
			}
		}
		long left = latest - System.currentTimeMillis();
		return left <= 0 ? 0 : (int) ((left + 86399999L) / 86400000L);
	}

	private JsonObject commodity(long id) throws ApiError {
		for (JsonElement e : arr(s.seed, "commodities")) {
			if (lng(e.getAsJsonObject(), "commodityId") == id) {
				return e.getAsJsonObject();
			}
		}
		throw new ApiError("20063", "商品不存在");
	}

	private int exchanged(long userId, long commodityId) {
		int n = 0;
		for (JsonObject x : s.commodityExchanges) {
			if (lng(x, "commodityId") == commodityId && (userId < 0 || lng(x, "userId") == userId)) {
				n++;
			}
		}
		return n;
	}

	/** convertType: 0 too few points, 1 confirm, 2 needs a QQ number, 4 confirm to the bound QQ, 5 limit reached, 6 sold out. */
	private JsonObject commodityDetail(JsonObject u, JsonObject c) {
		long cid = lng(c, "commodityId");
		int convertType;
		String msg;
		boolean ok;
		if (num(c, "stock") > 0 && exchanged(-1, cid) >= num(c, "stock")) {
			convertType = 6;
			msg = "该商品已兑完";
			ok = false;
		} else if (num(c, "limitPerUser") > 0 && exchanged(lng(u, "userId"), cid) >= num(c, "limitPerUser")) {
			convertType = 5;
			msg = "您已兑换过该商品";
			ok = false;
		} else if (num(u, "totalPoint") < num(c, "commPoint")) {
			convertType = 0;
			msg = "积分不足，还差" + (num(c, "commPoint") - num(u, "totalPoint")) + "积分，去做任务赚积分吧";
			ok = false;
		} else if (num(c, "needQq") == 1 && empty(str(u, "qq"))) {
			convertType = 2;
			msg = "请输入要充值的QQ号";
			ok = true;
		} else if (num(c, "needQq") == 1) {
			convertType = 4;
			msg = "确定用" + num(c, "commPoint") + "积分兑换" + str(c, "commName") + "到QQ " + str(u, "qq") + "？";
			ok = true;
		} else {
			convertType = 1;
			msg = "确定用" + num(c, "commPoint") + "积分兑换" + str(c, "commName") + "？";
			ok = true;
		}
		boolean ended = lng(c, "validUntil") > 0 && lng(c, "validUntil") < System.currentTimeMillis();
		return o("totalPoint", num(u, "totalPoint"), "commPoint", num(c, "commPoint"), "convertedNum",
				exchanged(-1, cid), "convertStatus", ended ? 1 : 0, "banner", str(c, "banner"), "introduce",
				str(c, "introduce"), "rules", str(c, "rules"), "convertType", convertType, "convertMsg", msg,
				"convertible", ok && !ended, "commName", str(c, "commName"), "commValid", str(c, "commValid"));
	}

	/** Phone credit earned by invites (seed "inviteMoney" yuan each) minus what was exchanged. */
	private int money(long userId) {
		int per = s.seed.has("inviteMoney") ? s.seed.get("inviteMoney").getAsInt() : 5;
		int n = 0;
		for (JsonObject i : s.invites) {
			if (lng(i, "inviterId") == userId) {
				n += per;
			}
		}
		for (JsonObject x : s.moneyExchanges) {
			if (lng(x, "userId") == userId) {
				n -= num(x, "money");
			}
		}
		return n;
	}

	private static long parseLong(String v) {
		try {
			return Long.parseLong(v);
		} catch (Exception e) {
			return 0;
		}
	}
}
