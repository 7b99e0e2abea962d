/*
 * List adapter for groups that shows each group's avatar and name. An avatar cached as a file
 * named after the group's mucId is shown directly. Otherwise the default group head is shown and
 * GroupAvatarLoader is asked for one. BitmapCallback then applies the result only if the row still
 * shows the same position.
 */
package com.evberio.worker.worker.friend.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.aquery.AQueryFactory;
import com.evberio.common.aquery.CacheType;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.StringUtils2;
import com.evberio.communication.entity.table.GroupBean;
import com.evberio.worker.R;
import com.evberio.worker.biz.task.GroupAvatarLoader;

import java.io.File;
import java.util.List;

/**
 * 群组列表
 */
public final class GroupListAdapter extends BaseAdapter2 {
	private ImageQuery imageLoader;
	private String cacheDir;

	
	@Override
	public final void convert(ViewHolder helper, Object object) {
		GroupBean bean = (GroupBean) object;
		ImageView titleImage = helper.getView(R.id.group_title_img);
		TextView titleName = helper.getView(R.id.group_title_name);
		//头像re赋值
		String path = cacheDir+ "/group_" + bean.mucId;
		File file = new File(path);
		// This position tag is what BitmapCallback checks before applying a late bitmap.
		titleImage.setTag(Integer.valueOf(helper.getPosition()));
		
		ImageQuery loader=imageLoader
                .recycle(helper.getConvertView()) ;
		if (file.exists()) {
			loader.id(titleImage).image(
					file, true, 0, null);
		}else{
			// The default head stays in place until the loader's callback supplies a bitmap.
			loader.id(titleImage).image(R.drawable.zp_group_head);
			BitmapCallback callback=new BitmapCallback(this, titleImage, helper, loader);
			GroupAvatarLoader.loadGroupAvatar(bean.mucId,callback);
		}
		if(!StringUtils2.isEmpty(bean.mucName))
			titleName.setText(bean.mucName);
		else 
			titleName.setText(bean.mucTempName);
	}

	public GroupListAdapter(Context context, List<GroupBean> list) {
		super(context, list, R.layout.group_list_item);
		imageLoader = new ImageQuery(context);
		try {
			 // A failure here is only printed, which leaves cacheDir null.
			 this.cacheDir = AQueryFactory.getInstance(this.context).getCachePath(CacheType.Cache.heads, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void setItems(List<GroupBean> list ){
		// Replaces the backing list by reference and redraws.
		this.data = list;
		notifyDataSetChanged();
	}
	
	
	public final GroupBean getBean(int position) {
		return (GroupBean) data.get(position);
	}

}
