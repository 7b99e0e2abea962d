/*
 * Activity that, on creation, builds four service clients with itself as their context and then
 * sends one friend request through the near-friend service. The clients are created in onCreate
 * after super.onCreate. The request goes out as soon as the activity is created, and its answer
 * arrives in FriendPrintCallback, which is given this activity both as its owner and as the
 * handler context and prints the result.
 */
package com.evberio.worker.test;

import android.app.Activity;
import android.os.Bundle;

import com.evberio.worker.biz.api.ZhaopinApi;
import com.evberio.worker.biz.api.ZhaopinApiImpl;
import com.evberio.worker.biz.contact.FriendApi;
import com.evberio.worker.biz.contact.FriendApiClient;
import com.evberio.worker.biz.contact.GroupApi;
import com.evberio.worker.biz.contact.GroupApiImpl;
import com.evberio.worker.biz.social.NearFriendService;
import com.evberio.worker.biz.social.NearFriendServiceImpl;

public class FriendTest extends Activity{

    private  FriendApi friendService;
    private  GroupApi contactService;
    private ZhaopinApi messageService;
    private NearFriendService friendRequestService ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        friendService = new FriendApiClient(this);
        contactService =  new GroupApiImpl(this) ;
        messageService =  new ZhaopinApiImpl(this) ;
        friendRequestService =  new NearFriendServiceImpl(this);
            //发送好友请求
        friendRequestService.addFriend("13000000000",1,15,new FriendPrintCallback(this,FriendTest.this));
    }
}
