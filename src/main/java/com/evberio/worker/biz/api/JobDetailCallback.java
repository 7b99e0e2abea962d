/*
 * Callback for getJobDetail: parseResponse takes the JobDetailInfo it is given, URL-decodes the
 * text of each comment in the list held directly on it, in place, and returns that same object, or
 * null if given null.
 */
package com.evberio.worker.biz.api;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.utils.StringUtils2;
import com.evberio.worker.entity.net.JobDetailInfo;
import com.evberio.worker.entity.net.RatingFromUserInfo;

import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.List;

final class JobDetailCallback extends AjaxCallback {
    
    JobDetailCallback(ResponseCallback callback, Type type) {
        super(callback, type);
    }

    @Override
    public JobDetailInfo parseResponse(Object object) throws Exception {
        JobDetailInfo info = (JobDetailInfo) object;
        if (info != null) {
            List<RatingFromUserInfo> comments = info.getCommentList();
            if (comments != null) {
                for (int i = 0; i < comments.size(); i++) {
                    RatingFromUserInfo comment = comments.get(i);
                    String temp = comment.getCommentContent();
                    if (!StringUtils2.isEmpty(temp)) {
                        // Encoded text such as "nice+team%21" decodes to "nice team!"; a malformed
                        // percent sequence makes decode throw IllegalArgumentException out of
                        // parseResponse.
                        temp = URLDecoder.decode(temp, "UTF-8");
                        comment.setCommentContent(temp);
                    } else {
                        // Content that isEmpty accepts is set to "" instead of being decoded.
                        comment.setCommentContent("");
                    }
                }
            }
            return info;
        }
        return null;
    }

}
