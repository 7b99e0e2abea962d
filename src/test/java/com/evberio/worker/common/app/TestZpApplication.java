package com.evberio.worker.common.app;

import com.evberio.worker.StandIns;

/**
 * The application under Robolectric (found by its Test- name): the stand-in servers are started and
 * the app pointed at them before ZpApplication.onCreate sets up XMPP, whose address is read once,
 * so every test class sees the same servers whichever runs first.
 */
public class TestZpApplication extends ZpApplication {

    @Override
    public void onCreate() {
        try {
            StandIns.start();
        } catch (Exception e) {
            throw new IllegalStateException("the stand-in servers did not start", e);
        }
        super.onCreate();
    }
}
