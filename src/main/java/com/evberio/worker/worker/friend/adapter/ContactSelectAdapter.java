/*
 * List adapter for picking contacts, with a letter header wherever a row's first spelling letter
 * differs from the row above. Rows come from a list of WorkerUserBean. checkedMap holds each
 * contact's check state keyed by id. selectedIds in multi mode, or selectedUserId in single mode,
 * mark contacts that are drawn checked and locked. getPositionForSection maps an upper-case letter
 * to the first row whose spell name starts with it.
 */
package com.evberio.worker.worker.friend.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.evberio.common.aquery.CacheType;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ViewUtils;
import com.evberio.worker.R;
import com.evberio.worker.entity.table.WorkerUserBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 选择联系人列表适配器
 */
public final class ContactSelectAdapter extends BaseAdapter implements SectionIndexer {
	
	private List<WorkerUserBean> users;
	private LayoutInflater inflater;
    private Bitmap defaultHead;
    private ImageQuery imageLoader;
    /**
     * Filled with false for every user at construction. It is public and mutable, and getView
     * reads it for rows that are not locked.
     */
    public Map<Integer,Boolean> checkedMap;
	/**
	 * Read only outside single mode; contacts in it are drawn checked and disabled. setSelectedIds
	 * replaces the whole list.
	 */
	public List<Long> selectedIds;
	/**
	 * Compared with each row's userId only when single mode is on. setSelectedUserId redraws the
	 * list after changing it.
	 */
	private long selectedUserId;
	//单选模式
	private boolean singleMode=false;

	 
	public ContactSelectAdapter(Context context, List<WorkerUserBean> data) {
		this.users = data;
		if (context != null)
			inflater = LayoutInflater.from(context);
		// Decoded once and reused as the placeholder head for every row.
		defaultHead = BitmapFactory.decodeResource(context.getResources(), R.drawable.commu_default_head);
		imageLoader = new ImageQuery(context);
		checkedMap=new HashMap<Integer, Boolean>();
		selectedIds=new ArrayList<Long>();
		fillCheckedMap();
	}
	
	/**
	 * 启用单选模式
	 */
	public final void enableSingleMode(){
		singleMode=true;
	}
	/**
	 * 填充初始化checkMap;
	 */
	private void fillCheckedMap(){
		for(WorkerUserBean user:users){
			// Keys are user ids turned into int through their string form, and each starts
			// unchecked.
			checkedMap.put(Integer.parseInt(""+user.id), false);
		}
	}
	public final void setSelectedIds(List<Long> selectedIds) {
		this.selectedIds = selectedIds;
	}
	/**
	 * 
	 * @return the checkedMap
	 */
	public final Map<Integer, Boolean> getCheckedMap() {
		return checkedMap;
	}
	
	/**
	 * 设置单选选中项
	 */
	public final void setSelectedUserId(long selectedUserId){
		this.selectedUserId=selectedUserId;
		notifyDataSetChanged();
	}
	@Override
	public final int getCount() {
		return users != null ? users.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return getUser(position);
	}
	
	public final WorkerUserBean getUser(int position){
		WorkerUserBean user = null;
		// Negative positions return null, which getView relies on when it asks for the row above
		// the first one.
		if(position >= 0)
			user = users.get(position);
		return user;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position,  View convertView, ViewGroup parent) {
		ContactViewHolder holder = null;
		// A recycled row is reused only when it is a RelativeLayout carrying a holder; otherwise a
		// new row is inflated and tagged.
		if (convertView != null && convertView instanceof RelativeLayout) {
			holder =(ContactViewHolder) convertView.getTag();
		} else {
			holder = new ContactViewHolder();
			convertView = inflater.inflate(R.layout.group_create_item, null);
			holder.letterView = (TextView) convertView.findViewById(R.id.contact_letter);
			holder.nameView = (TextView) convertView.findViewById(R.id.contact_userName);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.contact_select_cb);
			holder.iconView = (ImageView) convertView.findViewById(R.id.contact_userIcon);
			convertView.setTag(holder);
		}
		WorkerUserBean user = users.get(position);
		//设置标题
		if(!StringUtils2.isEmpty(user.remark))
			holder.nameView.setText(user.remark);
		else
			holder.nameView.setText(user.nickName);
		//更新头像
		if (!TextUtils.isEmpty(user.thumbHeadUrl)) {
            // When ImageQuery.shouldDelay says to hold off, the default head is shown instead of
            // loading the URL now.
            if (ImageQuery.shouldDelay(position, convertView, parent, user.thumbHeadUrl)) {
                imageLoader.id(holder.iconView).image(defaultHead);
            } else {
                imageLoader.id(holder.iconView)
                        .image(user.thumbHeadUrl, ViewUtils.getViewWidth(holder.iconView), R.drawable.commu_default_head,
                                defaultHead, CacheType.Cache.heads);
            }
        } else {
            imageLoader.id(holder.iconView).image(defaultHead);
        }
		// Locked rows are those already in selectedIds in multi mode, or the one matching
		// selectedUserId in single mode. They show checked and cannot be toggled. Other rows take
		// their state from checkedMap.
		if((!singleMode&&selectedIds.size() > 0&&selectedIds.contains(user.userId))||(singleMode&&selectedUserId==user.userId)){
			holder.checkBox.setChecked(true);
			holder.checkBox.setEnabled(false);
		}else{
			holder.checkBox.setChecked(checkedMap.get(users.get(position).id));
			holder.checkBox.setEnabled(true);
		}
		
		// 首字母与上一项不同时显示分组字母
		WorkerUserBean preUser  = getUser(position - 1);
		// A space stands for "no previous row", so the first row normally shows its header.
		char preCode =' ';
		if(null != preUser)
			preCode = StringUtils2.isEmpty(preUser.spellName) ? "#".charAt(0) : preUser.spellName.toLowerCase(Locale.getDefault()).charAt(0); 
		TextView view = holder.letterView;
		// An empty spell name files the row under '#'; otherwise the lower-cased first char is
		// used.
		char code = StringUtils2.isEmpty(user.spellName) ? "#".charAt(0) : user.spellName.toLowerCase(Locale.getDefault()).charAt(0); 
		if(code != preCode) {
			// Subtracting 32 turns an ASCII lower-case letter into upper case, for example 'b'
			// (98) becomes 'B' (66). '#' is shown as is.
			view.setText(String.valueOf("#".charAt(0) == code ? code : (char)(code  - 32)));
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
		}
		
		return convertView;
	}

	final class ContactViewHolder {
		TextView letterView;
		TextView nameView;
		ImageView iconView;
		CheckBox checkBox;

	}

	@Override
	public final Object[] getSections() {
		// No section objects are offered.
		return null;
	}

	@Override
	public final int getPositionForSection(int section) {

		// Scans from the top for the first row whose spell name starts with the section char.
		// Chars of code 97 and above are upper-cased by subtracting 32, so section 'C' (67)
		// matches "cheng".
		for (int i = 0; i < users.size(); i++) {
			String l = users.get(i).spellName;
			if (l != null) {
				int firstChar = l.charAt(0);
				if (firstChar >= 97)
					firstChar -= 32;
				if (firstChar == section) {
					return i;
				}
			}
		}
		// Returns -1 when no row starts with that letter.
		return -1;
	}

	@Override
	public final int getSectionForPosition(int position) {
		// Always section 0; positions are not mapped back to letters.
		return 0;
	}
	
	

}
