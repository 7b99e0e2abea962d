/*
 * A BaseData entry fixed to type code 1 with the given text, also holding its activity.
 */
package com.evberio.worker.worker.my.activity;

import com.evberio.commonzp.entity.BaseData;

final class PersonalInfoDataOne extends BaseData
{
    final PersonalInfoActivity activity;

    PersonalInfoDataOne(PersonalInfoActivity activity, String text)
    {
        super(1, text);
        this.activity = activity;
    }
}
