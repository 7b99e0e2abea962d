package com.evberio.worker.biz.nearby;

import com.evberio.common.aquery.TypedResponseCallback;
import com.evberio.common.callback.ResponseCallback;
import com.evberio.common.utils.PreferenceUtils;

import java.lang.reflect.Type;
import java.util.Map;

final class ShareInfoCallback extends TypedResponseCallback
{
  final NearJobServiceImpl service;

  ShareInfoCallback(NearJobServiceImpl paramNearJobServiceImpl, ResponseCallback paramResponseCallback, Type paramType)
  {
    super(paramResponseCallback, paramType);
    this.service = paramNearJobServiceImpl;
  }

  // Stores the share settings in preferences; the caller receives no result.
  @Override
  public final Object parseResult(Object paramObject)
    throws Exception
  {
    Map localMap = (Map)paramObject;
    if (localMap != null)
    {
      PreferenceUtils.putValue(this.service.context, "SHARE_PREF_INFOS", "isHaveShare", localMap.get("isHaveShare"));
      PreferenceUtils.putValue(this.service.context, "SHARE_PREF_INFOS", "advertUrl", localMap.get("advertUrl"));
      PreferenceUtils.putValue(this.service.context, "SHARE_PREF_INFOS", "linkUrl", localMap.get("linkUrl"));
    }
    return null;
  }
}
