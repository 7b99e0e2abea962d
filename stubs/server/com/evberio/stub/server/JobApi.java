// Stands in for the app's own backend: jobs, companies and their followers, applications,
// collections, footprints, comments and likes, job searches (jobs/**, attention/**, comment/**,
// search/jobs-filter-new, engine/search-job, usercenter/company/**).
package com.evberio.stub.server;

import static com.evberio.stub.server.Store.arr;
import static com.evberio.stub.server.Store.dbl;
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
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

final class JobApi extends ApiGroup {

	JobApi(Store s) {
		super(s);
	}

	@Override
	Object handle(String name, Req r) throws ApiError {
		if (name.equals("search/jobs-filter-new.jspx")) {
			return filterJobs(r);
		} else if (name.equals("engine/search-job.jspx")) {
			return searchJobs(r);
		} else if (name.equals("jobs/get-job-info.jspx")) {
			return jobDetail(r);
		} else if (name.equals("jobs/get-company-job-list.jspx")) {
			return companyJobs(r);
		} else if (name.equals("usercenter/company/get-company-info.jspx")) {
			JsonObject viewer = s.optUser(r);
			double[] pos = Store.position(r, viewer);
			return companyInfo(company(r.l("targetId", -1)), viewer, pos[0], pos[1]);
		} else if (name.equals("jobs/ding-job.jspx")) {
			JsonObject u = s.auth(r);
			JsonObject j = job(r.l("jobId", -1));
			String key = lng(u, "userId") + ":" + lng(j, "jobId");
			if (s.dings.contains(key)) {
				throw new ApiError("20050", "您已经赞过了");
			}
			s.dings.add(key);
			return null;
		} else if (name.equals("jobs/share-job.jspx")) {
			JsonObject j = job(r.l("jobId", -1));
			j.addProperty("shareCount", num(j, "shareCount") + 1);
			return o("shareUrl", s.baseUrl + "/share?jobId=" + lng(j, "jobId"));
		} else if (name.equals("share/add-share.jspx")) {
			JsonObject u = s.optUser(r);
			s.records.add(o("type", "share", "jobId", r.l("jobId", 0), "shareWay", r.i("shareWay", 1), "userId",
					u == null ? 0 : lng(u, "userId"), "time", System.currentTimeMillis()));
			return null;
		} else if (name.equals("jobs/apply-job.jspx")) {
			return applyJob(r);
		} else if (name.equals("jobs/get-apply-job-list.jspx")) {
			return applyList(r);
		} else if (name.equals("jobs/collection-job.jspx")) {
			JsonObject u = s.auth(r);
			JsonObject j = job(r.l("jobId", -1));
			if (find(s.collections, lng(u, "userId"), lng(j, "jobId")) == null) {
				s.collections.add(o("userId", lng(u, "userId"), "jobId", lng(j, "jobId"), "time",
						System.currentTimeMillis()));
			}
			return null;
		} else if (name.equals("jobs/un-collection-job.jspx")) {
			JsonObject u = s.auth(r);
			removeAll(s.collections, lng(u, "userId"), r.p("jobId"));
			return null;
		} else if (name.equals("jobs/get-collection-job-list.jspx")) {
			JsonObject u = s.auth(r);
			return jobList(s.collections, u, r);
		} else if (name.equals("jobs/find-footprint.jspx")) {
			JsonObject u = s.auth(r);
			r.okMsg = "没有更多足迹了";
			return jobList(s.footprints, u, r);
		} else if (name.equals("jobs/delete-footprint.jspx")) {
			JsonObject u = s.auth(r);
			removeAll(s.footprints, lng(u, "userId"), r.p("jobIds"));
			return null;
		} else if (name.equals("jobs/error-check-company-job.jspx")) {
			JsonObject u = s.optUser(r);
			job(r.l("jobId", -1));
			s.records.add(o("type", "jobError", "jobId", r.l("jobId", 0), "tipType", r.i("tipType", 0), "userId",
					u == null ? 0 : lng(u, "userId"), "time", System.currentTimeMillis()));
			r.okMsg = "感谢您的反馈";
			return null;
		} else if (name.equals("jobs/find-hot-workType.jspx")) {
			StringBuilder sb = new StringBuilder();
			for (JsonElement e : arr(s.seed, "workTypes")) {
				if (num(e.getAsJsonObject(), "hot") == 1) {
					sb.append(sb.length() == 0 ? "" : ",").append(str(e.getAsJsonObject(), "name"));
				}
			}
			return o("workTypeName", sb.toString());
		} else if (name.equals("usercenter/user/get-interview-info.jspx")) {
			JsonObject u = s.auth(r);
			JsonObject c = company(lng(job(r.l("jobId", -1)), "companyId"));
			return o("resume", new AccountApi(s).resumeInfo(u), "interviewInfo",
					Store.pick(c, "contactName", "interviewAddress", "interviewTime", "telephone"));
		} else if (name.equals("attention/add-attention.jspx")) {
			JsonObject u = s.auth(r);
			JsonObject c = company(r.l("companyId", -1));
			if (!attends(lng(u, "userId"), lng(c, "companyId"))) {
				s.attentions.add(o("userId", lng(u, "userId"), "companyId", lng(c, "companyId"), "time",
						System.currentTimeMillis()));
			}
			return null;
		} else if (name.equals("attention/remove-attention.jspx")) {
			JsonObject u = s.auth(r);
			long cid = r.l("companyId", -1);
			for (Iterator<JsonObject> it = s.attentions.iterator(); it.hasNext();) {
				JsonObject a = it.next();
				if (lng(a, "userId") == lng(u, "userId") && lng(a, "companyId") == cid) {
					it.remove();
				}
			}
			return null;
		} else if (name.equals("attention/get-myattention.jspx")) {
			JsonObject u = s.auth(r);
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (int i = s.attentions.size() - 1; i >= 0; i--) {
				JsonObject a = s.attentions.get(i);
				if (lng(a, "userId") == lng(u, "userId")) {
					list.add(companySimple(s.companies.get(lng(a, "companyId"))));
				}
			}
			return Store.page(list, r.i("pageNo", 1), r.i("pageSize", 10)).result();
		} else if (name.equals("discussion/ask/list-near-company.jspx")) {
			final double lat = r.d("lat", 0);
			final double lon = r.d("lon", 0);
			List<JsonObject> cs = new ArrayList<JsonObject>(s.companies.values());
			Collections.sort(cs, new Comparator<JsonObject>() {
				@Override
				public int compare(JsonObject a, JsonObject b) {
					return Double.compare(dist(a, lat, lon), dist(b, lat, lon));
				}
			});
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (JsonObject c : cs) {
				list.add(companySimple(c));
			}
			r.okMsg = "没有更多企业了";
			return Store.page(list, r.i("pageNo", 1), r.i("pageSize", 10)).result();
		} else if (name.equals("comment/comment-info.jspx")) {
			JsonObject u = s.optUser(r);
			JsonObject c = company(r.l("companyId", -1));
			Store.Paged p = Store.page(comments(lng(c, "companyId"), u), r.i("pageNo", 1), r.i("pageSize", 10));
			JsonObject res = o("page", p.page);
			res.add("values", o("companyComment", companyComment(c), "commentList", p.values));
			return res;
		} else if (name.equals("comment/comment-add.jspx")) {
			return addComment(r);
		} else if (name.equals("comment/comment-likeOrNot.jspx")) {
			JsonObject u = s.auth(r);
			JsonObject cm = null;
			for (JsonObject x : s.comments) {
				if (lng(x, "commentId") == r.l("commentId", -1)) {
					cm = x;
				}
			}
			if (cm == null) {
				throw new ApiError("20060", "点评不存在");
			}
			JsonArray likes = arr(cm, "likes");
			JsonPrimitive me = new JsonPrimitive(lng(u, "userId"));
			if (r.i("like", 1) == 1) {
				if (!likes.contains(me)) {
					likes.add(me);
				}
			} else {
				likes.remove(me);
			}
			cm.add("likes", likes);
			return null;
		}
		return NOT_MINE;
	}

