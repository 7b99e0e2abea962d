package com.evberio.worker.worker.home.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.common.view.DelSlideListView;
import com.evberio.common.view.LeftImgText;
import com.evberio.common.view.DelSlideAdapter.DelSlideListener;
import com.evberio.commonzp.entity.PopupItemInfo;
import com.evberio.commonzp.view.PopupMenu;
import com.evberio.communication.biz.dao.GroupDao;
import com.evberio.communication.biz.dao.MessageRecentDao;
import com.evberio.communication.biz.xmpp.XmppMessageRegistry;
import com.evberio.communication.entity.table.MessageRecentBean;
import com.evberio.worker.R;
import com.evberio.worker.common.app.AppConfig;
import com.evberio.worker.common.ui.DialogBackRegistry;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.dao.GroupStore;
import com.evberio.worker.dao.MessageRecentStore;
import com.evberio.worker.dao.WorkerUserDao;
import com.evberio.worker.dao.WorkerUserDaoImpl;
import com.evberio.worker.entity.net.PersonDetailsInfo;
import com.evberio.worker.entity.net.QrCodeInfo;
import com.evberio.worker.worker.friend.activity.PeopleDetailsActivity;
import com.evberio.worker.worker.home.adapter.MessageRecentAdapter;
import com.evberio.worker.worker.home.view.ContactHeaderView;
import com.evberio.xmpp.XmppConnectionService;
import com.evberio.xmpp.connection.ConnectionManager;
import com.evberio.xmpp.connection.XmppFactory;
import com.evberio.xmpp.connection.XmppManager;
import com.evberio.xmpp.listener.Dispatcher;
import com.evberio.xmpp.listener.Listener;
import com.evberio.xmpp.packet.XmppPacketType;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.XMPPConnection;

/**
 * Recent conversations list with a contact header, an add menu and XMPP-driven updates. The unread
 * total is reported through ContactCountListener.
 */
public class MessageFragment extends Fragment {
    private DelSlideListView messageList;
    MessageRecentAdapter adapter;
    private Dispatcher requestListener;
    private Dispatcher groupRequestListener;
    private Dispatcher contactRequestListener;
    private MessageRecentDao recentBiz;
    ActionbarView actionBar;
    PopupMenu popupMenu;
    LeftImgText tipText;
    ContactHeaderView contactHeader;
    List<MessageRecentBean> recentMessages;
    /**
     * 最近消息加载任务
     */
    RecentMessagesTask loadTask;
    private XmppManager xmppManager;
    private View rootView;
    int unreadCount = 0;
    /* unreadCounter: 好友管理*/
    WorkerUserDao unreadCounter;
    /* contactBiz: 群管理*/
    GroupDao contactBiz;
    /**
     * Each listener is created once per fragment, so the same instance can later be unregistered.
     */
    private DialogBackRegistry.BackPressable networkListener = new MessageFragmentListener(this);
    PopupMenu.OnItemClickListener popupListener = new MessageMenuListener(this);
    private XmppManager.XmppConnectionListener connectionListener = new MessageConnectionListener(this);
    private AdapterView.OnItemClickListener itemClickListener = new MessageItemClickListener(this);
    private Listener presenceListener = new MessageXmppListener(this);
    private Listener messageListener = new GroupOperateListener(this);
    private DelSlideListener adapterListener = new MessageDeleteListener(this);
    private XmppMessageRegistry.XmppMessageListener messageReceiver = new MessageReceiveListener(this);

    /*未读数监听接口*/
    public interface ContactCountListener {
        public void onCountChanged(int count);
    }

    /**
     * Reads stored conversations off the UI thread. onPostExecute runs on the UI thread and
     * updates the adapter, the header count and the unread listener.
     */
    final class RecentMessagesTask extends AsyncTask
    {
        @Override
        protected final Object doInBackground(Object... params) {
            return MessageFragment.this.loadRecentMessages();
        }
        @Override
        protected final void onPostExecute(Object result) {
            List recentList = (List)result;
            MessageFragment.this.adapter.setMessages(recentList);
            if (MessageFragment.this.contactHeader != null)
                MessageFragment.this.contactHeader.setContactNum(MessageFragment.this.unreadCount);
            MessageFragment.notifyUnreadCount(MessageFragment.this);
        }

    }


