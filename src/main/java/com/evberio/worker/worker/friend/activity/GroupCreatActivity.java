/*
 * Lets the user pick contacts for a group chat. Intent extras decide which ids are locked in as
 * already chosen. EXTRA_CHATOBJID, a numeric string, brings in the stored members of that group
 * and sets singleChat false. EXTRA_USERID brings in that one user and sets singleChat true.
 * Tapping a contact's row adds or removes a SelectedMember in the horizontal strip and updates the
 * count on the "确定" button. A floating letter view added to the window shows the side-bar letter
 * and is removed in onDestroy.
 */
package com.evberio.worker.worker.friend.activity;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberio.common.view.ActionbarView;
import com.evberio.common.view.SideBar;
import com.evberio.common.view.SideBar.OnTouchingLetterChangedListener;
import com.evberio.communication.entity.table.GroupMemberBean;
import com.evberio.worker.R;
import com.evberio.worker.biz.contact.GroupApi;
import com.evberio.worker.biz.contact.GroupApiImpl;
import com.evberio.worker.common.activity.SessionActivity;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.worker.friend.view.HorizontalListView;
import com.evberio.worker.dao.GroupMemberStore;
import com.evberio.worker.entity.table.WorkerUserBean;
import com.evberio.worker.worker.friend.adapter.ContactSelectAdapter;
import com.evberio.worker.worker.friend.adapter.GroupCreateAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 创建群
 */

