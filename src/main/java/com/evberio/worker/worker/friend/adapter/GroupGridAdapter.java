/*
 * Grid adapter for a group's members that pads the data so the grid ends on full rows. At
 * construction it appends to the caller's list a button cell at index userCount, an optional
 * second one at userCount+1, and then placeholder beans up to rowCount cells. Button and
 * placeholder beans carry a drawable id in userId. getView draws members with head and name, draws
 * button cells with their drawable, and hides placeholders; edit mode adds delete badges.
 * removeUser keeps the padding in step as members leave.
 */
package com.evberio.worker.worker.friend.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberio.common.aquery.CacheType;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ViewUtils;
import com.evberio.common.view.RoundImageView;
import com.evberio.worker.R;
import com.evberio.worker.entity.table.WorkerUserBean;

import java.util.List;

/**
 * 联系人 群组名单适配器
 */
public final class GroupGridAdapter extends BaseAdapter {

	private List<WorkerUserBean> users;
	private LayoutInflater inflater;
	private int userCount; // 群组人数
	private boolean editMode = false;
	/**
	 * Set to userCount + 1 only when the add button is shown, and computeRowCount reads it only in
	 * that case.
	 */
	private int memberCount; // 真实群成员数量
	private int columns =4;// 每行列数
	private boolean showAddButton = false;// 显示加号菜单
	private ImageQuery imageLoader;
	/**
	 * Always a multiple of columns. removeUser compares it with a fresh computeRowCount to see
	 * whether a row disappeared.
	 */
	private int rowCount;// 显示的格子总数

	public GroupGridAdapter(Context context, List<WorkerUserBean> data, boolean showAddButton) {

		this.users = data;
		// Taken before initItems appends extra cells, so it counts only real members.
		userCount = data.size();
		this.showAddButton = showAddButton;
		initItems();
		if (context != null)
			inflater = LayoutInflater.from(context);
		imageLoader = new ImageQuery(context);
	}

	private void addPlaceholder() {
		// 占位符
		WorkerUserBean placeHolder = new WorkerUserBean();
		// A placeholder stores a drawable id in userId. It sits past the button cells, so getView
		// hides it.
		placeHolder.userId = R.drawable.group_grid_empty_nonedit;
		users.add(placeHolder);
	}

	private int computeRowCount() {
		int t;
		// Rounds up to whole rows while always leaving room for at least one more cell. With 4
		// columns, 3 members give 4 cells and 4 members give 8. In add mode memberCount already
		// counts the add cell, so 3 members give memberCount 4 and 8 cells.
		if (showAddButton)
			t = columns * ((memberCount + columns) / columns);// 加上一个加号
		else
			// 并且满几行就不产生新行
			t = columns * ((userCount + columns) / columns);
		return t;

	}

	private void initItems() {
		// Computed before memberCount is set, so in add-button mode it is computed again below.
		rowCount = computeRowCount();// 获取显示的格子总数
		// 添加减号菜单
		WorkerUserBean delete= new WorkerUserBean();
		delete.userId=R.drawable.group_grid_edit_nonedit;
		users.add(delete);
		if (showAddButton) {
			// 添加加号菜单
			WorkerUserBean add= new WorkerUserBean();
			add.userId=R.drawable.group_grid_empty_nonedit;
			users.add(add);
			memberCount = userCount + 1;
			rowCount = computeRowCount();// 重新计算显示的格子总数
		}
		// 不满的格子用占位符补满
		for (int usr = users.size(); usr < rowCount; usr++)
			addPlaceholder();
	}

	public final int getUserCount() {
		return userCount;
	}

	public final void removeUser(int position){
		users.remove(position);

		// Both counts drop together with the removed entry, so computeRowCount sees the new size.
		userCount--;
		memberCount--;
		int current=computeRowCount();
		// Same cell count, so one placeholder replaces the removed member. For example, 5 members
		// in 8 cells drop to 4 members, still 8 cells.
		if(rowCount==current){
			addPlaceholder();
		}else
		{
			// One row fewer. The list already lost one item, so columns - 1 more are cut from the
			// end. For example, 4 members in 8 cells drop to 3, and the list goes from 7 to 4
			// items.
			int p=users.size()-1;
			for(int i=0;p>=0&&i<columns-1;i++,p--)
				users.remove(p);
		}
		rowCount=current;
		notifyDataSetChanged();
	}
	
