/*
 * Implements ApiService by turning each call into a parameter map and a request through one shared
 * CommonAjaxQuery, built from the saved login session's user id and token. Each JSON call pairs a
 * Gson TypeToken subclass, whose getType() gives BaseInfo<entity>, with an AjaxCallback subclass
 * that holds this instance. Through it the callback can reach appContext, cacheHelper and userKey
 * to store results locally before the caller's handler sees them. File uploads go through
 * FileUploader instead. Session values are read only in the constructor, so a login change made
 * later is not seen by an existing instance.
 */
package com.evberio.worker.biz.api2;

import android.content.Context;

import com.evberio.common.aquery.CommonAjaxQuery;
import com.evberio.common.aquery.FileUploader;
import com.evberio.common.utils.DeviceUtils;
import com.evberio.commonzp.entity.VersionInfo;
import com.evberio.worker.common.app.AppConfig;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.dao.JobApplyDaoImpl;
import com.evberio.worker.entity.net.CompanySimpleListInfo;
import com.evberio.worker.entity.net.ExChangeRecordInfo;
import com.evberio.worker.entity.net.InviteRecordInfo;
import com.evberio.worker.entity.net.JobApplyListInfo;
import com.evberio.worker.entity.net.JobCollectionListInfo;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.entity.net.PersonDetailsInfo;
import com.evberio.worker.entity.net.PersonResumeInfo;
import com.evberio.worker.entity.net.RemarkCallbackInfo;
import com.evberio.worker.entity.net.ResumeInfo;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public final class ApiServiceImpl implements ApiService {

	/**
	 * The single request client every JSON call goes through. It carries the app id, token and
	 * user id given at construction.
	 */
	private CommonAjaxQuery queryClient;

	/**
	 * Captured once from LoginSession. uploadHeadPhoto also puts it into its form fields.
	 */
	private long userId;
	private String token;
	/**
	 * Package-private so the callbacks can read it for preference and session writes.
	 */
	Context appContext;

	private FileUploader fileUploader;

	/**
	 * Package-private JSON cache. AttentionCallback, JobApplyCallback and PersonResumeCallback
	 * save their results through it.
	 */
	JobApplyDaoImpl cacheHelper;

	/**
	 * Nothing in this class sets it. PersonResumeCallback writes the current user key here when a
	 * resume arrives.
	 */
	String userKey;

	public ApiServiceImpl(Context appContext) {

		this.appContext = appContext;

		// Both values come from the saved session. The same pair configures queryClient below and
		// is reused by uploadHeadPhoto.
		userId = LoginSession.loadInfo(appContext).getUserId();
		token = LoginSession.loadInfo(appContext).getToken();

		queryClient = new CommonAjaxQuery(appContext, AppConfig.APP_ID, token,
				userId);
		// The uploader is built on the same client, so uploads and JSON calls share one
		// configuration.
		fileUploader = new FileUploader(queryClient);
		// 文件缓存帮助类
		cacheHelper = new JobApplyDaoImpl();

	}

	// 获取个人信息
	@Override
	public void getUserInfo(final ResponseHandler<LoginInfo> responseHandler) {
		// The anonymous TypeToken subclass records BaseInfo<LoginInfo>, the type the response JSON
		// is parsed into.
		Type baseInfoType = new GetUserInfoTypeToken(this).getType();
		// This call takes no parameters. GetUserInfoCallback writes the returned LoginInfo into
		// LoginSession before the handler is called.
		queryClient.requestWithVersion(
				"http://api.recruit.example/zhaopin/usercenter/user/get-my-info.jspx@#1.1.0",
				String.class,
				new GetUserInfoCallback(this, responseHandler, baseInfoType));
	}

	// 获取申请职位信息
	@Override
	public void getJobApplyList(int pageNo, int status,
			final ResponseHandler<JobApplyListInfo> responseHandler) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pageNo", pageNo);
		// The page size is fixed at 10 here, while getCollectionJobList lets the caller choose it.
		params.put("pageSize", 10);
		params.put("status", status);
		// status and pageNo also go to the callback, which uses them to cache only the first page
		// of the status-2 list.
		Type baseInfoType = new JobApplyListTypeToken(this).getType();
		queryClient.requestWithVersion(
				"http://api.recruit.example/zhaopin/jobs/get-apply-job-list.jspx@#1.1.0",
				params,
				String.class,
				new JobApplyCallback(this, responseHandler, baseInfoType,
						status, pageNo));

	}

	// 更新用户信息
	@Override
	public void updateUserInfo(String key, Object value,
			final ResponseHandler<LoginInfo> responseHandler) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("key", key);
		// String.valueOf turns a null value into the text "null". The unconverted value goes to
		// the callback, which saves it as given.
		params.put("value", String.valueOf(value));
		Type baseInfoType = new UpdateUserInfoTypeToken(this).getType();
		queryClient.requestWithVersion(
				"http://api.recruit.example/zhaopin/usercenter/user/update-info.jspx@#1.1.0",
				params,
				String.class,
				new UpdateUserInfoCallback(this, responseHandler, baseInfoType,
						key, value));
	}


	
	// 获取个人简历
	@Override
	public void getPersonResume(
			final ResponseHandler<PersonResumeInfo> responseHandler) {

		// The response is parsed as BaseInfo<PersonResumeInfo>. PersonResumeCallback then copies
		// it into preferences and the JSON cache.
		Type baseInfoType = new PersonResumeTypeToken(this).getType();
		queryClient.requestWithVersion(
				"http://api.recruit.example/zhaopin/usercenter/user/get-my-resume.jspx@#1.1.0",
				String.class,
				new PersonResumeCallback(this, responseHandler, baseInfoType));

	}

	// 更改工作经验
	@Override
	public void updateJobExperience(long workId, String company, int workTime,
			int workType,
			final ResponseHandler<PersonResumeInfo.jobExperience> responseHandler) {

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("workId", workId);
		params.put("company", company);
		params.put("workTime", workTime);
		params.put("workType", workType);
		// The result is parsed as one PersonResumeInfo.jobExperience and passed back unchanged.
		Type baseInfoType = new JobExperienceTypeToken(this).getType();
		queryClient.requestWithVersion(
				"http://api.recruit.example/zhaopin/usercenter/user/update-job.jspx@#1.1.0",
				params,
				String.class,
				new JobExperienceCallback(this, responseHandler, baseInfoType));

	}

	// 修改密码
	@Override
	public void modifyPassword(String oldPassword, String newPassword,
			final ResponseHandler<Void> responseHandler) {

		// Both passwords are hashed with DeviceUtils.md5 before sending. The hashed new password
		// is what ModifyPwdCallback later stores locally.
		oldPassword = DeviceUtils.md5(oldPassword);

		newPassword = DeviceUtils.md5(newPassword);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("oldPwd", oldPassword);
		params.put("newPwd", newPassword);
		Type baseInfoType = new ModifyPwdTypeToken(this).getType();

		queryClient.requestWithVersion(
				"http://api.recruit.example/zhaopin/usercenter/modify-pwd.jspx",
				params,
				String.class,
				new ModifyPwdCallback(this, responseHandler, baseInfoType,
						newPassword));
	}

	/**
	 * 意见反馈
	 */
	public void submitFeedback(String msg, String version,
			final ResponseHandler<Void> responseHandler) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("feedbackMsg", msg);
		params.put("appVertion", version);
		// Integer.parseInt throws NumberFormatException if AppConfig.APP_ID is not numeric, before
		// any request is made.
		params.put("appCode", Integer.parseInt(AppConfig.APP_ID));
		Type baseInfoType = new FeedbackTypeToken(this).getType();

		// FeedbackCallback returns null for every response, so the handler receives no payload.
		queryClient.requestWithVersion("http://api.recruit.example/zhaopin/feedback/put-feedback.jspx", params,
				String.class,
				new FeedbackCallback(this, responseHandler, baseInfoType));
	}

	/**
	 * 版本升级
	 */
	@Override
	public void checkVersion(ResponseHandler<VersionInfo> responseHandler) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The same numeric app id parse as submitFeedback. A non-numeric id fails here.
		params.put("appCode", Integer.parseInt(AppConfig.APP_ID));
		Type baseInfoType = new VersionTypeToken(this).getType();
		queryClient.requestWithVersion("http://api.recruit.example/zhaopin/version/update-version.jspx", params,
				String.class,
				new VersionCallback(this, responseHandler, baseInfoType));

	}

	// 获取我的关注
	@Override
	public void getAttentionList(int pageId,
			final ResponseHandler<CompanySimpleListInfo> responseHandler) {

		Map<String, Object> params = new HashMap<String, Object>();
		// The caller's pageId is sent as pageNo, and the page size is fixed at 10.
		params.put("pageNo", pageId);
		params.put("pageSize", 10);
		Type baseInfoType = new AttentionTypeToken(this).getType();

		queryClient.requestWithVersion(
				"http://api.recruit.example/zhaopin/attention/get-myattention.jspx",
				params,
				String.class,
				new AttentionCallback(this, responseHandler, baseInfoType));
	}

	// 获取收藏列表
	@Override
	public void getCollectionJobList(int pageNo, int pageSize,
			final ResponseHandler<JobCollectionListInfo> responseHandler) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pageNo", pageNo);
		params.put("pageSize", pageSize);
		Type baseInfoType = new JobCollectionListTypeToken(this).getType();
		// The page size comes from the caller. The callback also receives pageNo.
		queryClient.requestWithVersion(
				"http://api.recruit.example/zhaopin/jobs/get-collection-job-list.jspx@#1.1.1",
				params,
				String.class,
				new JobCollectionCallback(this, responseHandler, baseInfoType,
						pageNo));

	}

	// 更新简历
	@Override
	public void updateResume(String key, String value, Object sentValue,
			final ResponseHandler<ResumeInfo> responseHandler) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("key", key);
		// The request sends sentValue, while ResumeCallback receives key, value and sentValue.
		params.put("value", String.valueOf(sentValue));
		Type baseInfoType = new ResumeTypeToken(this).getType();
		queryClient
				.requestWithVersion(
						"http://api.recruit.example/zhaopin/usercenter/user/update-my-resume.jspx@#1.1.0",
						params,
						String.class,
						new ResumeCallback(this, responseHandler, baseInfoType,
								key, value, sentValue));

	}

	@Override
	public void uploadHeadPhoto(final String localPath,
			final ResponseHandler<Map<String, Object>> responseHandler)
			throws Exception {

		// Unlike the JSON calls, this form carries userId and token explicitly. targetId equals
		// userId, so the photo uploaded is the user's own.
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("targetId", userId);
		params.put("userId", userId);
		params.put("token", token);
		// This upload passes no file type argument. uploadPersonPhoto uses FileTypes.FILE_TYPES[0]
		// with the same endpoint and the same "headUrl" field name.
		fileUploader.upload("http://api.recruit.example/zhaopin/usercenter/upload-photo.jspx", params,localPath,
				"headUrl", responseHandler);
	}

	@Override
	public void getPersonDetails(long targetId,
			final ResponseHandler<PersonDetailsInfo> responseHandler) {

		Map<String, Object> params = new HashMap<String, Object>();
		// targetId selects whose details are fetched.
		params.put("targetId", targetId);
		Type baseInfoType = new PersonDetailsTypeToken(this).getType();
		queryClient.requestWithVersion(
				"http://api.recruit.example/zhaopin/usercenter/user/get-user-info.jspx@#1.1.0",
				params,
				String.class,
				new PersonDetailsCallback(this, responseHandler, baseInfoType));

	}
	
	//兑换邀请函
	@Override
	public void exchangePoints(final ResponseHandler<Void> responseHandler) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The VoidTypeToken and VoidCallback pair is shared with deletePhoto.
		Type baseInfoType = new VoidTypeToken(this).getType();
		// The same amount, 20, is sent on every call. Callers cannot choose it.
		params.put("money", 20);
		queryClient.requestWithVersion("http://api.recruit.example/zhaopin/activity/ex-change.jspx", params,
				String.class, new VoidCallback(this, responseHandler, baseInfoType));
	}

	// 获取邀请记录
	@Override
	public void getInviteRecords(
			final ResponseHandler<InviteRecordInfo> responseHandler) {
		// The params map is empty, yet it is still passed so the call uses the same overload as
		// the others.
		Map<String, Object> params = new HashMap<String, Object>();
		Type baseInfoType = new InviteRecordTypeToken(this).getType();
		queryClient.requestWithVersion("http://api.recruit.example/zhaopin/activity/find-invite-history.jspx", params,
				String.class,
				new InviteRecordCallback(this, responseHandler, baseInfoType));
	}

	// 获取积分兑换记录列表
	@Override
	public void getExchangeRecords(int pageNo, int pageSize,
			final ResponseHandler<ExChangeRecordInfo> responseHandler) {
		Map<String, Object> params = new HashMap<String, Object>();
		Type baseInfoType = new ExChangeRecordTypeToken(this).getType();

		params.put("pageNo", pageNo);
		params.put("pageSize", pageSize);
		queryClient.requestWithVersion("http://api.recruit.example/zhaopin/activity/find-exchange-record.jspx", params,
				String.class, new ExChangeRecordCallback(this, responseHandler,
						baseInfoType));
	}

	// 查询 iOS 推送的 is-pending 状态
	public void checkPendingPush(
			final ResponseHandler<VersionInfo> responseHandler) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Both fields are fixed values. The result is parsed as VersionInfo through its own token
		// and callback pair, separate from checkVersion's.
		params.put("appType", 2);
		params.put("mobileType", 0);
		Type baseInfoType = new VersionInfoTypeToken(this).getType();
		queryClient.requestWithVersion(
				"http://api.recruit.example/zhaopin/iospush/is-pending.jspx",
				params,
				String.class,
				new VersionInfoCallback(this, responseHandler, baseInfoType));
	}

	@Override
	public void deletePhoto(long targetId, String photoUrl,
			final ResponseHandler<Void> responseHandler) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("targetId", targetId);
		// The photo URL is sent under the "filename" key.
		params.put("filename", photoUrl);
		Type baseInfoType = new VoidTypeToken(this).getType();
		queryClient.requestWithVersion("http://api.recruit.example/zhaopin/usercenter/delete-photo.jspx", params,
				String.class, new VoidCallback(this, responseHandler,
						baseInfoType));
	}

	// 上传个人图集
	@Override
	public void uploadPersonPhoto(final long targetId, String filePath,
			int uploadPicType,
			final ResponseHandler<Map<String, Object>> responseHandler)
			throws Exception {

		final Map<String, Object> params = new HashMap<String, Object>();
		// Here targetId comes from the caller, unlike uploadHeadPhoto, and uploadPicType is sent
		// along with it.
		params.put("targetId", targetId);
		params.put("uploadPicType", uploadPicType);
		fileUploader.upload("http://api.recruit.example/zhaopin/usercenter/upload-photo.jspx", params,
				FileTypes.FILE_TYPES[0], filePath, "headUrl", responseHandler);
	}

	// 更新备注信息
	@Override
	public void updateRemarkName(long targetId, String remarkName,
			final ResponseHandler<RemarkCallbackInfo> responseHandler) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("targetId", targetId);
		params.put("remarkName", remarkName);
		// RemarkCallback returns the RemarkCallbackInfo unchanged.
		Type baseInfoType = new RemarkCallbackTypeToken(this).getType();
		queryClient.requestWithVersion("http://api.recruit.example/zhaopin/friends/update-remark-name.jspx", params,
				String.class, new RemarkCallback(this, responseHandler,
						baseInfoType));

	}

}
