/*
 * Binds nearby-person rows from NearFriendInfo items: avatar, nickname, an age badge styled by
 * gender, distance with elapsed time, signature and an optional hometown line. For hometown, work
 * city and work status it prefers one getter and falls back to the matching name getter, then
 * hands the chosen values to a FriendItemClickListener that opens the person's details. addItems
 * appends further pages to the list and release frees the image loader and the default head
 * bitmap.
 */
package com.evberio.worker.worker.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.TimeUtils;
import com.evberio.common.utils.ViewUtils;
import com.evberio.common.view.LeftImgText;
import com.evberio.common.view.RoundImageView;
import com.evberio.worker.R;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.entity.net.NearFriendInfo;

import java.util.List;

/**
 * 附近的人adapter.
 */
public final class NearFriendAdapter extends BaseAdapter2 {
    
	private ImageQuery imageLoader;
	
	public NearFriendAdapter(Context context, List<NearFriendInfo> people) {
		super(context,people,R.layout.friend_list_item);
        imageLoader = new ImageQuery(this.context);
	}
	
	/**
	 * Decoded once per adapter and shared by every row as the avatar fallback; release recycles
	 * it.
	 */
	private Bitmap defaultHead = BitmapFactory.decodeResource(
			context.getResources(), R.drawable.commu_default_head);
	
	@Override
	public void convert(ViewHolder vh, final Object item) {
		final NearFriendInfo info = (NearFriendInfo) item;
		
		// The loader is rebound to this row's convert view before each bind, and the returned
		// instance replaces the field.
		imageLoader = imageLoader.recycle(vh.getConvertView());
		
		RoundImageView icon = (RoundImageView) vh.getView(R.id.person_head_icon);
		//设置头像(如果有)
		if(!StringUtils2.isEmpty(info.getHeadThumbUrl())){
			imageLoader.id(icon).image(
					info.getHeadThumbUrl(), true,
					ViewUtils.getViewWidth(icon), R.drawable.commu_default_head,
					defaultHead, FileTypes.FILE_TYPES[0]);
		}else{
			imageLoader.id(icon).image(defaultHead);
		}
		vh.setText(R.id.person_name, info.getNickname());//姓名
		LeftImgText tv = (LeftImgText)vh.getView(R.id.person_age);
	    tv.setText(String.valueOf(info.getAge()));//年龄文本
		// Gender 2 gets the female styling; every other value, including 0, gets the male styling.
		if(2 == info.getGender()){
			tv.setBackgroundResource(R.drawable.zp_female_bg);	
			tv.setImageResource(R.drawable.zp_female_icon);	
		}else{
			tv.setBackgroundResource(R.drawable.zp_male_bg);
			tv.setImageResource(R.drawable.zp_male_icon);
		}
		// Distance and time are joined with two spaces; this same string is later passed as
		// beforeTime to the details screen.
		String temp = info.getDistance() + "  "
				+ TimeUtils.formatTime(info.getBeforeTime() + "");
		vh.setText(R.id.person_describe, temp);//距离 时间
		vh.setText(R.id.person_signature, info.getSignature());//个性签名
		
		
		String hometown = null, 
			   workCity = null, 
			   workStatus = null;
		
		// getHometown wins when non-empty, then getHomeTownName; if both are empty the address
		// icon and text are hidden, which also clears rows reused from a person who had one.
		if (TextUtils.isEmpty(info.getHometown())) {
			if (TextUtils.isEmpty(info.getHomeTownName())) {
				setAddressVisible(vh, false);
			} else {
				setAddressVisible(vh, true);
				hometown = info.getHomeTownName();
				vh.setText(R.id.tv_address_friendlist_item, hometown);
			}
		} else {
			setAddressVisible(vh, true);
			hometown = info.getHometown();
			vh.setText(R.id.tv_address_friendlist_item, hometown);
		}

		// Work city and work status follow the same preference but are not shown in the row; they
		// only go to the click listener and stay null when both sources are empty.
		if (TextUtils.isEmpty(info.getWorkCity())) {
			if (!TextUtils.isEmpty(info.getWorkCityName())) {
				workCity = info.getWorkCityName();
			}
		} else {
			workCity = info.getWorkCity();
		}
		if (TextUtils.isEmpty(info.getWorkStatus())) {
			if (!TextUtils.isEmpty(info.getWorkStatusName())) {
				workStatus = info.getWorkStatusName();
			}
		} else {
			workStatus = info.getWorkStatus();
		}
		RelativeLayout item_layout=(RelativeLayout)vh.getView(R.id.rl_friend_item);
		//点击事件
		final String finalHometown = hometown, 
			   finalWorkCity = workCity, 
			   finalWorkStatus = workStatus,
			   beforeTime = temp;
		item_layout.setOnClickListener(new FriendItemClickListener(this, info, finalHometown, finalWorkCity, finalWorkStatus, beforeTime));
		  
 	}
	
	
	/**
	 * 设置家乡地址的显示/隐藏
	 */
	private static void setAddressVisible(ViewHolder vh, boolean visible) {
		if (visible) {
			vh.getView(R.id.friend_home_img).setVisibility(View.VISIBLE);
			vh.getView(R.id.tv_address_friendlist_item).setVisibility(View.VISIBLE);
		} else {
			vh.getView(R.id.friend_home_img).setVisibility(View.GONE);
			vh.getView(R.id.tv_address_friendlist_item).setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * 加载更多数据
	 */
	public final void addItems(List<NearFriendInfo> frieds) {
		// A null or empty page adds nothing, but the list is still refreshed.
		if(null != frieds && frieds.size() > 0){
			data.addAll(frieds);
		}
		notifyDataSetChanged();
	}
	
	/**
	 * 释放资源
	 */
	public final void release(){
		if(null != imageLoader){
			imageLoader.release();
		}
		imageLoader = null;
		if(!defaultHead.isRecycled()){
			defaultHead.recycle();
		}
	}
}
