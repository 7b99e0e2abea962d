/*
 * Adapter that shows the head images of members picked for a new group. Entries are
 * GroupCreatActivity.SelectedMember values. An entry whose id is "default" is a special cell that
 * keeps the inflated layout's own image instead of a loaded head. Each holder records the id last
 * drawn into it, so getView can tell whether a recycled view last held a default cell.
 */
package com.evberio.worker.worker.friend.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evberio.common.aquery.CacheType;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.ViewUtils;
import com.evberio.common.view.RoundImageView;
import com.evberio.worker.R;
import com.evberio.worker.worker.friend.activity.GroupCreatActivity;

import java.util.ArrayList;

/**
 * 群组创建适配器
 */
public final class GroupCreateAdapter extends BaseAdapter {

	private ArrayList<GroupCreatActivity.SelectedMember> items;
	private Context context;
	private ImageQuery imageLoader;


	public GroupCreateAdapter(Context context, ArrayList<GroupCreatActivity.SelectedMember> data) {
		this.context = context;
		this.items = data;
		imageLoader = new ImageQuery(context);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		GroupCreatActivity.SelectedMember bean = items.get(position);
		HeadViewHolder holder;
		// A default entry gets a fresh view unless the recycled one was also drawn as default,
		// because a member view's image has been replaced by a loaded head.
		if (convertView == null || ("default".equals(bean.id)
				&& !"default".equals(((HeadViewHolder) convertView.getTag()).type))) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.group_create_checked, null);
			holder = new HeadViewHolder();
			holder.headImage = (RoundImageView) convertView.findViewById(R.id.contact_head_img);
			convertView.setTag(holder);
		} else {
			holder = (HeadViewHolder) convertView.getTag();
		}
		//更新头像
		if(!bean.id.equals("default")){
			if (TextUtils.isEmpty(bean.thumbUrl)) {
				holder.headImage.setImageResource(R.drawable.commu_default_head);
			} else { 
				imageLoader.id(holder.headImage)
						.image(bean.thumbUrl, ViewUtils.getViewWidth(holder.headImage), CacheType.Cache.heads);
			}
		}
			
		// Records which kind of entry this view now holds, for the reuse check above.
		holder.type=bean.id;
		return convertView;
	}

	static final class HeadViewHolder {

		RoundImageView headImage;
		String type;
	}

}