	// ------------------------------------------------------------------ lookups

	JsonObject job(long id) throws ApiError {
		JsonObject j = s.jobs.get(id);
		if (j == null) {
			throw new ApiError("20030", "职位不存在或已下架");
		}
		return j;
	}

	JsonObject company(long id) throws ApiError {
		JsonObject c = s.companies.get(id);
		if (c == null) {
			throw new ApiError("20031", "企业不存在");
		}
		return c;
	}

	private static double dist(JsonObject c, double lat, double lon) {
		double d = Store.km(lat, lon, dbl(c, "lat"), dbl(c, "lon"));
		return d < 0 ? Double.MAX_VALUE : d;
	}

	private static JsonObject find(List<JsonObject> list, long userId, long jobId) {
		for (JsonObject x : list) {
			if (lng(x, "userId") == userId && lng(x, "jobId") == jobId) {
				return x;
			}
		}
		return null;
	}

	private static void removeAll(List<JsonObject> list, long userId, String ids) {
		if (ids == null) {
			return;
		}
		for (String id : ids.split(",")) {
			id = id.trim();
			if (!id.matches("\\d+")) {
				continue;
			}
			JsonObject x = find(list, userId, Long.parseLong(id));
			if (x != null) {
				list.remove(x);
			}
		}
	}

