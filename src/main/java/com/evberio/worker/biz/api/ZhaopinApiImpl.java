/*
 * Implements the recruitment calls by turning each method's arguments into a key-value map, taking
 * a Gson type for the BaseInfo-wrapped reply from a token class, and wrapping the caller's handler
 * in a matching callback. All three go with an endpoint string to one shared CommonAjaxQuery,
 * which the constructor builds once from the logged-in user's id and token. Reply post-processing,
 * such as URL-decoding comment text, lives in the callbacks rather than here. getComments and
 * likeComment are declared only on this class, so callers need the ZhaopinApiImpl type to reach
 * them.
 */
package com.evberio.worker.biz.api;

import android.content.Context;

import com.evberio.common.aquery.CommonAjaxQuery;
import com.evberio.worker.common.app.AppConfig;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.CompanyIndexInfo;
import com.evberio.worker.entity.net.CompanyIndexInfo.Values.CompanyInfo;
import com.evberio.worker.entity.net.JobDetailInfo;
import com.evberio.worker.entity.net.RatingInfo;
import com.evberio.worker.entity.net.RatingResponseInfo;
import com.evberio.worker.entity.net.NearFriendListInfo;
import com.evberio.worker.entity.net.SignUpInfo;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public final class ZhaopinApiImpl implements ZhaopinApi {

    /**
     * Kept from construction; the client below is created with it as well.
     */
    private Context context;
    /**
     * The single request client shared by every method; it exists from the end of the constructor
     * onward.
     */
    private CommonAjaxQuery client;
    
    public ZhaopinApiImpl(Context context) {
        this.context = context;
        // User id and token are read from the stored login session as it stands when this object
        // is created, then handed to the client.
        long userId = LoginSession.loadInfo(context).getUserId();
        String token = LoginSession.loadInfo(context).getToken();
        client = new CommonAjaxQuery(context, AppConfig.APP_ID, token, userId);
    }

    @Override
    public void getJobDetail(long jobId, double lon, double lat,
            ResponseHandler<JobDetailInfo> callback) {
        // Primitive arguments are boxed on insertion, so jobId is stored as a Long and lon and lat
        // as Doubles; HashMap keys are unique and carry no order.
        Map<String, Object> inData = new HashMap<String, Object>();
        inData.put("jobId", jobId);
        inData.put("lon", lon);
        inData.put("lat", lat);

        // A type token keeps BaseInfo<JobDetailInfo> whole at runtime, which a plain class literal
        // cannot express.
        Type type = new JobDetailTypeToken().getType();
        // The text after @# in this endpoint is passed through unchanged as part of the string;
        // applyJob uses the same ending.
        client.requestWithVersion("http://api.recruit.example/zhaopin/jobs/get-job-info.jspx@#2.3.0", inData, String.class,
                new JobDetailCallback(callback, type));
    }

    @Override
    public void getCompanyJobList(long companyId, double lon, double lat,
            int pageNo, int pageSize, ResponseHandler<CompanyIndexInfo> callback) {
        // pageNo and pageSize are sent as given; no range check is made here, so zero or negative
        // values go out unchanged.
        Map<String, Object> inData = new HashMap<String, Object>();
        inData.put("companyId", companyId);
        inData.put("lon", lon);
        inData.put("lat", lat);
        inData.put("pageNo", pageNo);
        inData.put("pageSize", pageSize);
        
        // Each call creates a fresh token instance only to read its Type; the token classes
        // declare no state.
        Type type = new CompanyJobListTypeToken().getType();
        client.requestWithVersion("http://api.recruit.example/zhaopin/jobs/get-company-job-list.jspx", inData, String.class,
              new CompanyJobListCallback(callback, type));
    }

    @Override
    public void getFellowList(long companyId, int pageNo, int pageSize, ResponseHandler<NearFriendListInfo> callback) {
        // Only companyId and the paging values are sent, with no location, unlike
        // getCompanyJobList.
        Map<String, Object> inData = new HashMap<String, Object>();
        inData.put("companyId", companyId);
        inData.put("pageNo", pageNo);
        inData.put("pageSize", pageSize);

        Type type = new FellowListTypeToken().getType();
        client.requestWithVersion("http://api.recruit.example/zhaopin/search/fellow.jspx", inData, String.class,
                new FellowListCallback(callback, type));
    }

    @Override
    public void dingJob(long jobId, ResponseHandler<Void> callback) {
        Map<String, Object> inData = new HashMap<String, Object>();
        inData.put("jobId", jobId);

        Type type = new DingJobTypeToken().getType();
        client.requestWithVersion("http://api.recruit.example/zhaopin/jobs/ding-job.jspx", inData, String.class,
                new DingJobCallback(callback, type));
    }

    @Override
    public void shareJob(long jobId, ResponseHandler<Map<String, String>> callback) {
        Map<String, Object> inData = new HashMap<String, Object>();
        // The reply is a string map, which ShareJobCallback passes on without inspecting its
        // entries.
        inData.put("jobId", jobId);

        Type type = new ShareJobTypeToken().getType();
        client.requestWithVersion("http://api.recruit.example/zhaopin/jobs/share-job.jspx", inData, String.class,
                new ShareJobCallback(callback, type));
    }

    @Override
    public void applyJob(long jobId, double lat, double lon,
            ResponseHandler<Void> callback) {
        Map<String, Object> inData = new HashMap<String, Object>();
        // The signature takes lat before lon, the reverse of getJobDetail; the map keys name each
        // value, so only callers must mind the order.
        inData.put("jobId", jobId);
        inData.put("lat", lat);
        inData.put("lon", lon);

        Type type = new ApplyJobTypeToken().getType();
        client.requestWithVersion("http://api.recruit.example/zhaopin/jobs/apply-job.jspx@#2.3.0", inData, String.class,
                new ApplyJobCallback(callback, type));
    }

    @Override
    public void collectJob(long jobId, ResponseHandler<Void> callback) {
        Map<String, Object> inData = new HashMap<String, Object>();
        inData.put("jobId", jobId);

        Type type = new CollectJobTypeToken().getType();
        client.requestWithVersion("http://api.recruit.example/zhaopin/jobs/collection-job.jspx", inData, String.class,
                new CollectJobCallback(callback, type));
    }

    @Override
    public void unCollectJob(String jobId, ResponseHandler<Void> callback) {
        Map<String, Object> inData = new HashMap<String, Object>();
        // jobId is a String here, so the map holds that text rather than the Long that collectJob
        // stores under the same key.
        inData.put("jobId", jobId);

        Type type = new UnCollectJobTypeToken().getType();
        client.requestWithVersion("http://api.recruit.example/zhaopin/jobs/un-collection-job.jspx", inData, String.class,
                new UnCollectJobCallback(callback, type));
    }

    @Override
    public void addAttention(long companyId, ResponseHandler<Void> callback) {
        Map<String, Object> inData = new HashMap<String, Object>();
        // addAttention and removeAttention send the same single companyId key and differ only in
        // endpoint and callback class.
        inData.put("companyId", companyId);

        Type type = new AddAttentionTypeToken().getType();
        client.requestWithVersion("http://api.recruit.example/zhaopin/attention/add-attention.jspx", inData, String.class,
                new AddAttentionCallback(callback, type));
    }

    @Override
    public void removeAttention(long companyId, ResponseHandler<Void> callback) {
        Map<String, Object> inData = new HashMap<String, Object>();
        inData.put("companyId", companyId);

        Type type = new RemoveAttentionTypeToken().getType();
        client.requestWithVersion("http://api.recruit.example/zhaopin/attention/remove-attention.jspx", inData, String.class,
                new RemoveAttentionCallback(callback, type));
    }

    @Override
    public void getCompanyInfo(long targetId,
            ResponseHandler<CompanyInfo> callback) {
        Map<String, Object> inData = new HashMap<String, Object>();
        // The company id goes under the key targetId, not companyId as in the other company calls.
        inData.put("targetId", targetId);

        Type type = new CompanyInfoTypeToken().getType();
        client.requestWithVersion("http://api.recruit.example/zhaopin/usercenter/company/get-company-info.jspx", inData, String.class,
                new CompanyInfoCallback(callback, type));
    }

    @Override
    public void addShare(long jobId, int shareWay) {
        Map<String, Object> inData = new HashMap<String, Object>();
        inData.put("jobId", jobId);
        // No handler is taken; AddShareCallback is built with a null response callback, so this
        // method reports nothing back to its caller.
        inData.put("shareWay", shareWay);

        Type type = new AddShareTypeToken().getType();
        client.requestWithVersion("http://api.recruit.example/zhaopin/share/add-share.jspx", inData, String.class,
                new AddShareCallback(type));
    }
    
//    获取评价列表
    public void getComments(long targetId, int pageNo, int pageSize,
      ResponseHandler<RatingInfo> callback) {
  Map<String, Object> inData = new HashMap<String, Object>();
  // The targetId parameter is sent under the key companyId.
  inData.put("companyId", targetId);
  inData.put("pageNo", pageNo);
  inData.put("pageSize", pageSize);
  
  Type type = new CommentInfoTypeToken().getType();
  // CommentInfoCallback URL-decodes each comment's text, reversing the encoding that addComment
  // applies.
  client.requestWithVersion("http://api.recruit.example/zhaopin/comment/comment-info.jspx", inData, String.class,
          new CommentInfoCallback(callback, type));
  }
  
//  喜欢或取消喜欢评价
  public void likeComment(long commentId, int isLike,
          ResponseHandler<Void> callback) {
      Map<String, Object> inData = new HashMap<String, Object>();
      inData.put("commentId", commentId);
      // isLike is sent under the key like exactly as given; no check limits its value.
      inData.put("like", isLike);
      
      Type type = new CommentLikeTypeToken().getType();
      client.requestWithVersion("http://api.recruit.example/zhaopin/comment/comment-likeOrNot.jspx", inData, String.class,
              new CommentLikeCallback(callback, type));
   }

    @Override
    public void addComment(long companyId, int isAnonymity, int salary,
            int environment, int office, int welfare, String comment,
            ResponseHandler<RatingResponseInfo> callback) {
        Map<String, Object> inData = new HashMap<String, Object>();
        // Several parameters map to differently named keys: isAnonymity to anonymous, environment
        // to enviromenScore, office to roomScore.
        inData.put("companyId", companyId);
        inData.put("anonymous", isAnonymity);
        inData.put("salaryScore", salary);
        inData.put("enviromenScore", environment);
        inData.put("roomScore", office);
        inData.put("welfareScore", welfare);
        try {
            // Form encoding turns "great pay & food" into "great+pay+%26+food", so spaces and
            // symbols survive the request; a null comment makes encode throw NullPointerException.
            String temp = URLEncoder.encode(comment, "UTF-8");
            inData.put("commentContent", temp);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Type type = new CommentAddTypeToken().getType();
        client.requestWithVersion("http://api.recruit.example/zhaopin/comment/comment-add.jspx", inData, String.class,
                new CommentAddCallback(callback, type));
    }

    @Override
    public void errorCheckCompanyJob(long jobId, int tipType,
            ResponseHandler<Void> callback) {
        Map<String, Object> inData = new HashMap<String, Object>();
        inData.put("jobId", jobId);
        // tipType is forwarded as the int given, with no check on its value.
        inData.put("tipType", tipType);

        Type type = new ErrorCheckTypeToken().getType();
        client.requestWithVersion("http://api.recruit.example/zhaopin/jobs/error-check-company-job.jspx", inData, String.class,
                new ErrorCheckCallback(callback, type));
    }

    @Override
    public void getInterviewInfo(long jobId, ResponseHandler<SignUpInfo> callback) {
        Map<String, Object> inData = new HashMap<String, Object>();
        // Only jobId is sent; InterviewInfoCallback returns the SignUpInfo reply unchanged.
        inData.put("jobId", jobId);

        Type type = new InterviewInfoTypeToken().getType();
        client.requestWithVersion("http://api.recruit.example/zhaopin/usercenter/user/get-interview-info.jspx", inData, String.class,
                new InterviewInfoCallback(callback, type));
    }
}
