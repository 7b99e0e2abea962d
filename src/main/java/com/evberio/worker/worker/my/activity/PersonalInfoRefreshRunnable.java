/*
 * Runnable whose run step calls PersonalInfoActivity.uploadAlbumImage with its activity, so the
 * album upload can be queued as a task.
 */
package com.evberio.worker.worker.my.activity;

final class PersonalInfoRefreshRunnable implements Runnable
{
    final PersonalInfoActivity activity;

    PersonalInfoRefreshRunnable(PersonalInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        PersonalInfoActivity.uploadAlbumImage(activity);
    }
}
