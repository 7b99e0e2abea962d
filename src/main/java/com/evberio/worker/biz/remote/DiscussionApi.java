/*
 * Contract for the discussion features: asks near a point or by city and category, paged replies,
 * posting asks and replies, praise, reports, deletion, nearby companies and image upload; each
 * result goes to a ResponseHandler.
 */
package com.evberio.worker.biz.remote;

import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.entity.net.AskCollectionInfo;
import com.evberio.worker.entity.net.AskDetailListInfo;
import com.evberio.worker.entity.net.CompanySimpleListInfo;
import com.evberio.worker.entity.net.RespondInfo;

import java.util.Map;

public interface DiscussionApi {
    /**
     * 加载手机周围的问答
     */
    public void loadNearAsks(
            int pageNo, int pageSize, double lon, double lat,
            ResponseHandler<AskCollectionInfo> handler
    );

    /**
     * 加载问答
     */
    public void loadAsks(
            int pageNo, int pageSize, String cityCode, String categoryId,
            int listType, ResponseHandler<AskCollectionInfo> handler
    );

    /**
     * respondId is sent with discussionId and pageSize; DiscussionApiImpl URL-decodes each reply's
     * content before handing it over.
     */
    public void loadAskDetails(
            int pageSize, long discussionId, long respondId,
            ResponseHandler<AskDetailListInfo> handler
    );

    /**
     * content is URL-encoded by DiscussionApiImpl and must be non-null; the handler receives the
     * saved ask's result as a String-to-Long map.
     */
    public void saveAsk(
            int categoryId, String imageIds, String content, String companyName,
            double lon, double lat, String cityCode, ResponseHandler<Map<String, Long>> handler
    );

    public void setPraise(
            long id, int idType, int likeType, ResponseHandler<Void> handler
    );

    public void deleteAsk(long discussionId, ResponseHandler<Void> handler);

    void saveRespond(long discussionId, String respondContent, int respondType, ResponseHandler<RespondInfo> handler);

    void reportAsk(long discussionId, String reportContent, ResponseHandler<Void> handler);

    /**
     * Coordinates are boxed Double, so a null value reaches the parameter map unchanged.
     */
    void loadNearCompanies(Double lon, Double lat, int pageNo, int pageSize, ResponseHandler<CompanySimpleListInfo> handler);

    /**
     * 上传图片
     *
     * @throws Exception
     */
    void uploadImage(String path, ResponseHandler<Map<String, Object>> handler) throws Exception;
}
