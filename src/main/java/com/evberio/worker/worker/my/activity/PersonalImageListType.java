/*
 * Captures List<ImageInfo> as a Gson TypeToken so JSON image arrays deserialize into that type;
 * the activity is only stored.
 */
package com.evberio.worker.worker.my.activity;

import com.google.gson.reflect.TypeToken;
import com.evberio.worker.entity.net.ImageInfo;

import java.util.List;

final class PersonalImageListType extends TypeToken<List<ImageInfo>>
{
    final PersonalInfoActivity activity;

    PersonalImageListType(PersonalInfoActivity activity)
    {
        super();
        this.activity = activity;
    }
}
