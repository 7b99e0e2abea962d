/*
 * Decodes the ask list from DiscussionApiImpl.loadAsks: each ask's URL-encoded content is replaced
 * in place by its UTF-8 decoded text, and the same collection is returned.
 */
package com.evberio.worker.biz.remote;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.utils.StringUtils2;
import com.evberio.worker.entity.net.AskCollectionInfo;
import com.evberio.worker.entity.net.AskInfo;

import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.List;

final class AskListDecoder extends AjaxCallback {

    public AskListDecoder(
            ResponseCallback callBack,
            Type type
    ) {
        super(callBack, type);
    }

    // The server sends each ask's content URL-encoded.
    @Override
    public Object parseResponse(Object object) throws Exception {
        AskCollectionInfo collectionInfo = (AskCollectionInfo) object;
        if (collectionInfo != null) {
            // getValues() must return a non-null list, or the loop throws NullPointerException.
            List<AskInfo> list = collectionInfo.getValues();
            for (int i = 0; i < list.size(); i++) {
                AskInfo info = list.get(i);
                String content = info.getContent();
                if (!StringUtils2.isEmpty(content)) {
                    // Example: "%E4%BD%A0+ok" decodes as UTF-8 to one Chinese character followed
                    // by " ok"; a malformed escape throws IllegalArgumentException.
                    info.setContent(URLDecoder.decode(content, "UTF-8"));
                } else {
                    // Content that StringUtils2.isEmpty accepts becomes "", so the loop never
                    // leaves it undecoded.
                    info.setContent("");
                }
            }
        } else {
            return null;
        }
        return collectionInfo;
    }
}
