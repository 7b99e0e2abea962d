/*
 * Implements DiscussionApi on CommonAjaxQuery. Each method builds a HashMap of request parameters,
 * takes the BaseInfo payload Type from a matching TypeToken, and calls requestWithVersion with an
 * AjaxCallback decoder that wraps the caller's handler. Ask and reply content is URL-encoded as
 * UTF-8 on the way out, and the list decoders URL-decode it on the way in. uploadImage instead
 * hands the same client to a FileUploader.
 */
package com.evberio.worker.biz.remote;

import android.content.Context;

import com.evberio.common.aquery.CommonAjaxQuery;
import com.evberio.common.aquery.FileUploader;
import com.evberio.worker.common.app.AppConfig;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.AskCollectionInfo;
import com.evberio.worker.entity.net.AskDetailListInfo;
import com.evberio.worker.entity.net.CompanySimpleListInfo;
import com.evberio.worker.entity.net.RespondInfo;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public final class DiscussionApiImpl implements DiscussionApi {
    /**
     * Created once per instance with the app id and the user id and token read from LoginSession
     * at construction.
     */
    private CommonAjaxQuery client;

    public DiscussionApiImpl(Context c) {
        long userId = LoginSession.loadInfo(c).getUserId();
        String token = LoginSession.loadInfo(c).getToken();
        client = new CommonAjaxQuery(c, AppConfig.APP_ID, token, userId);
    }

    @Override
    public void loadNearAsks(
            int pageNo, int pageSize, double lon, double lat,
            final ResponseHandler<AskCollectionInfo> handler
    ) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        // lon and lat are autoboxed to Double; AskNearDecoder URL-decodes each returned ask's
        // content.
        params.put("lon", lon);
        params.put("lat", lat);
        Type type = new AskNearTypeToken().getType();
        client.requestWithVersion("http://api.jobs.example/zhaopin/discussion/ask/list-near.jspx", params, String.class,
                new AskNearDecoder(handler, type));
    }

    @Override
    public void loadAsks(
            int pageNo, int pageSize, String cityCode, String categoryId,
            int listType, final ResponseHandler<AskCollectionInfo> handler
    ) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        // cityCode and categoryId are put even when null, since HashMap accepts null values.
        params.put("cityCode", cityCode);
        params.put("categoryId", categoryId);
        params.put("listType", listType);
        Type type = new AskListTypeToken().getType();
        client.requestWithVersion("http://api.jobs.example/zhaopin/discussion/ask/list.jspx", params, String.class,
                new AskListDecoder(handler, type));
    }

    @Override
    public void loadAskDetails(int pageSize, long discussionId, long respondId, final ResponseHandler<AskDetailListInfo> handler) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("discussionId", discussionId);
        params.put("respondId", respondId);
        Type type = new AskDetailListTypeToken().getType();
        // Unlike the other endpoints, this URL string carries an extra suffix after the path and
        // is passed to requestWithVersion as is.
        client.requestWithVersion("http://api.jobs.example/zhaopin/discussion/respond/list.jspx@#2.2.0", params, String.class,
                new AskDetailListDecoder(handler, type));
    }

    @Override
    public void saveAsk(int categoryId, String imageIds, String content, String companyName, double lon, double lat, String cityCode, final ResponseHandler<Map<String, Long>> handler) {
        Map<String, Object> params = new HashMap<>();
        params.put("categoryId", categoryId);
        params.put("imageIds", imageIds);
        try {
            // URLEncoder.encode throws NullPointerException for null content. Example: "a b"
            // becomes "a+b", and a non-ASCII character becomes %XX escapes of its UTF-8 bytes,
            // which AskListDecoder and AskNearDecoder reverse.
            params.put("content", URLEncoder.encode(content, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Unlike content, companyName and imageIds are sent without URL encoding.
        params.put("companyName", companyName);
        params.put("lon", lon);
        params.put("lat", lat);
        params.put("cityCode", cityCode);
        Type type = new AskSaveTypeToken().getType();
        // MapResultDecoder returns the parsed Map as is; AskSaveTypeToken types it as Map<String,
        // Long>.
        client.requestWithVersion("http://api.jobs.example/zhaopin/discussion/ask/save.jspx", params, String.class,
                new MapResultDecoder(handler, type));
    }

    @Override
    public void setPraise(long id, int idType, int likeType, final ResponseHandler<Void> handler) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("idType", idType);
        params.put("likeType", likeType);
        Type type = new PraiseCheckTypeToken().getType();
        // idType and likeType are sent as given; with a Void payload type, no data object comes
        // back to the handler.
        client.requestWithVersion("http://api.jobs.example/zhaopin/discussion/praise/isornot.jspx", params, String.class, new PraiseCheckDecoder(handler, type));
    }

    @Override
    public void saveRespond(long discussionId, String respondContent, int respondType, final ResponseHandler<RespondInfo> handler) {
        Map<String, Object> params = new HashMap<>();
        params.put("discussionId", discussionId);
        try {
            // Encoded the same way as saveAsk content; a null respondContent throws
            // NullPointerException.
            params.put("respondContent", URLEncoder.encode(respondContent, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("respondType", respondType);
        Type type = new RespondSaveTypeToken().getType();
        // RespondSaveDecoder passes the parsed RespondInfo to the handler unchanged.
        client.requestWithVersion("http://api.jobs.example/zhaopin/discussion/respond/save.jspx", params, String.class, new RespondSaveDecoder(handler, type));
    }

    @Override
    public void reportAsk(long discussionId, String reportContent, final ResponseHandler<Void> handler) {
        Map<String, Object> params = new HashMap<>();
        params.put("discussionId", discussionId);
        // reportContent is sent without URL encoding, unlike ask and reply content.
        params.put("reportContent", reportContent);
        Type type = new AskInformTypeToken().getType();
        client.requestWithVersion("http://api.jobs.example/zhaopin/discussion/ask/inform.jspx", params, String.class, new AskInformDecoder(handler, type));
    }

    @Override
    public void deleteAsk(long discussionId, final ResponseHandler<Void> handler) {
        Map<String, Object> params = new HashMap<>();
        params.put("discussionId", discussionId);
        Type type = new AskDeleteTypeToken().getType();
        // AskDeleteDecoder forwards the Void payload, which can only be null.
        client.requestWithVersion("http://api.jobs.example/zhaopin/discussion/ask/delete.jspx", params, String.class, new AskDeleteDecoder(handler, type));
    }

    @Override
    public void loadNearCompanies(Double lon, Double lat, int pageNo, int pageSize, final ResponseHandler<CompanySimpleListInfo> handler) {
        Map<String, Object> params = new HashMap<>();
        // Boxed Double coordinates go into the map as is, so a null lon or lat stays null.
        params.put("lon", lon);
        params.put("lat", lat);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        Type type = new NearCompanyTypeToken().getType();
        client.requestWithVersion("http://api.jobs.example/zhaopin/discussion/ask/list-near-company.jspx", params, String.class, new NearCompanyDecoder(handler, type));
    }

    @Override
    public void uploadImage(String path, final ResponseHandler<Map<String, Object>> handler) throws Exception {
        FileUploader uploader = new FileUploader(client);
        // No decoder or TypeToken here: the handler goes straight to FileUploader, along with a
        // null parameter map, the first entry of FileTypes.FILE_TYPES and "imgUrl"; any exception
        // from upload propagates to the caller.
        uploader.upload("http://api.jobs.example/zhaopin/usercenter/upload-image.jspx", null, FileTypes.FILE_TYPES[0], path, "imgUrl", handler);
    }
}