    ContactCountListener countListener;
    /* 设置未读数监听接口*/
    public final void setCountListener(ContactCountListener listener) {
        this.countListener = listener;
    }

    public final void scrollToTop() {
        this.messageList.setSelection(0);
    }

    /**
     * The total comes from the adapter. Nothing happens when no listener is set.
     */
    static void notifyUnreadCount(MessageFragment fragment) {
        int totalUnreadCount = fragment.adapter.getTotalUnreadCount();
        if (fragment.countListener != null) {
            fragment.countListener.onCountChanged(totalUnreadCount);
        }
    }

    /**
     * Hops to the UI thread so the adapter is only touched there. It is skipped until the view has
     * created the adapter.
     */
    static void updateRecentMessage(MessageFragment fragment, MessageRecentBean bean) {
        if (fragment.adapter != null) {
            fragment.getActivity().runOnUiThread(new MessageRecentUpdateRunnable(fragment, bean));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is reused across recreation and detached from its old parent first, as in
        // FriendFragment.
        if(this.rootView != null) {
            ViewGroup parent = (ViewGroup) this.rootView.getParent();
            if (parent != null) {
                parent.removeView(this.rootView);
            }
        } else
            this.rootView = inflater.inflate(R.layout.home_message_fragment, container, false);
        View view = this.rootView;
        /* networkListener:DialogBackRegistry退出操作*/
        DialogBackRegistry.register(this.networkListener);
        /* recentBiz: 存储消息列表*/
        this.recentBiz = new MessageRecentStore();
        this.unreadCounter = new WorkerUserDaoImpl();
        this.contactBiz = new GroupStore();

        this.actionBar = ((ActionbarView)view.findViewById(R.id.message_actionbar));
        this.tipText = ((LeftImgText)view.findViewById(R.id.common_actionbar_tip_txt));

	    /* up：actionbar设置、跳转*/
        this.actionBar.setTitle(R.string.commu_message);
        this.actionBar.setHomeImageResource(R.drawable.main_actionbar_home_message);

        int size = (int)getResources().getDimension(R.dimen.common_actionbar_rightimage_size);
        this.actionBar.setRightImageSize(size, size);

        this.actionBar.setRightImageResouce(R.drawable.home_friend_add);

        List popLst = new ArrayList();
        PopupItemInfo popItem1 = new PopupItemInfo();
        popItem1.setImageRes(R.drawable.message_create_group);
        popItem1.setTxtRes(R.string.group_start_chat);

        PopupItemInfo popItem2 = new PopupItemInfo();
        popItem2.setImageRes(R.drawable.message_add_friend);
        popItem2.setTxtRes(R.string.home_message_addfriend);

        PopupItemInfo popItem3 = new PopupItemInfo();
        popItem3.setImageRes(R.drawable.message_sweep);
        popItem3.setTxtRes(R.string.home_qr_code);

        popLst.add(popItem1);
        popLst.add(popItem2);
        popLst.add(popItem3);

        this.actionBar.setOnRightClick(new MessagePopupClickListener(this, popLst));
        this.actionBar.showRightView();

        this.messageList = ((DelSlideListView)view.findViewById(R.id.message_list));

        this.adapter = new MessageRecentAdapter(getActivity());

        // The header is added only once and before setSlideAdapter, since ListView on older
        // Android requires headers to be added before the adapter.
        if (this.contactHeader == null) {
            this.contactHeader = new ContactHeaderView(getActivity());
            this.messageList.addHeaderView(this.contactHeader);
        }
        this.messageList.setSlideAdapter(this.adapter);
        this.adapter.setDelSlideListener(this.adapterListener);
        this.messageList.setOnItemClickListener(this.itemClickListener);
        /* registerListeners:监听*/
        registerListeners();

        return this.rootView;
    }

    /*监听*/
    private XmppConnectionService.XmppStateListener statusListener = new MessageConnectionListener2(this);

    /**
     * The state listener is always added. The request handlers are looked up only for auto-login
     * sessions, and each one may be absent. They are removed in onDestroy, and the connection
     * listener in onDestroyView.
     */
    final void registerListeners()
    {
        this.xmppManager = XmppFactory.getInstance().getManager();
        this.xmppManager.getConnectionService().addStateListener(this.statusListener);
        if (LoginSession.isAutoLogin(getActivity())) {
            this.groupRequestListener = ConnectionManager.getInstance().findHandler("request", XmppPacketType.GROUP);
            if (this.groupRequestListener != null)
                this.groupRequestListener.addListener(this.messageListener);
            this.contactRequestListener = ConnectionManager.getInstance().findHandler("request", XmppPacketType.CONTACT);
            if (this.contactRequestListener != null)
                this.contactRequestListener.addListener(this.messageListener);
            this.requestListener = ConnectionManager.getInstance().findHandler("request", XmppPacketType.PRESENCE);
            if (this.requestListener != null)
                this.requestListener.addListener(this.presenceListener);
        }
        this.xmppManager.addConnectionListener(this.connectionListener);
    }


    /**
     * Runs on the background thread. It sets recentMessages and unreadCount, which onPostExecute
     * then reads.
     */
    public final List<MessageRecentBean> loadRecentMessages() {
        this.recentMessages = this.recentBiz.findAll();
        this.unreadCount = this.unreadCounter.countFriends();

        return this.recentMessages;
    }

    @Override
    public void onResume() {
        super.onResume();
        // All refresh work is skipped when the session is not auto-login.
        if (LoginSession.isAutoLogin(getActivity())) {
            if (this.contactHeader != null) {
                this.contactHeader.bindLoginInfo(LoginSession.loadInfo(getActivity()));
            }
            // A new task is started on every resume, because an AsyncTask can execute only once.
            this.loadTask = new RecentMessagesTask();
            this.loadTask.execute(new Void[0]);
            // Replays the current connection state to statusListener instead of waiting for the
            // next change.
            XMPPConnection xmppConnection = this.xmppManager.getConnection();
            if ((xmppConnection != null) && (xmppConnection.isConnected()))
                this.statusListener.onConnected();
            else {
                this.statusListener.onConnectionError(null);
            }

            // Registered on resume and unregistered in onStop, so messages only update the list
            // while the fragment is visible.
            XmppMessageRegistry.register(this.messageReceiver);
        }
    }

    @Override
    public void onStop() {
        XmppMessageRegistry.unregister(this.messageReceiver);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.popupMenu != null) {
            this.popupMenu.dismiss();
            this.popupMenu = null;
        }

        // A cancelled AsyncTask skips onPostExecute, so the destroyed view is not updated.
        if ((this.loadTask != null) && (!this.loadTask.isCancelled())) {
            this.loadTask.cancel(true);
        }
        this.xmppManager.removeConnectionListener(this.connectionListener);
        if (this.networkListener != null)
            DialogBackRegistry.unregister(this.networkListener);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.xmppManager.getConnectionService().removeStateListener(this.statusListener);
        if (this.groupRequestListener != null)
            this.groupRequestListener.removeListener(this.messageListener);
        if (this.requestListener != null)
            this.requestListener.removeListener(this.presenceListener);
        if (this.contactRequestListener != null)
            this.contactRequestListener.removeListener(this.messageListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. The "result" extra is expected to be QrCodeInfo JSON.
        if (resultCode == -1) {
            String result = data.getExtras().getString("result");
            Gson gson = new Gson();
            try {
                QrCodeInfo codeInfo = (QrCodeInfo)gson.fromJson(result, QrCodeInfo.class);
                // A userId or appId of 0 is rejected with a toast. A code with a different
                // non-zero appId is ignored without any message.
                if ((codeInfo.getUserId() == 0L) || (codeInfo.getAppId() == 0)) {
                    ToastUtils.showToast(getActivity(), "不是近多多生成的有效二维码");
                }
                else
                {
                    if (codeInfo.getAppId() == Integer.valueOf(AppConfig.APP_ID).intValue()) {
                        PersonDetailsInfo detailsInfo = new PersonDetailsInfo();
                        detailsInfo.setUserId(codeInfo.getUserId());

                        Intent it = new Intent(getActivity(), PeopleDetailsActivity.class);

                        it.putExtra("detailsInfo", detailsInfo);

                        startActivity(it);
                    }
                }
            } catch (JsonSyntaxException e) {
                ToastUtils.showToast(getActivity(), "不是近多多生成的有效二维码");
            }
        }
    }
}
