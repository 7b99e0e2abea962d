package com.evberio.worker.biz.api;

import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.CompanyIndexInfo;
import com.evberio.worker.entity.net.CompanyIndexInfo.Values.CompanyInfo;
import com.evberio.worker.entity.net.JobDetailInfo;
import com.evberio.worker.entity.net.RatingResponseInfo;
import com.evberio.worker.entity.net.NearFriendListInfo;
import com.evberio.worker.entity.net.SignUpInfo;

import java.util.Map;

/**
 * 招聘相关接口
 */
public interface ZhaopinApi {
    
    /**
     * 获取职位详情
     * @param jobId 职位ID
     * @param lon 当前地址的经度
     * @param lat 当前地址的纬度
     * @param callback
     */
    public void getJobDetail(long jobId, double lon, double lat, ResponseHandler<JobDetailInfo> callback);
    
    /**
     * 获取公司的招聘职位
     * @param companyId 公司ID
     * @param lon 当前地址的经度
     * @param lat 当前地址的纬度
     * @param pageNo 此页面是哪一页
     * @param pageSize 每页有多少条
     * @param callback
     */
    public void getCompanyJobList(long companyId, double lon, double lat, int pageNo, int pageSize, ResponseHandler<CompanyIndexInfo> callback);
    
    /**
     * 查找用户相同籍贯列表
     * @param companyId 公司ID
     * @param pageNo 页码
     * @param pageSize 每页条数
     * @param callback
     */
    public void getFellowList(long companyId, int pageNo, int pageSize, ResponseHandler<NearFriendListInfo> callback);
    
    /**
     * 用户顶职位
     * @param jobId 职位ID
     * @param callback
     */
    public void dingJob(long jobId, ResponseHandler<Void> callback);
    
    /**
     * 用户分享职位
     * @param jobId 职位ID
     * @param callback
     */
    public void shareJob(long jobId, ResponseHandler<Map<String, String>> callback);
    
    /**
     * 申请职位
     * @param jobId 职位ID
     * @param lat 当前地址的纬度
     * @param lon 当前地址的经度
     * @param callback
     */
    public void applyJob(long jobId, double lat, double lon, ResponseHandler<Void> callback);
    
    /**
     * 收藏职位
     * @param jobId 职位ID
     * @param callback
     */
    public void collectJob(long jobId, ResponseHandler<Void> callback);
    
    /**
     * 取消收藏
     * @param jobId 职位ID
     * @param callback
     */
    public void unCollectJob(String jobId, ResponseHandler<Void> callback);
    
    /**
     * 用户添加关注公司
     * @param companyId 公司ID
     * @param callback
     */
    public void addAttention(long companyId, ResponseHandler<Void> callback);
    
    /**
     * 用户取消关注公司
     * @param companyId 公司ID
     * @param callback
     */
    public void removeAttention(long companyId, ResponseHandler<Void> callback);
    
    /**
     * 获取公司信息
     * @param companyId 公司ID
     * @param callback
     */
    public void getCompanyInfo(long companyId, ResponseHandler<CompanyInfo> callback);
    
    /**
     * 用户填写并提交评价
     * @param companyId 公司ID
     * @param isAnonymity 是否匿名
     * @param salary 薪资分数
     * @param environment 环境分数
     * @param office 办公室分数
     * @param welfare 福利分数
     * @param comment 文字评价
     * @param callback
     */
    public void addComment(long companyId, int isAnonymity, int salary, int environment, int office, int welfare, String comment, ResponseHandler<RatingResponseInfo> callback);
    
    /**
     * 添加分享记录
     * @param jobId 职位ID
     * @param shareWay 分享方式
     */
    public void addShare(long jobId, int shareWay);
    
    /**
     * 提交纠错
     * @param jobId 职位ID
     * @param tipType 提交纠错类型
     */
    public void errorCheckCompanyJob(long jobId, int tipType, ResponseHandler<Void> callback);
    
    /**
     * 获取用户报名后的报名信息
     * @param jobId
     * @param callback
     */
    public void getInterviewInfo(long jobId, ResponseHandler<SignUpInfo> callback);

}