	private boolean attends(long userId, long companyId) {
		for (JsonObject a : s.attentions) {
			if (lng(a, "userId") == userId && lng(a, "companyId") == companyId) {
				return true;
			}
		}
		return false;
	}

	private int signUpCount(long jobId) {
		int n = 0;
		for (JsonObject a : s.applications) {
			if (lng(a, "jobId") == jobId) {
				n++;
			}
		}
		return n;
	}

	private int dingCount(long jobId) {
		int n = 0;
		for (String d : s.dings) {
			if (d.endsWith(":" + jobId)) {
				n++;
			}
		}
		return n + num(s.jobs.get(jobId), "dingCount");
	}

	// ------------------------------------------------------------------ shapes

	private JsonObject companySimple(JsonObject c) {
		return o("companyId", lng(c, "companyId"), "companyName", str(c, "nickname"), "address",
				str(c, "address"), "headImage", str(c, "headThumbUrl"), "status", num(c, "status"));
	}

	JsonObject companyComment(JsonObject c) {
		long cid = lng(c, "companyId");
		double sal = 0, env = 0, room = 0, wel = 0;
		int n = 0;
		for (JsonObject cm : s.comments) {
			if (lng(cm, "companyId") == cid) {
				n++;
				sal += dbl(cm, "salaryScore");
				env += dbl(cm, "enviromenScore");
				room += dbl(cm, "roomScore");
				wel += dbl(cm, "welfareScore");
			}
		}
		double d = n == 0 ? 1 : n;
		double grade = n == 0 ? 0 : round((sal + env + room + wel) / (4 * d));
		return o("companyName", str(c, "nickname"), "evaluationGrade", grade, "evaluationCount", n, "salaryScore",
				round(sal / d), "enviromentScore", round(env / d), "roomScore", round(room / d), "welfareScore",
				round(wel / d));
	}

	private static double round(double v) {
		return Math.round(v * 10) / 10.0;
	}

	private JsonObject ratingFromUser(JsonObject cm, JsonObject viewer) {
		JsonObject u = s.users.get(lng(cm, "userId"));
		boolean anon = num(cm, "anonymous") == 1 || u == null;
		JsonArray likes = arr(cm, "likes");
		double score = (dbl(cm, "salaryScore") + dbl(cm, "enviromenScore") + dbl(cm, "roomScore")
				+ dbl(cm, "welfareScore")) / 4;
		return o("commentId", lng(cm, "commentId"), "nickname", anon ? "匿名用户" : str(u, "nickname"),
				"userThumbUrl", anon ? null : str(u, "headThumbUrl"), "gender", anon ? 0 : num(u, "gender"),
				"official", num(cm, "official"), "commentScore", (float) round(score), "commentTime",
				lng(cm, "commentTime"), "commentContent", str(cm, "commentContent"), "commentLikeNum",
				likes.size(), "isLike",
				viewer != null && likes.contains(new JsonPrimitive(lng(viewer, "userId"))) ? 1 : 0);
	}