public class GroupCreatActivity extends SessionActivity implements
        OnItemClickListener, OnTouchingLetterChangedListener {
    // 布局变量声明
    private ActionbarView actionbar;
    private ListView friendList;
    private SideBar sideBar;
    private HorizontalListView selectedList;

    // 适配器声明
    ContactSelectAdapter friendAdapter;
    GroupCreateAdapter selectedAdapter;

    /**
     * Ends in a placeholder entry with userId "default" while there are at most four real picks.
     * That placeholder is dropped once a fifth pick is added.
     */
    ArrayList<SelectedMember> selectedMembers;
    GroupApi groupBiz;
    /**
     * Locked ids: rows with these userIds ignore taps, and selectedCount never counts them.
     */
    private List<Long> selectedIds;

    private TextView letterView;
    private WindowManager windowManager;
    long chatObjId;
    boolean singleChat = true;
    /**
     * Holds userId strings, added and removed together with the strip entries.
     */
    List<String> selectedNames = new ArrayList<String>();
    private long userId;
    /**
     * Only decides when the placeholder is shown or dropped; addMember accepts more than five
     * picks.
     */
    private int maxCount = 5;
    /**
     * Real picks made on this screen; the confirm button is enabled only while this is above zero.
     */
    private int selectedCount = 0;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.group_create_view);
        actionbar = (ActionbarView) findViewById(R.id.group_create_title);
        actionbar.setTitle(R.string.group_start_chat);
        actionbar.setRightText("确定");
        actionbar.setRightEnable(false); 
        actionbar.showRightView();
        // The button starts disabled with no count, and addMember/removeMember keep its text and
        // enabled state up to date.
        actionbar.setOnRightClick(new GroupConfirmClickListener(this));

        friendList = (ListView) findViewById(R.id.group_friend_lv);
        sideBar = (SideBar) findViewById(R.id.group_sideBar);
        selectedList = (HorizontalListView) findViewById(R.id.group_img_list);
        selectedIds = new ArrayList<Long>();
        
        /*
         * 判断上一页的点击行为 EXTRA_CHATOBJID有值是从群聊里点进来的
         * EXTRA_USERID有值是从单聊窗口点进来的
         */
        if (getIntent().hasExtra("EXTRA_CHATOBJID")) {
            String chatObjIdStr = getIntent().getStringExtra(
                    "EXTRA_CHATOBJID");
            // Long.parseLong throws NumberFormatException if the extra is not a decimal number;
            // GroupSetActivity sends String.valueOf of the group id.
            chatObjId = Long.parseLong(chatObjIdStr);
            GroupMemberStore gmStore = new GroupMemberStore();
            List<GroupMemberBean> members = gmStore.queryMembers(chatObjId);
            for (GroupMemberBean member : members) {
                selectedIds.add(member.userId);
            }
            singleChat = false;
        } else if (getIntent().hasExtra("EXTRA_USERID")){
            userId = getIntent().getLongExtra("EXTRA_USERID", 0);
            selectedIds.add(userId);
            singleChat = true;
        }
        
        letterView = (TextView) getLayoutInflater().inflate(
                R.layout.home_contact_letter, null);
        letterView.setVisibility(View.INVISIBLE);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The overlay is not focusable or touchable, so it only shows the letter and takes no
        // input from the list beneath it.
        LayoutParams lp = new WindowManager.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        // An exception from addView is caught and dropped, so the screen opens without the
        // overlay.
        try {
            windowManager.addView(letterView, lp);
        } catch (Exception e) {
        }

        // 初始化朋友联系人列表
        ZpApplication application = (ZpApplication) ZpApplication.getInstance();
        List<WorkerUserBean> friends = application.getWorkerUserList();
        friendAdapter = new ContactSelectAdapter(this, friends);
        // The adapter is given the locked ids so it can show those rows differently.
        friendAdapter.setSelectedIds(selectedIds);
        friendList.setAdapter(friendAdapter);
        friendList.setOnItemClickListener(this);

        // 初始化字母索引栏
        sideBar.setTextView(letterView);
        sideBar.setOnTouchingLetterChangedListener(this);

        // 初始化已选联系人列表
        selectedMembers = new ArrayList<SelectedMember>();
        // The placeholder's userId "default" is the key indexOfMember uses to find it.
        SelectedMember member = new SelectedMember();
        member.id = "default";
        member.userId = "default";
        member.thumbUrl = "none";
        selectedMembers.add(member);
        selectedAdapter = new GroupCreateAdapter(this, selectedMembers);
        selectedList.setAdapter(selectedAdapter);
        selectedList.setOnItemClickListener(new SelectedItemClickListener(this));
        groupBiz = new GroupApiImpl(this);
    }
    
    /**
     * userId must be in selectedMembers: indexOfMember returns -1 otherwise, and remove(-1)
     * throws. From five real picks with no placeholder, removing one leaves four, so the
     * placeholder is added back at the end.
     */
    final void removeMember(String userId) {
        selectedMembers.remove(indexOfMember(userId));
        if (selectedMembers.size() == (maxCount - 1) && indexOfMember("default") == -1) {
            SelectedMember m = new SelectedMember();
            m.id = "default";
            m.userId = "default";
            m.thumbUrl = "none";
            selectedMembers.add(m);
        }
        selectedNames.remove(userId);
        // Pre-decrement, so going from 2 picks shows "确定(1)". At 0 the plain "确定" text and the
        // disabled state come back.
        actionbar.setRightText("确定(" + (--selectedCount) + ")");
        actionbar.setRightEnable(true);
        if (selectedCount == 0) {
            actionbar.setRightText("确定");
            actionbar.setRightEnable(false);
        }
    }

    /**
     * While the list is below maxCount, the new pick goes in just before the last entry, which is
     * the placeholder. Trace: [m1..m4, default] has 5 entries, so m5 is appended after the
     * placeholder. The size is then 6, so the placeholder is removed, giving [m1..m5].
     */
    private void addMember(String userId, String id, String thumbUrl) {
        SelectedMember member = new SelectedMember();
        member.userId = userId;
        member.id = id;
        member.thumbUrl = thumbUrl;

        if (selectedMembers.size() < maxCount) {
            selectedMembers.add(selectedMembers.size() - 1, member);
        } else {
            selectedMembers.add((member));
        }
        if (selectedMembers.size() == (maxCount + 1)) {
            if (indexOfMember("default") != -1) {
                selectedMembers.remove(indexOfMember("default"));
            }
        } else {
            if (selectedMembers.size() == (maxCount - 1)) {
                if (indexOfMember("default") == -1) {
                    SelectedMember m = new SelectedMember();
                    m.id = "default";
                    m.userId = "default";
                    m.thumbUrl = "none";
                    selectedMembers.add(m);
                }
            }
        }
        selectedNames.add(userId);
        actionbar.setRightText("确定(" + (++selectedCount) + ")");
        actionbar.setRightEnable(true);
    }

    /**
     * Linear scan that returns the position of the first entry whose userId equals the argument,
     * or -1 if there is none.
     */
    private int indexOfMember(String userId) {
        int index = -1;
        Iterator<SelectedMember> iter = selectedMembers.iterator();
        while (iter.hasNext()) {
            index++;
            SelectedMember m = iter.next();
            if (userId.equals(m.userId)) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public final void onTouchingLetterChanged(String s) {
        if (friendAdapter != null) {
            // Jumps to the first friend under the touched letter; -1 means that letter has no
            // friend, and the list stays where it is.
            int position = friendAdapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                friendList.setSelection(position);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        WorkerUserBean friend = null;
        Object obj = friendList.getItemAtPosition(position);
        if (obj != null && obj instanceof WorkerUserBean) {
            friend = (WorkerUserBean) obj;
        }
        // Taps on locked rows do nothing, so existing members cannot be picked again or unpicked.
        if (selectedIds.size() > 0 && selectedIds.contains(friend.userId)) {
            return;
        }
        // 点击了某个item
        // 获得这个item的map列表什么，并且判断状态
        Map<Integer, Boolean> checkedMap = friendAdapter.getCheckedMap();
        // Depends on the row layout: the third child of the row is a LinearLayout whose first
        // child is the CheckBox. The box's current state picks remove or add.
        RelativeLayout layout = (RelativeLayout) view;
        LinearLayout cblayout = (LinearLayout) layout.getChildAt(2);
        String idStr = friend.id + "";
        String userIdStr = friend.userId + "";
        String thumbHeadUrl = friend.thumbHeadUrl + "";
        CheckBox cb = (CheckBox) cblayout.getChildAt(0);
        if (cb.isChecked()) {
            // checkedMap is keyed by the friend's id parsed to int, so an id outside the int range
            // throws here.
            checkedMap.put(Integer.parseInt(idStr), false);
            removeMember(userIdStr);
            selectedAdapter.notifyDataSetChanged();
        } else {
            selectedList.setSelection(friendAdapter.getCount() - 1);
            checkedMap.put(Integer.parseInt(idStr), true);
            addMember(userIdStr, idStr, thumbHeadUrl);
            selectedAdapter.notifyDataSetChanged();
            // Scrolls the strip to its last entry after the adapter has seen the new item.
            selectedList.setSelection(selectedAdapter.getCount() - 1);
        }
        // Redraws the friend rows so the checkbox follows the updated checkedMap.
        friendAdapter.notifyDataSetChanged();
    }
    
    /**
     * String forms of a picked friend's id, userId and thumbnail URL, as shown in the strip.
     */
    public static final class SelectedMember {
        public String id;
        public String userId;
        public String thumbUrl;
    }
    
    /** 群组-创建接口回调 */
    com.evberio.worker.common.callback.ResponseHandler<Long> callback = new GroupCreateCallback(
            this, this);
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 移除字母提示浮层
        if (windowManager != null) {
            // Only checks windowManager, and that is set just before addView is tried.
            windowManager.removeView(letterView);
        }
    }

}
