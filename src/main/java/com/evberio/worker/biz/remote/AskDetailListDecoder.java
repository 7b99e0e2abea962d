/*
 * URL-decodes the content of each reply in a loaded detail list, in place, before AjaxCallback
 * passes the list on; DiscussionApiImpl.loadAskDetails supplies this decoder.
 */
package com.evberio.worker.biz.remote;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.utils.StringUtils2;
import com.evberio.worker.entity.net.AskDetailInfo;
import com.evberio.worker.entity.net.AskDetailListInfo;

import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.List;

final class AskDetailListDecoder extends AjaxCallback {

    public AskDetailListDecoder(
            ResponseCallback callBack,
            Type type
    ) {
        super(callBack, type);
    }

    // The server sends each response's content URL-encoded.
    @Override
    public Object parseResponse(Object object) throws Exception {
        AskDetailListInfo listInfo = (AskDetailListInfo) object;
        if (listInfo != null) {
            // getValues() must return a non-null list; entries are changed in place and the same
            // listInfo object is returned.
            List<AskDetailInfo> list = listInfo.getValues();
            for (int i = 0; i < list.size(); i++) {
                AskDetailInfo info = list.get(i);
                String content = info.getContent();
                if (!StringUtils2.isEmpty(content)) {
                    // Example: "a%20b+c" becomes "a b c"; a malformed escape such as "%zz" throws
                    // IllegalArgumentException out of parseResponse.
                    info.setContent(URLDecoder.decode(content, "UTF-8"));
                } else {
                    // Content that StringUtils2.isEmpty accepts is stored as "" instead.
                    info.setContent("");
                }
            }
        } else {
            return null;
        }
        return listInfo;
    }
}
