/*
 * Gson TypeToken subclass whose getType() yields BaseInfo<Void>, so the deletion response is
 * decoded with no payload type.
 */
package com.evberio.worker.biz.social;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;

final class DeleteFootprintType extends TypeToken<BaseInfo<Void>>
{
  DeleteFootprintType(FootprintServiceImpl paramFootprintServiceImpl)
  {
  }
}
