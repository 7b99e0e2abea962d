/*
 * Declares the asynchronous calls the worker app makes to its recruitment backend. Every method
 * returns void and delivers its outcome through the ResponseHandler argument, which is typed with
 * the entity the call yields, or with Void when only success matters. ApiServiceImpl implements
 * each call as a request whose parsed result passes through a per-call callback before it reaches
 * that handler. The two upload methods declare throws Exception, so callers must catch it.
 */
package com.evberio.worker.biz.api2;

import com.evberio.commonzp.entity.VersionInfo;
import com.evberio.worker.common.callback.ResponseHandler;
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

import java.util.Map;

public interface ApiService {
	void getUserInfo(ResponseHandler<LoginInfo> responseHandler);

	/**
	 * status selects which application list is fetched. ApiServiceImpl fixes the page size at 10
	 * and caches only page 1 of the status-2 list.
	 */
	void getJobApplyList(int pageNo, int status,
			ResponseHandler<JobApplyListInfo> responseHandler);

	void updateUserInfo(String key, Object value,
			ResponseHandler<LoginInfo> responseHandler);

	void getPersonResume(ResponseHandler<PersonResumeInfo> personResumeInfo);

	void updateJobExperience(long workId, String company, int workTime,
			int workType,
			ResponseHandler<PersonResumeInfo.jobExperience> responseHandler);

	void modifyPassword(String oldPassword, String newPassword,
			ResponseHandler<Void> responseHandler);

	void checkVersion(ResponseHandler<VersionInfo> responseHandler);

	void getAttentionList(int pageId,
			ResponseHandler<CompanySimpleListInfo> responseHandler);

	void getCollectionJobList(int pageNo, int pageSize,
			ResponseHandler<JobCollectionListInfo> responseHandler);

	/**
	 * Only sentValue goes to the server, as a string. value is kept for the callback alongside key
	 * and sentValue.
	 */
	void updateResume(String key, String value, Object sentValue,
			ResponseHandler<ResumeInfo> responseHandler);

	void uploadHeadPhoto(String localPath,
			ResponseHandler<Map<String, Object>> responseHandler)
			throws Exception;

	void getPersonDetails(long targetId,
			ResponseHandler<PersonDetailsInfo> responseHandler);

	void exchangePoints(ResponseHandler<Void> responseHandler);

	void getInviteRecords(ResponseHandler<InviteRecordInfo> responseHandler);

	void getExchangeRecords(int pageNo, int pageSize,
			ResponseHandler<ExChangeRecordInfo> responseHandler);

	void deletePhoto(long targetId, String photoUrl,
			ResponseHandler<Void> responseHandler);

	void uploadPersonPhoto(long targetId, String filePath, int uploadPicType,
			ResponseHandler<Map<String, Object>> responseHandler)
			throws Exception;

	void updateRemarkName(long targetId, String remarkName,
			ResponseHandler<RemarkCallbackInfo> responseHandler);

}
