/*
 * Group detail screen. The member grid is filled from the local WorkerUserDao for the group id,
 * with the creator moved to the front. The adapter is built in owner or non-owner mode, depending
 * on whether the creator is the logged-in user. getGroupInfo is then called with the stored member
 * time. The grid's click handler works in two modes. Normal mode opens the add screen, turns on
 * edit mode, or opens a member's details. Edit mode removes members through fireMembers. The name
 * row opens a rename dialog, and the delete button opens a confirm dialog whose text depends on
 * ownership.
 */
package com.evberio.worker.worker.friend.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.common.view.ConfirmDialog;
import com.evberio.common.view.ConfirmDialog2;
import com.evberio.worker.R;
import com.evberio.worker.biz.contact.GroupApi;
import com.evberio.worker.biz.contact.GroupApiImpl;
import com.evberio.worker.common.activity.SessionActivity;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.common.ui.GroupPrefs;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.dao.WorkerUserDao;
import com.evberio.worker.dao.WorkerUserDaoImpl;
import com.evberio.worker.entity.net.PersonDetailsInfo;
import com.evberio.worker.entity.table.WorkerUserBean;
import com.evberio.worker.worker.friend.adapter.GroupGridAdapter;
import com.evberio.worker.worker.friend.view.MyGroupGridView;

import java.util.Iterator;
import java.util.List;

/**
 * 群组设置
 */

