/*
 * Preserves BaseInfo<List<SchoolInfo>>, nested generics included, for the school-list request and
 * its decoder.
 */
package com.evberio.worker.biz.remote;

import com.google.gson.reflect.TypeToken;
import com.evberio.common.entity.net.BaseInfo;
import com.evberio.worker.entity.net.SchoolInfo;

import java.util.List;

final class SchoolListTypeToken extends TypeToken<BaseInfo<List<SchoolInfo>>> {

}
