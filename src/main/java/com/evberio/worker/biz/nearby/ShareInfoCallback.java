/*
 * Callback for the share-settings request that copies the isHaveShare, advertUrl and linkUrl
 * entries of the decoded map into the SHARE_PREF_INFOS preferences.
 */
package com.evberio.worker.biz.nearby;

import com.evberio.common.aquery.AjaxCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.utils.PreferenceUtils;

import java.lang.reflect.Type;
import java.util.Map;

final class ShareInfoCallback extends AjaxCallback
{
  /**
   * Kept so parseResponse can reach the service's context when writing preferences.
   */
  final NearJobServiceImpl service;

  ShareInfoCallback(NearJobServiceImpl paramNearJobServiceImpl, ResponseCallback paramResponseCallback, Type paramType)
  {
    super(paramResponseCallback, paramType);
    this.service = paramNearJobServiceImpl;
  }

  // Stores the share settings in preferences; the caller receives no result.
  @Override
  public final Object parseResponse(Object paramObject)
    throws Exception
  {
    Map localMap = (Map)paramObject;
    // A null map writes nothing; a key absent from the map is still written, with the null that
    // get returns for it.
    if (localMap != null)
    {
      PreferenceUtils.put(this.service.context, "SHARE_PREF_INFOS", "isHaveShare", localMap.get("isHaveShare"));
      PreferenceUtils.put(this.service.context, "SHARE_PREF_INFOS", "advertUrl", localMap.get("advertUrl"));
      PreferenceUtils.put(this.service.context, "SHARE_PREF_INFOS", "linkUrl", localMap.get("linkUrl"));
    }
    return null;
  }
}
