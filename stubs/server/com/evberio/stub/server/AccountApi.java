// Stands in for the app's own backend: accounts, verify codes, profile, résumé, photos and job
// intentions (usercenter/**).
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class AccountApi extends ApiGroup {

	AccountApi(Store s) {
		super(s);
	}

	@Override
	Object handle(String name, Req r) throws ApiError {
		if (name.equals("usercenter/get-verifycode.jspx")) {
			return verifyCode(r);
		} else if (name.equals("usercenter/user/regist.jspx")) {
			return register(r);
		} else if (name.equals("usercenter/user/login.jspx")) {
			return login(r);
		} else if (name.equals("usercenter/find-pwd.jspx")) {
			JsonObject u = s.userByAccount(r.p("account"));
			if (u == null) {
				throw new ApiError("20004", "该手机号尚未注册");
			}
			s.checkVerifyCode(r.p("account"), r.p("verifyCode"));
			setPassword(u, r.p("newPwd"));
			r.okMsg = "密码重置成功";
			return null;
		} else if (name.equals("usercenter/modify-pwd.jspx")) {
			JsonObject u = s.auth(r);
			if (!String.valueOf(r.p("oldPwd")).equalsIgnoreCase(str(u, "password"))) {
				throw new ApiError("20006", "原密码错误");
			}
			setPassword(u, r.p("newPwd"));
			return null;
		} else if (name.equals("usercenter/user/get-my-info.jspx")) {
			return s.loginInfo(s.auth(r));
		} else if (name.equals("usercenter/user/update-info.jspx")) {
			return updateInfo(r);
		} else if (name.equals("usercenter/user/get-my-resume.jspx")) {
			return resume(s.auth(r));
		} else if (name.equals("usercenter/user/update-my-resume.jspx")) {
			return updateResume(r);
		} else if (name.equals("usercenter/user/update-job.jspx")) {
			return updateJob(r);
		} else if (name.equals("usercenter/upload-photo.jspx")) {
			return uploadPhoto(r);
		} else if (name.equals("usercenter/delete-photo.jspx")) {
			JsonObject u = s.auth(r);
			String url = r.p("filename");
			removeImage(u, "imageList", url);
			removeImage(u, "resumeImages", url);
			r.okMsg = "删除成功";
			return null;
		} else if (name.equals("usercenter/upload-image.jspx")) {
			Store.Upload up = r.file();
			if (up == null) {
				throw new ApiError("10002", "没有收到文件");
			}
			String url = s.saveUpload(up);
			String id = String.valueOf(s.newId());
			JsonObject img = o("imgUrl", url, "imgThumbUrl", url);
			s.images.put(id, img);
			return o("imageId", id, "imgUrl", url, "imgThumbUrl", url);
		} else if (name.equals("usercenter/user/get-user-info.jspx")) {
			return personDetails(r);
		} else if (name.equals("usercenter/user/add-job-intention.jspx")) {
			return addIntention(r);
		} else if (name.equals("usercenter/user/update-job-intention.jspx")) {
			return updateIntention(r);
		} else if (name.equals("usercenter/user/delete-job-intention.jspx")) {
			JsonObject u = s.auth(r);
			JsonObject i = s.intentions.get(r.l("intentionId", -1));
			if (i == null || lng(i, "userId") != lng(u, "userId")) {
				throw new ApiError("20040", "求职意向不存在");
			}
			s.intentions.remove(r.l("intentionId", -1));
			r.okMsg = "删除成功";
			return null;
		} else if (name.equals("usercenter/user/get-job-intention.jspx")) {
			return intentions(r);
		} else if (name.equals("usercenter/upload-install-data.jspx")) {
			s.records.add(o("type", "install", "time", System.currentTimeMillis(), "params",
					String.valueOf(r.params)));
			return null;
		} else if (name.equals("usercenter/update-location.jspx")) {
			JsonObject u = s.auth(r);
			u.addProperty("lon", r.d("lon", 0));
			u.addProperty("lat", r.d("lat", 0));
			u.addProperty("cityCode", r.p("cityCode"));
			return null;
		}
		return NOT_MINE;
	}

	// ------------------------------------------------------------------ account

	private Object verifyCode(Req r) throws ApiError {
		String phone = r.p("account");
		if (empty(phone) || !phone.matches("1\\d{10}")) {
			throw new ApiError("20002", "请输入正确的手机号");
		}
		int type = r.i("type", 2);
		JsonObject u = s.userByAccount(phone);
		if (type == 2 && u != null) {
			throw new ApiError("20005", "该手机号已注册");
		}
		if (type == 1 && u == null) {
			throw new ApiError("20004", "该手机号尚未注册");
		}
		s.newVerifyCode(phone);
		r.okMsg = "验证码已发送";
		return o("account", phone);
	}

	private Object register(Req r) throws ApiError {
		String account = r.p("account");
		String openId = r.p("openId");
		if (empty(account) && empty(openId)) {
			throw new ApiError("20002", "请输入手机号");
		}
		if (!empty(account)) {
			if (s.userByAccount(account) != null) {
				throw new ApiError("20005", "该手机号已注册");
			}
			s.checkVerifyCode(account, r.p("verifyCode"));
		}
		if (!empty(openId) && byOpenId(openId, r.i("platform", 1)) != null) {
			throw new ApiError("20039", "该QQ账号已注册");
		}
		if (empty(r.p("nickname"))) {
			throw new ApiError("20003", "请填写昵称");
		}
		long id = s.newId();
		JsonObject u = o("userId", id, "appId", "3", "account", empty(account) ? null : account, "mobile",
				empty(account) ? null : account, "nickname", r.p("nickname"), "gender", r.i("gender", 1),
				"birthday", r.l("birthday", 0), "headUrl", r.p("headUrl"), "headThumbUrl", r.p("headUrl"),
				"workStatus", 1, "workStatusName", "找工作中", "totalPoint", 0, "registerTime",
				System.currentTimeMillis(), "lastActive", System.currentTimeMillis(), "imageList", new JsonArray(),
				"resumeImages", new JsonArray(), "jobExperience", new JsonArray());
		String pwd = r.p("password");
		if (empty(pwd)) {
			pwd = Store.md5(s.newToken());
		}
		u.addProperty("password", pwd.toLowerCase());
		if (!empty(openId)) {
			u.addProperty("openId", openId);
			u.addProperty("platform", r.i("platform", 1));
		}
		long job = r.l("job", -1);
		if (job > 0) {
			u.addProperty("expectJob", s.nameOf("workTypes", job));
		}
		u.addProperty("token", s.newToken());
		s.users.put(id, u);
		s.xmppAccount(u);
		s.checkMissions(u);
		System.out.println("[backend] registered user " + id + " " + account);
		r.okMsg = "注册成功";
		return s.loginInfo(u);
	}

	private JsonObject byOpenId(String openId, int platform) {
		for (JsonObject u : s.users.values()) {
			if (openId.equals(str(u, "openId")) && num(u, "platform") == platform) {
				return u;
			}
		}
		return null;
	}

	private Object login(Req r) throws ApiError {
		JsonObject u;
		String openId = r.p("openId");
		if (!empty(openId)) {
			u = byOpenId(openId, r.i("platform", 1));
			if (u == null) {
				throw new ApiError("20038", "该QQ账号尚未注册，请完善资料");
			}
		} else {
			u = s.userByAccount(r.p("account"));
			if (u == null) {
				throw new ApiError("20004", "该手机号尚未注册");
			}
			if (!String.valueOf(r.p("password")).equalsIgnoreCase(str(u, "password"))) {
				throw new ApiError("20006", "密码错误");
			}
		}
		u.addProperty("token", s.newToken());
		u.addProperty("lastActive", System.currentTimeMillis());
		return s.loginInfo(u);
	}

	private void setPassword(JsonObject u, String md5) throws ApiError {
		if (empty(md5)) {
			throw new ApiError("20007", "请输入新密码");
		}
		u.addProperty("password", md5.toLowerCase());
		s.xmppAccount(u);
	}

	// ------------------------------------------------------------------ profile

	private Object updateInfo(Req r) throws ApiError {
		JsonObject u = s.auth(r);
		String key = r.p("key");
		String value = r.p("value");
		if (empty(key)) {
			throw new ApiError("20002", "参数错误");
		}
		if (key.equals("hometown") || key.equals("workCity")) {
			long id = r.l("value", 0);
			u.addProperty(key, id);
			String name = s.nameOf("cities", id);
			u.addProperty(key + "Name", name == null ? value : name);
		} else if (key.equals("interestMap")) {
			// ids of listed interests, then "$" and the custom names: "3,5,$a,b"
			String[] parts = (value == null ? "" : value).split("\\$", -1);
			StringBuilder names = new StringBuilder();
			for (String id : parts[0].split(",")) {
				String name = id.trim().length() == 0 ? null : s.nameOf("interests", Long.parseLong(id.trim()));
				if (name != null) {
					names.append(names.length() > 0 ? "," : "").append(name);
				}
			}
			u.addProperty("interest", names.toString());
			u.addProperty("interestExt", parts.length > 1 ? parts[1] : "");
		} else if (key.equals("interest")) {
			u.addProperty("interest", value);
		} else if (key.equals("birthday") || key.equals("gender") || key.equals("workStatus")) {
			u.addProperty(key, r.l("value", 0));
			if (key.equals("workStatus")) {
				u.addProperty("workStatusName", r.l("value", 0) == 1 ? "找工作中" : "暂不找工作");
			}
		} else if (key.equals("password") || key.equals("token") || key.equals("userId")
				|| key.equals("account") || key.equals("totalPoint")) {
			throw new ApiError("20002", "不能修改该项");
		} else {
			u.addProperty(key, value);
		}
		s.checkMissions(u);
		return s.loginInfo(u);
	}

	private Object updateResume(Req r) throws ApiError {
		JsonObject u = s.auth(r);
		String key = r.p("key");
		String value = r.p("value");
		if (empty(key)) {
			throw new ApiError("20002", "参数错误");
		}
		if (key.equals("education") || key.equals("expectSalary") || key.equals("expectJob")
				|| key.equals("job") || key.equals("hometown")) {
			String list = key.equals("education") ? "educations" : key.equals("expectSalary") ? "salaries"
					: key.equals("hometown") ? "cities" : "workTypes";
			String name = value != null && value.matches("\\d+") ? s.nameOf(list, Long.parseLong(value)) : null;
			if (key.equals("hometown")) {
				u.addProperty("hometown", r.l("value", 0));
				u.addProperty("hometownName", name == null ? value : name);
			} else {
				u.addProperty(key, name == null ? value : name);
				u.addProperty(key + "Id", value);
			}
		} else if (key.equals("birthday")) {
			u.addProperty("birthday", r.l("value", 0));
		} else if (key.equals("phone")) {
			u.addProperty("mobile", value);
		} else if (key.equals("realName") || key.equals("mobile")) {
			u.addProperty(key, value);
		} else {
			throw new ApiError("20002", "不能修改该项");
		}
		s.checkMissions(u);
		return resumeInfo(u);
	}

	JsonObject resumeInfo(JsonObject u) {
		JsonObject o = Store.pick(u, "realName", "mobile", "birthday", "hometownName", "education", "job",
				"expectSalary", "expectJob");
		o.addProperty("age", String.valueOf(Store.age(u)));
		o.addProperty("resumeIntegrity", Store.resumeIntegrity(u));
		o.addProperty("infoIntegrity", Store.infoIntegrity(u));
		return o;
	}

	private Object resume(JsonObject u) {
		return o("info", resumeInfo(u), "jobExperience", arr(u, "jobExperience").deepCopy(), "imageList",
				arr(u, "resumeImages").deepCopy());
	}

	private Object updateJob(Req r) throws ApiError {
		JsonObject u = s.auth(r);
		JsonArray list = arr(u, "jobExperience");
		long workId = r.l("workId", 0);
		JsonObject entry = null;
		for (JsonElement e : list) {
			if (lng(e.getAsJsonObject(), "workId") == workId && workId > 0) {
				entry = e.getAsJsonObject();
			}
		}
		if (entry == null) {
			entry = o("workId", s.newId());
			list.add(entry);
		}
		entry.addProperty("companyName", r.p("company"));
		entry.addProperty("workTime", r.i("workTime", 0));
		entry.addProperty("workType", r.i("workType", 0));
		u.add("jobExperience", list);
		s.checkMissions(u);
		return entry.deepCopy();
	}

	private Object uploadPhoto(Req r) throws ApiError {
		JsonObject u = s.auth(r);
		Store.Upload up = r.file();
		if (up == null) {
			throw new ApiError("10002", "没有收到文件");
		}
		String url = s.saveUpload(up);
		int type = r.i("uploadPicType", 0);
		if (type == 3 || type == 4) {
			String key = type == 3 ? "imageList" : "resumeImages";
			JsonArray list = arr(u, key);
			list.add(o("headThumbUrl", url, "headUrl", url, "userId", lng(u, "userId")));
			u.add(key, list);
		} else {
			u.addProperty("headUrl", url);
			u.addProperty("headThumbUrl", url);
		}
		s.checkMissions(u);
		String integrity = type == 4 ? Store.resumeIntegrity(u) : Store.infoIntegrity(u);
		r.okMsg = "上传成功";
		return o("headUrl", url, "headThumbUrl", url, "integrity", integrity, "infoIntegrity",
				Store.infoIntegrity(u), "resumeIntegrity", Store.resumeIntegrity(u));
	}

	private void removeImage(JsonObject u, String key, String url) {
		JsonArray list = arr(u, key);
		JsonArray kept = new JsonArray();
		for (JsonElement e : list) {
			if (url == null || !url.equals(str(e.getAsJsonObject(), "headUrl"))
					&& !url.equals(str(e.getAsJsonObject(), "headThumbUrl"))) {
				kept.add(e);
			}
		}
		u.add(key, kept);
	}

	private Object personDetails(Req r) throws ApiError {
		JsonObject viewer = s.optUser(r);
		JsonObject u = s.user(r.l("targetId", -1));
		long viewerId = viewer == null ? 0 : lng(viewer, "userId");
		JsonObject rel = s.friends.get(viewerId + ":" + lng(u, "userId"));
		JsonObject o = Store.pick(u, "userId", "signature", "headUrl", "headThumbUrl", "nickname", "gender",
				"mediaFile", "mediaSecond", "hometownName", "affection", "interest", "interestExt",
				"workCityName", "company");
		Store.texts(o, "signature", "nickname", "hometownName", "affection", "interest", "interestExt", "workCityName",
				"company");
		o.addProperty("spellName", Store.spell(str(u, "nickname")));
		o.addProperty("remarkName", rel == null ? null : str(rel, "remark"));
		o.addProperty("workStatusName", str(u, "workStatusName", "找工作中"));
		o.addProperty("currnWorkName", str(u, "job"));
		o.addProperty("age", Store.age(u));
		o.add("imageList", arr(u, "imageList").deepCopy());
		o.addProperty("registerTime", Store.formatTime(lng(u, "registerTime")));
		return o;
	}

	// ------------------------------------------------------------------ job intentions

	private Object addIntention(Req r) throws ApiError {
		JsonObject u = s.auth(r);
		int count = 0;
		for (JsonObject i : s.intentions.values()) {
			if (lng(i, "userId") == lng(u, "userId")) {
				count++;
			}
		}
		if (count >= 3) {
			throw new ApiError("20041", "最多只能添加3个求职意向");
		}
		long id = s.newId();
		JsonObject i = o("intentionId", id, "userId", lng(u, "userId"), "addressId", r.l("intentionAddress", 0),
				"typeId", r.l("intentionType", 0), "salaryId", r.l("intentionSalary", 0), "other",
				r.p("intentionOther"), "expireTime", System.currentTimeMillis() + 30L * 86400000L, "enabled", 1);
		s.intentions.put(id, i);
		s.checkMissions(u);
		r.okMsg = "发布成功";
		return null;
	}

	private Object updateIntention(Req r) throws ApiError {
		JsonObject u = s.auth(r);
		JsonObject i = s.intentions.get(r.l("intentionId", -1));
		if (i == null || lng(i, "userId") != lng(u, "userId")) {
			throw new ApiError("20040", "求职意向不存在");
		}
		if (r.p("intentionAddress") != null) {
			i.addProperty("addressId", r.l("intentionAddress", 0));
		}
		if (r.p("intentionType") != null) {
			i.addProperty("typeId", r.l("intentionType", 0));
		}
		if (r.p("intentionSalary") != null) {
			i.addProperty("salaryId", r.l("intentionSalary", 0));
		}
		if (r.p("intentionOther") != null) {
			i.addProperty("other", r.p("intentionOther"));
		}
		i.addProperty("expireTime", System.currentTimeMillis() + 30L * 86400000L);
		i.addProperty("enabled", 1);
		r.okMsg = "保存成功";
		return null;
	}

	private Object intentions(Req r) throws ApiError {
		JsonObject u = s.auth(r);
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject i : s.intentions.values()) {
			if (lng(i, "userId") != lng(u, "userId")) {
				continue;
			}
			boolean enabled = lng(i, "expireTime") > System.currentTimeMillis() && num(i, "enabled") == 1;
			list.add(o("intentionId", lng(i, "intentionId"), "intentionAddressId", num(i, "addressId"),
					"intentionAddress", s.nameOf("cities", lng(i, "addressId")), "intentionTypeId",
					num(i, "typeId"), "intentionType", s.nameOf("workTypes", lng(i, "typeId")),
					"intentionSalaryId", num(i, "salaryId"), "intentionSalary",
					s.nameOf("salaries", lng(i, "salaryId")), "intentionExpireTime",
					Store.formatTime(lng(i, "expireTime")).substring(0, 10), "intentionOther", str(i, "other"),
					"intentionIsEnable", enabled ? 1 : 0));
		}
		Collections.sort(list, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				return Long.compare(lng(b, "intentionId"), lng(a, "intentionId"));
			}
		});
		return Store.page(list, r.i("pageNo", 1), r.i("pageSize", 10)).result();
	}
}
