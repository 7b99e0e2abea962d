/*
 * Runnable that uploads the activity's currentPath as the head image through
 * PersonalInfoActivity.uploadHeadImage, reading the path when run, not when built.
 */
package com.evberio.worker.worker.my.activity;

final class PersonalInfoPostRunnable implements Runnable
{
    final PersonalInfoActivity activity;

    PersonalInfoPostRunnable(PersonalInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        PersonalInfoActivity.uploadHeadImage(activity, activity.currentPath);
    }
}