	/**
	 * Returns the same member count as getUserCount.
	 */
	public final int getTotalCount() {
		return userCount;
	}

	public final boolean isEditMode() {
		return editMode;
	}

	public final void setEditMode(boolean editView) {
		// Does not redraw the grid by itself.
		this.editMode = editView;
	}

	@Override
	public final int getCount() {
		return users != null ? users.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		GroupGridViewHolder holder;
		if (convertView != null) {
			holder = (GroupGridViewHolder) convertView.getTag();
		} else {
			holder = new GroupGridViewHolder();
			convertView = inflater.inflate(R.layout.group_grid_item, null);
			holder.label = (TextView) convertView.findViewById(R.id.grid_item_label);
			holder.avatar = (RoundImageView) convertView.findViewById(R.id.grid_item_round_img);
			holder.deleteView = (View) convertView.findViewById(R.id.grid_delete_ll);
			holder.badgeView = (ImageView) convertView.findViewById(R.id.grid_item_renc_img);
			convertView.setTag(holder);
		}
		WorkerUserBean user = users.get(position);
		// The cells right after the members are the button cells, and each draws the drawable id
		// kept in its userId.
		if (position == userCount || (showAddButton && (position == userCount + 1))) {
			holder.badgeView.setImageResource((int) user.userId);
			holder.badgeView.setVisibility(View.VISIBLE);

			holder.avatar.setVisibility(View.GONE);
		} else {// 填充联系人
			holder.avatar.setVisibility(View.VISIBLE);
			holder.badgeView.setVisibility(View.GONE);
			if (TextUtils.isEmpty(user.thumbHeadUrl)) {
				holder.avatar.setImageResource(R.drawable.commu_default_head);
			} else {
				// When ImageQuery.shouldDelay says to hold off, the avatar is cleared rather than
				// loaded now.
				if (ImageQuery.shouldDelay(position, convertView, parent, user.thumbHeadUrl))
		                imageLoader.id(holder.avatar).clear();
		            else
		            	imageLoader.id(holder.avatar).image(user.thumbHeadUrl, ViewUtils.getViewWidth(holder.avatar),
		            			 CacheType.Cache.heads);
			}
			holder.label.setVisibility(View.VISIBLE);
			if(!StringUtils2.isEmpty(user.remark))
				holder.label.setText(user.remark);
			else
				holder.label.setText(user.nickName);
		}

		// Covers members and button cells; every index past them is a placeholder.
		if ((position <= userCount && !showAddButton) || (position <= (userCount + 1) && showAddButton)) {
			if (editMode) {
				// The first cell gets no delete badge in edit mode.
				if (position != 0) {
					// 减号和加号菜单不显示删除按钮
					holder.deleteView.setVisibility(View.VISIBLE);
					// Button cells are matched by the drawable id stored in userId and are blanked
					// in edit mode.
					if ((user.userId == R.drawable.group_grid_edit_nonedit) || (user.userId == R.drawable.group_grid_empty_nonedit)) {
						holder.avatar.setVisibility(View.INVISIBLE);
						holder.label.setVisibility(View.INVISIBLE);
						holder.badgeView.setVisibility(View.GONE);
						holder.deleteView.setVisibility(View.INVISIBLE);
					}
				}
			} else {
				// 非编辑模式
				holder.deleteView.setVisibility(View.INVISIBLE);
				convertView.setVisibility(View.VISIBLE);
			}
		} else {// 超出成员范围的占位格子全部隐藏
			holder.deleteView.setVisibility(View.INVISIBLE);
			holder.avatar.setVisibility(View.INVISIBLE);
			holder.label.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	final class GroupGridViewHolder {

		TextView label;
		RoundImageView avatar;
		ImageView badgeView;
		View deleteView;
	}
}
