/*
 * Callback for getComments: parseResponse takes the RatingInfo it is given, URL-decodes the text
 * of every comment in its values' comment list in place, and returns that same object, or null if
 * given null.
 */
package com.evberio.worker.biz.api;

import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.utils.StringUtils2;
import com.evberio.worker.entity.net.RatingFromUserInfo;
import com.evberio.worker.entity.net.RatingInfo;

import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.List;

final class CommentInfoCallback extends AjaxCallback {
    
    CommentInfoCallback(ResponseCallback callback, Type type) {
        super(callback, type);
    }

    @Override
    public RatingInfo parseResponse(Object object) throws Exception {
        RatingInfo info = (RatingInfo) object;
        if (info != null) {
            List<RatingFromUserInfo> comments = info.getValues().getCommentList();
            if (comments != null) {
                for (int i = 0; i < comments.size(); i++) {
                    RatingFromUserInfo comment = comments.get(i);
                    String temp = comment.getCommentContent();
                    // Encoded text such as "good%2C+fair" decodes to "good, fair"; a malformed
                    // percent sequence makes decode throw IllegalArgumentException out of
                    // parseResponse.
                    if (!StringUtils2.isEmpty(temp)) {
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
