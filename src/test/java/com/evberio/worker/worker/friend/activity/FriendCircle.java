package com.evberio.worker.worker.friend.activity;

import android.app.Application;

import com.evberio.worker.biz.BackendTestSupport;
import com.evberio.worker.biz.BackendTestSupport.Reply;
import com.evberio.worker.biz.contact.FriendApiClient;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.entity.table.WorkerUserBean;

import org.robolectric.RuntimeEnvironment;

/**
 * A new user and the new users who asked to be the first one's friends: each asks through the
 * backend, the first accepts them all and is left logged in, with the app's friend lists read
 * again from that user's database as on a fresh start.
 */
final class FriendCircle {

    private FriendCircle() {
    }

    static LoginInfo[] of(String owner, String... friends) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginInfo[] all = new LoginInfo[friends.length + 1];
        all[0] = BackendTestSupport.newUser(owner);
        for (int i = 0; i < friends.length; i++) {
            all[i + 1] = BackendTestSupport.newUser(friends[i]);
            Reply<WorkerUserBean> ask = new Reply<WorkerUserBean>();
            new FriendApiClient(app).addFriend(all[0].getUserId(), 1, "我是" + friends[i], ask);
            ask.ok();
        }
        BackendTestSupport.login(all[0].getAccount(), "123456");
        for (int i = 1; i < all.length; i++) {
            Reply<WorkerUserBean> accept = new Reply<WorkerUserBean>();
            new FriendApiClient(app).addFriend(all[i].getUserId(), 2, "", accept);
            accept.ok();
        }
        ZpApplication application = (ZpApplication) ZpApplication.getInstance();
        application.getWorkerUsers().clear();
        application.getWorkerUserList().clear();
        return all;
    }
}