	private List<JsonObject> comments(long companyId, JsonObject viewer) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (int i = s.comments.size() - 1; i >= 0; i--) {
			JsonObject cm = s.comments.get(i);
			if (lng(cm, "companyId") == companyId) {
				list.add(ratingFromUser(cm, viewer));
			}
		}
		return list;
	}

	JsonObject companyInfo(JsonObject c, JsonObject viewer, double lat, double lon) {
		JsonObject o = Store.pick(c, "lon", "lat", "phone", "companyId", "nickname", "signature", "realName",
				"headUrl", "headThumbUrl", "status", "scale", "welfares", "address", "mediaSecond",
				"companyDescription", "mediaFile", "imageList");
		o.addProperty("distance", Store.distanceText(Store.km(lat, lon, dbl(c, "lat"), dbl(c, "lon"))));
		o.addProperty("isAttention", viewer != null && attends(lng(viewer, "userId"), lng(c, "companyId")) ? 1 : 0);
		if (!o.has("imageList")) {
			o.add("imageList", new JsonArray());
		}
		return o;
	}

	private JsonObject nearbyJob(JsonObject j, JsonObject viewer, double lat, double lon) {
		JsonObject c = s.companies.get(lng(j, "companyId"));
		long jobId = lng(j, "jobId");
		long uid = viewer == null ? -1 : lng(viewer, "userId");
		JsonObject o = Store.pick(j, "jobId", "jobName", "salary", "companyId", "viewCount", "shareCount",
				"recommendStatus", "isPartTime", "gender", "degree", "experience");
		o.addProperty("jobDes", str(j, "jobDescription"));
		o.addProperty("headPhoto", str(c, "headThumbUrl"));
		o.addProperty("distance", Store.distanceText(Store.km(lat, lon, dbl(c, "lat"), dbl(c, "lon"))));
		o.addProperty("companyName", str(c, "nickname"));
		o.addProperty("signUpCount", signUpCount(jobId));
		o.addProperty("dingCount", dingCount(jobId));
		o.addProperty("companyAuth", num(c, "status") == 1 ? 1 : 0);
		o.add("imageList", arr(c, "imageList").deepCopy());
		o.addProperty("mapAddress", str(c, "address"));
		o.addProperty("isfootmark", find(s.footprints, uid, jobId) != null ? 1 : 0);
		o.addProperty("evaluationGrade", dbl(companyComment(c), "evaluationGrade"));
		return o;
	}

	/** intentionState: 0 when the viewer has no job intention, 1 with one still active, 2 with only expired ones. */
	private int intentionState(JsonObject viewer) {
		int state = 0;
		if (viewer != null) {
			for (JsonObject i : s.intentions.values()) {
				if (lng(i, "userId") == lng(viewer, "userId")) {
					if (lng(i, "expireTime") > System.currentTimeMillis()) {
						return 1;
					}
					state = 2;
				}
			}
		}
		return state;
	}

	/** JobCollectionInfo / FootmarkInfo shape, timed by the record. */
	private JsonObject collectedJob(JsonObject j, JsonObject rec, double lat, double lon) {
		JsonObject c = s.companies.get(lng(j, "companyId"));
		JsonObject o = Store.pick(j, "jobId", "jobName", "salary", "degree", "limitNum", "experience", "gender",
				"isPartTime", "recommendStatus");
		o.addProperty("createTime", lng(rec, "time"));
		o.addProperty("updateTime", lng(rec, "time"));
		o.addProperty("companyName", str(c, "nickname"));
		o.addProperty("headThumbUrl", str(c, "headThumbUrl"));
		o.addProperty("headUrl", str(c, "headUrl"));
		o.addProperty("distance", Store.distanceText(Store.km(lat, lon, dbl(c, "lat"), dbl(c, "lon"))));
		o.add("imageList", arr(c, "imageList").deepCopy());
		o.addProperty("companyAuth", num(c, "status") == 1 ? 1 : 0);
		o.addProperty("evaluationGrade", dbl(companyComment(c), "evaluationGrade"));
		o.addProperty("mapAddress", str(c, "address"));
		return o;
	}

	private Object jobList(List<JsonObject> records, JsonObject u, Req r) {
		double[] pos = Store.position(r, u);
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (int i = records.size() - 1; i >= 0; i--) {
			JsonObject rec = records.get(i);
			JsonObject j = s.jobs.get(lng(rec, "jobId"));
			if (lng(rec, "userId") == lng(u, "userId") && j != null) {
				list.add(collectedJob(j, rec, pos[0], pos[1]));
			}
		}
		return Store.page(list, r.i("pageNo", 1), r.i("pageSize", 10)).result();
	}

	// ------------------------------------------------------------------ job lists

	private Object filterJobs(Req r) {
		JsonObject u = s.optUser(r);
		final double[] pos = Store.position(r, u);
		int salary = r.i("salary", -1);
		int welfare = r.i("welfare", -1);
		int gender = r.i("gender", -1);
		long workCity = r.l("workCity", -1);
		int dis = r.i("dis", -1);
		List<JsonObject> hits = new ArrayList<JsonObject>();
		for (JsonObject j : s.jobs.values()) {
			JsonObject c = s.companies.get(lng(j, "companyId"));
			if (lng(j, "expireTime") < System.currentTimeMillis()) {
				continue;
			}
			if (salary > 0 && num(j, "salaryId") != salary) {
				continue;
			}
			if (welfare > 0 && !arr(j, "welfareIds").contains(new JsonPrimitive(welfare))) {
				continue;
			}
			if (gender > 0 && num(j, "gender") != 0 && num(j, "gender") != gender) {
				continue;
			}
			// The city picker may send a town (440306): it matches the companies of its city (440300).
			if (workCity > 0 && lng(c, "workCity") != workCity && lng(c, "workCity") != workCity / 100 * 100) {
				continue;
			}
			if (dis > 0) {
				double d = Store.km(pos[0], pos[1], dbl(c, "lat"), dbl(c, "lon"));
				if (d < 0 || d > dis) {
					continue;
				}
			}
			hits.add(j);
		}
		sortJobs(hits, pos, r.i("cutCount", 0));
		return jobPage(hits, u, pos, r);
	}

	/** sort 1: newest first; 2: most applied first; otherwise nearest first (recommended ahead). */
	private void sortJobs(List<JsonObject> hits, final double[] pos, final int sort) {
		Collections.sort(hits, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				if (sort == 1) {
					return Long.compare(lng(b, "publishTime"), lng(a, "publishTime"));
				}
				if (sort == 2) {
					return signUpCount(lng(b, "jobId")) - signUpCount(lng(a, "jobId"));
				}
				if (num(a, "recommendStatus") != num(b, "recommendStatus")) {
					return num(b, "recommendStatus") - num(a, "recommendStatus");
				}
				return Double.compare(dist(s.companies.get(lng(a, "companyId")), pos[0], pos[1]),
						dist(s.companies.get(lng(b, "companyId")), pos[0], pos[1]));
			}
		});
	}

	private JsonObject jobPage(List<JsonObject> hits, JsonObject u, double[] pos, Req r) {
		List<JsonObject> shaped = new ArrayList<JsonObject>();
		for (JsonObject j : hits) {
			shaped.add(nearbyJob(j, u, pos[0], pos[1]));
		}
		JsonObject res = Store.page(shaped, r.i("pageNo", 1), r.i("pageSize", 10)).result();
		// the intention card is on for every viewer, logged in or not
		res.addProperty("intentionEnable", 1);
		res.addProperty("intentionState", intentionState(u));
		return res;
	}

	private Object searchJobs(Req r) {
		JsonObject u = s.optUser(r);
		double[] pos = Store.position(r, u);
		String word = r.p("wordKey", "").trim();
		List<JsonObject> hits = new ArrayList<JsonObject>();
		for (JsonObject j : s.jobs.values()) {
			JsonObject c = s.companies.get(lng(j, "companyId"));
			String type = s.nameOf("workTypes", lng(j, "workTypeId"));
			if (word.length() == 0 || str(j, "jobName", "").contains(word) || str(c, "nickname", "").contains(word)
					|| (type != null && type.contains(word)) || str(j, "jobDescription", "").contains(word)) {
				hits.add(j);
			}
		}
		sortJobs(hits, pos, 0);
		return jobPage(hits, u, pos, r);
	}

	private Object jobDetail(Req r) throws ApiError {
		JsonObject u = s.optUser(r);
		JsonObject j = job(r.l("jobId", -1));
		JsonObject c = s.companies.get(lng(j, "companyId"));
		long jobId = lng(j, "jobId");
		long uid = u == null ? -1 : lng(u, "userId");
		j.addProperty("viewCount", num(j, "viewCount") + 1);
		if (u != null) {
			JsonObject fp = find(s.footprints, uid, jobId);
			if (fp != null) {
				s.footprints.remove(fp);
			}
			s.footprints.add(o("userId", uid, "jobId", jobId, "time", System.currentTimeMillis()));
		}
		double[] pos = Store.position(r, u);
		String distance = Store.distanceText(Store.km(pos[0], pos[1], dbl(c, "lat"), dbl(c, "lon")));
		JsonObject comment = companyComment(c);
		JsonArray signUps = new JsonArray();
		for (JsonObject a : s.applications) {
			JsonObject p = s.users.get(lng(a, "userId"));
			if (lng(a, "jobId") == jobId && p != null && signUps.size() < 8) {
				signUps.add(str(p, "headThumbUrl", ""));
			}
		}
		JsonArray commentList = new JsonArray();
		for (JsonObject cm : comments(lng(c, "companyId"), u)) {
			if (commentList.size() < 3) {
				commentList.add(cm);
			}
		}
		JsonObject o = Store.pick(j, "jobId", "jobName", "expireTime", "publishTime", "salary", "welfares",
				"companyId", "recommendStatus", "mediaFile", "shareCount", "viewCount", "year", "education",
				"isPartTime", "gender", "limitNum");
		o.addProperty("address", str(c, "address"));
		o.addProperty("distance", distance);
		o.addProperty("distances", distance);
		o.addProperty("companyName", str(c, "nickname"));
		o.addProperty("companyNum", str(c, "scale"));
		o.addProperty("companyAuth", num(c, "status") == 1 ? 1 : 0);
		o.addProperty("companyUserName", str(c, "contactName"));
		o.addProperty("companyProperty", str(c, "property"));
		o.addProperty("dingCount", dingCount(jobId));
		o.addProperty("jobDes", str(j, "jobDescription"));
		o.addProperty("companyDes", str(c, "companyDescription"));
		o.addProperty("evaluationCount", num(comment, "evaluationCount"));
		o.addProperty("evaluationGrade", dbl(comment, "evaluationGrade"));
		o.addProperty("isDing", s.dings.contains(uid + ":" + jobId) ? 1 : 0);
		o.addProperty("isAttention", u != null && attends(uid, lng(c, "companyId")) ? 1 : 0);
		o.addProperty("signUpCount", signUpCount(jobId));
		o.addProperty("lon", dbl(c, "lon"));
		o.addProperty("lat", dbl(c, "lat"));
		o.addProperty("mapAddress", str(c, "address"));
		o.addProperty("timeSwitch", 1);
		o.addProperty("phone", str(c, "phone"));
		o.addProperty("mediaSecond", String.valueOf(num(j, "mediaSecond")));
		o.add("jobImageList", arr(j, "imageList").deepCopy());
		o.add("comImageList", arr(c, "imageList").deepCopy());
		o.addProperty("isSignUp", find(s.applications, uid, jobId) != null ? 1 : 0);
		o.add("signUpList", signUps);
		o.addProperty("isCollected", find(s.collections, uid, jobId) != null ? 1 : 0);
		o.add("commentList", commentList);
		return o;
	}

	private Object companyJobs(Req r) throws ApiError {
		JsonObject u = s.optUser(r);
		JsonObject c = company(r.l("companyId", -1));
		double[] pos = Store.position(r, u);
		long uid = u == null ? -1 : lng(u, "userId");
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject j : s.jobs.values()) {
			if (lng(j, "companyId") != lng(c, "companyId")) {
				continue;
			}
			long jobId = lng(j, "jobId");
			JsonObject o = Store.pick(j, "jobId", "companyId", "jobName", "salary", "publishTime", "expireTime",
					"viewCount", "jobPhoto", "jobDescription", "shareCount");
			o.addProperty("signUpCount", signUpCount(jobId));
			o.addProperty("dingCount", dingCount(jobId));
			o.addProperty("isDing", s.dings.contains(uid + ":" + jobId) ? 1 : 0);
			list.add(o);
		}
		Store.Paged p = Store.page(list, r.i("pageNo", 1), r.i("pageSize", 10));
		JsonObject res = o("page", p.page);
		res.add("values", o("jobInfo", p.values, "companyInfo", companyInfo(c, u, pos[0], pos[1])));
		return res;
	}

	// ------------------------------------------------------------------ applications

	private Object applyJob(Req r) throws ApiError {
		JsonObject u = s.auth(r);
		JsonObject j = job(r.l("jobId", -1));
		long uid = lng(u, "userId");
		long jobId = lng(j, "jobId");
		if (find(s.applications, uid, jobId) != null) {
			throw new ApiError("20032", "您已经报名过该职位");
		}
		if (lng(j, "expireTime") < System.currentTimeMillis()) {
			throw new ApiError("20033", "该职位已过期");
		}
		long now = System.currentTimeMillis();
		s.applications.add(o("userId", uid, "jobId", jobId, "time", now, "status", 1));
		s.checkMissions(u);
		JsonObject c = s.companies.get(lng(j, "companyId"));
		// The company answers an application with an interview invitation.
		JsonObject notice = o("time", now, "user",
				o("userId", lng(c, "companyId"), "authenticated", num(c, "status") == 1 ? 1 : 0, "headThumbUrl",
						str(c, "headThumbUrl"), "nickname", str(c, "nickname"), "appId", "2"),
				"job", o("interviewTitle", "面试邀请：" + str(j, "jobName"), "interviewTemp",
						"您好，您报名的【" + str(j, "jobName") + "】已通过初审，请于" + str(c, "interviewTime", "工作日9:00")
								+ "到" + str(c, "interviewAddress", str(c, "address")) + "面试，联系人"
								+ str(c, "contactName", "") + "，电话" + str(c, "telephone", str(c, "phone", "")) + "。",
						"jobId", jobId, "jobImg", str(c, "headThumbUrl"), "jobName", str(j, "jobName"), "salary",
						str(j, "salary")));
		s.push(uid, "evberio.com:xmpp:notice", "interview", notice);
		return null;
	}

	private Object applyList(Req r) throws ApiError {
		JsonObject u = s.auth(r);
		double[] pos = Store.position(r, u);
		// the app's filter: 2 all, 1 invited to an interview, 0 waiting for the invitation
		int status = r.i("status", 2);
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (int i = s.applications.size() - 1; i >= 0; i--) {
			JsonObject a = s.applications.get(i);
			JsonObject j = s.jobs.get(lng(a, "jobId"));
			if (lng(a, "userId") != lng(u, "userId") || j == null || (status != 2 && num(a, "status") != status)) {
				continue;
			}
			JsonObject c = s.companies.get(lng(j, "companyId"));
			JsonObject o = Store.pick(j, "isPartTime", "degree", "experience", "gender", "jobId", "jobName",
					"salary", "welfares", "companyId", "recommendStatus", "jobDescription", "year");
			o.addProperty("evaluationGrade", dbl(companyComment(c), "evaluationGrade"));
			o.addProperty("mapAddress", str(c, "address"));
			o.addProperty("address", str(c, "address"));
			o.addProperty("companyAuth", num(c, "status") == 1 ? 1 : 0);
			o.addProperty("isCert", num(c, "status") == 1 ? 1 : 0);
			o.addProperty("signUpTime", lng(a, "time"));
			o.addProperty("companyName", str(c, "nickname"));
			o.addProperty("headThumbUrl", str(c, "headThumbUrl"));
			o.addProperty("headUrl", str(c, "headUrl"));
			o.add("imageList", arr(c, "imageList").deepCopy());
			o.addProperty("status", num(a, "status"));
			o.addProperty("distance", Store.distanceText(Store.km(pos[0], pos[1], dbl(c, "lat"), dbl(c, "lon"))));
			list.add(o);
		}
		return Store.page(list, r.i("pageNo", 1), r.i("pageSize", 10)).result();
	}

	// ------------------------------------------------------------------ comments

	private Object addComment(Req r) throws ApiError {
		JsonObject u = s.auth(r);
		JsonObject c = company(r.l("companyId", -1));
		String content = r.p("commentContent");
		if (empty(content)) {
			throw new ApiError("20061", "请填写点评内容");
		}
		JsonObject cm = o("commentId", s.newId(), "companyId", lng(c, "companyId"), "userId", lng(u, "userId"),
				"anonymous", r.i("anonymous", 0), "salaryScore", clamp(r.i("salaryScore", 5)), "enviromenScore",
				clamp(r.i("enviromenScore", 5)), "roomScore", clamp(r.i("roomScore", 5)), "welfareScore",
				clamp(r.i("welfareScore", 5)), "commentContent", content, "commentTime", System.currentTimeMillis(),
				"official", 0, "likes", new JsonArray());
		s.comments.add(cm);
		return o("comment", ratingFromUser(cm, u), "companyComment", companyComment(c));
	}

	private static int clamp(int v) {
		return Math.max(0, Math.min(5, v));
	}
}