public class GroupSetActivity extends SessionActivity implements
        OnClickListener, OnItemClickListener {

	MyGroupGridView memberGrid;
	List<WorkerUserBean> members;
	GroupGridAdapter memberAdapter;
	WorkerUserDao groupDao;
	private RelativeLayout nameLayout;
	private Button deleteButton;
	TextView nameView;
	long chatObjId;
	String groupName;
	boolean isOwner = false;
	private long creatorId;
	GroupApi groupBiz;
	/**
	 * Keeps the grid position of the last member removal sent to the server.
	 */
	int clickedPosition;
	/** 删除成员 */
	private ResponseHandler<Void> callback = new GroupSetRefreshCallback(this, this);
    /** 标题栏 */
    private ActionbarView actionbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_detail_view);
		actionbar = (ActionbarView) findViewById(R.id.group_set_title);
		actionbar.setTitle(R.string.group_goup_detail);
		memberGrid = (MyGroupGridView) findViewById(R.id.group_detail_gv);
		nameLayout = (RelativeLayout) findViewById(R.id.group_name_rl);
		nameView = (TextView) findViewById(R.id.group_name_tv);
		deleteButton = (Button) findViewById(R.id.group_delete_btn);
		chatObjId = getIntent().getLongExtra("EXTRA_CHATOBJID", 0);
		creatorId = getIntent().getLongExtra("EXTRA_CREATEID", 0);
		groupName = getIntent().getStringExtra("EXTRA_GROUPNAME");
		if (!TextUtils.isEmpty(groupName)) {
			nameView.setText(groupName);
		}
		com.evberio.worker.entity.net.LoginInfo ls = LoginSession.loadInfo(this);
		long uid = ls.getUserId();
		// Both ids are compared as longs; ownership controls both the adapter's mode and whether
		// edit mode can be entered.
		if (creatorId == uid) {
			isOwner = true;
		}

		groupDao = new WorkerUserDaoImpl();
		members = groupDao.findByGroupId(chatObjId);
		members = moveCreatorToFront(members);
		memberAdapter = new GroupGridAdapter(this, members, isOwner);
		memberGrid.setAdapter(memberAdapter);
		memberGrid.setOnItemClickListener(this);
		groupBiz = new GroupApiImpl(this);
		nameLayout.setOnClickListener(this);
		deleteButton.setOnClickListener(this);

		// 从服务器获取群成员列表
		long groupMemberTime = GroupPrefs
				.getGroupMemTime(this, chatObjId);
		groupBiz.getGroupInfo(chatObjId, groupMemberTime,
				new GroupMembersCallback(this, this));
	}

	/**
	 * Moves the first entry whose userId equals creatorId to index 0, changing the list in place,
	 * so the list must be modifiable. Example: [A, B, C(creator)] becomes [C, A, B]. With no
	 * match, the list is returned unchanged.
	 */
	final List<WorkerUserBean> moveCreatorToFront(List<WorkerUserBean> list) {
		WorkerUserBean temp = null;
		Iterator<WorkerUserBean> iter = list.iterator();
		while (iter.hasNext()) {
			WorkerUserBean item = iter.next();
			if (creatorId == item.userId) {
				temp = item;
				break;
			}
		}
		if (temp != null) {
			list.remove(temp);
			list.add(0, temp);
		}
		return list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		GroupGridAdapter adatper = memberAdapter;
		Object item = memberGrid.getItemAtPosition(position);
		if (adatper.isEditMode()) {
			// In edit mode, a tap at or beyond getTotalCount() turns edit mode off, and the grid
			// is redrawn.
			if (position >= adatper.getTotalCount()) {
				adatper.setEditMode(!adatper.isEditMode());
				adatper.notifyDataSetChanged();
			} else {
				// Position 0 holds the creator after moveCreatorToFront, so removing it is refused
				// with a toast.
				if (position == 0) {
					ToastUtils.showToast(GroupSetActivity.this,
							R.string.group_delete_owner);
				} else {
					WorkerUserBean friend = (WorkerUserBean) item;
					DialogUtils.showLoading(this, R.string.group_out_ing);
					// The removal is sent with the member's userId as a string, and the shared
					// callback handles the reply while the loading dialog stays up.
					groupBiz.fireMembers(chatObjId, friend.userId + "",
							callback);
					clickedPosition = position;
					adatper.notifyDataSetChanged();
				}
			}
		} else {
			// In normal mode, two cells follow the user cells. With getUserCount() of 3, position
			// 3 opens the add screen and position 4 turns on edit mode, but only for the owner.
			if (position == (adatper.getUserCount() + 1)) {
				if (isOwner) {
					adatper.setEditMode(true);
					adatper.notifyDataSetChanged();
				}
			} else if (position == adatper.getUserCount()) {
				Intent addIntent = new Intent(GroupSetActivity.this,
						GroupCreatActivity.class);
				// The group id is sent as a string, the form GroupCreatActivity parses with
				// Long.parseLong.
				addIntent.putExtra("EXTRA_CHATOBJID",
						String.valueOf(chatObjId));
				startActivityForResult(addIntent, 1000);
			} else if (item != null && item instanceof WorkerUserBean) {
				WorkerUserBean w = (WorkerUserBean) item;
				if (w != null) {
					// 查看详细资料
					Intent intent = new Intent(GroupSetActivity.this,
							PeopleDetailsActivity.class);
					PersonDetailsInfo detailsInfo = new PersonDetailsInfo();
					// The userId is copied only when positive; every other field is copied as it
					// is.
					if (w.userId > 0) {
						detailsInfo.setUserId(w.userId);
					}
					detailsInfo.setAge(w.age);
					detailsInfo.setSignature(w.signature);
					detailsInfo.setGender(w.gender);
					detailsInfo.setHometownName(w.hometownName);
					detailsInfo.setNickname(w.nickName);
					detailsInfo.setHeadThumbUrl(w.thumbHeadUrl);
					detailsInfo.setCompany(w.company);
					detailsInfo.setRemark(w.remark);
					intent.putExtra("detailsInfo", detailsInfo);
					startActivity(intent);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.group_name_rl:
			// 修改组的名字
			ConfirmDialog2 dialog2 = new ConfirmDialog2(this);
			View dialog2View = View.inflate(this, R.layout.dialog_edittext_view,
					null);
			EditText et = (EditText) dialog2View.findViewById(R.id.dialog_edittext);
			if (!TextUtils.isEmpty(groupName)) {
				et.setText(groupName);
				CharSequence text = et.getText();
				// Puts the cursor at the end of the pre-filled name.
				if (text instanceof Spannable) {
					Spannable spanText = (Spannable) text;
					Selection.setSelection(spanText, text.length());
				}
			}
			dialog2.setCustomView(dialog2View);
			dialog2.setTitleText("请输入新的名称");
			// et is handed to the listener so the confirm action can read the typed name.
			dialog2.setOnConfirmListener(new GroupRenameListener(this, et));
			dialog2.setNegativeListener(new DialogDismissListener(this));
			dialog2.show();
			break;
		case R.id.group_delete_btn:
			ConfirmDialog dialog = new ConfirmDialog(this);
			if (isOwner) {
				dialog.setMessage(R.string.group_delete_conf);
			} else {
				dialog.setMessage(R.string.group_quit_conf);
			}
			dialog.setOnConfirmListener(new GroupQuitConfirmListener(this));
			dialog.show();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Ignores requestCode and resultCode and always reloads from the local store, rebuilding
		// the adapter with the creator first.
		List<WorkerUserBean> newMembers = groupDao.findByGroupId(chatObjId);
		newMembers = moveCreatorToFront(newMembers);
		memberAdapter = new GroupGridAdapter(this, newMembers, isOwner);
		memberGrid.setAdapter(memberAdapter);
	}
	
}
