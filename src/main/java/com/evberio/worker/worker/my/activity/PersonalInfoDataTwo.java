/*
 * A BaseData entry fixed to type code 2 with the given text, also holding its activity.
 */
package com.evberio.worker.worker.my.activity;

import com.evberio.commonzp.entity.BaseData;

final class PersonalInfoDataTwo extends BaseData
{
    final PersonalInfoActivity activity;

    PersonalInfoDataTwo(PersonalInfoActivity activity, String text)
    {
        super(2, text);
        this.activity = activity;
    }
}
