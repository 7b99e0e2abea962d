/*
 * Binds recent-conversation rows: title with official styling, avatar, last message, formatted
 * time and an unread badge. Rows with session type 200 use a group avatar read from a cached file
 * named after the session id, or a placeholder while GroupAvatarLoader fetches it and
 * AvatarLoadCallback fills it in if the row was not reused. Other rows load headUrl through the
 * shared ImageQuery, falling back to a default or company icon. getTotalUnreadCount sums the
 * unread counts of all loaded conversations.
 */
package com.evberio.worker.worker.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.aquery.AQueryFactory;
import com.evberio.common.aquery.CacheType;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.TimeUtils;
import com.evberio.common.utils.ViewUtils;
import com.evberio.common.view.BadgeView;
import com.evberio.common.view.MessageListAdapter;
import com.evberio.communication.entity.table.MessageRecentBean;
import com.evberio.worker.R;
import com.evberio.worker.biz.task.GroupAvatarLoader;
import com.evberio.worker.common.app.AppConfig;

import java.io.File;

/**
 * 最近联系人列表数据适配器.
 */
public final class MessageRecentAdapter extends MessageListAdapter {
	/** 头像缓存目录 */
	private String headCachePath;
	/** 添加未读个数notify的padding */
	private int padding;
	/** 图片加载器 */
	private ImageQuery imageLoader;
	/** 默认头像 */
	private Bitmap defaultHead;
	
	/**
	 * The default head is decoded once here and passed as the fallback bitmap for every URL
	 * avatar.
	 */
	public MessageRecentAdapter(Context context) {
		super(context);
		this.context = context;
		padding = (int) this.context.getResources().getDimension(
				R.dimen.commu_msg_padding);
		imageLoader = new ImageQuery(context);
		defaultHead = BitmapFactory.decodeResource(
				context.getResources(), R.drawable.commu_default_head);
	}
	
	@Override
	public void bindView(ViewHolder vh, Object item) {
		
		MessageRecentBean msg = (MessageRecentBean) item;
		if (null != msg) {
			int defaultHeadRes = R.drawable.commu_default_head;
			// Conversations from another app id get the company icon as their fallback instead of
			// the personal head.
			if (!AppConfig.APP_ID.equals(msg.appId)) {
				defaultHeadRes = R.drawable.commu_company;
			}
			ImageView icon = (ImageView) vh.getView(R.id.message_icon);
			BadgeView tip = (BadgeView) vh.getCachedView(R.id.message_tip);
			TextView title = (TextView) vh.getView(R.id.message_title);
			title.setText(msg.title);
			//设置是否官方账号
			if (msg.official == 1) {
				vh.getView(R.id.message_official).setVisibility(View.VISIBLE);
				title.setTextColor(context.getResources().getColor(
						R.color.zp_red));
			}else {
				vh.getView(R.id.message_official).setVisibility(View.GONE);
				title.setTextColor(context.getResources().getColor(
						R.color.zp_main_txt));
			}
			// The badge is built once per row view and stored in the holder, so reused rows take
			// the cached one instead of wrapping the view again.
			if(null == tip){
				tip = new BadgeView(context, vh.getView(R.id.message_tip));
				tip.setBadgePosition(6);// 设置位置
				tip.setBadgeMargin(padding, padding);// 设置内边距
				vh.setView(R.id.message_tip, tip);
			}
			
			ImageQuery aq = imageLoader.recycle(vh.getConvertView());
			if(200 == msg.sessionType){
				// The cache directory is looked up once and kept for later rows.
				if(null == headCachePath){
					try{
						headCachePath = AQueryFactory.getInstance(context).getCachePath(
								CacheType.Cache.heads, null);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				String path = headCachePath + "/group_" + msg.sessionId;
				icon.setBackgroundResource(R.drawable.commu_head_bg);
				// The position tag lets AvatarLoadCallback tell whether the row still shows this
				// conversation when the group avatar arrives.
				icon.setTag(vh.getPosition());
				if(new File(path).exists()){
					aq.id(icon).image(BitmapFactory.decodeFile(path));
				}else{
					aq.id(icon).image(R.drawable.zp_group_head);
					GroupAvatarLoader.loadGroupAvatar(msg.sessionId,
							new AvatarLoadCallback(this, icon, vh, aq));
				}
			}else{
				if(StringUtils2.isEmpty(msg.headUrl)){
					aq.id(icon).image(defaultHeadRes);
				}else{
					aq.id(icon).image(msg.headUrl, ViewUtils.getViewWidth(icon), defaultHeadRes, defaultHead, CacheType.Cache.heads);
				}
			}

			try {
				vh.setText(R.id.message_data, msg.earlyMsg);
			} catch (Exception e) {
				e.printStackTrace();
			}

			vh.setText(R.id.message_time,
					TimeUtils.formatTime(msg.updateTime + ""));
			if(msg.unreadNum > 0){
				// Counts above 99 are capped in the text, e.g. 150 shows '99+', 7 shows '7' and 0
				// hides the badge.
				if (msg.unreadNum > 99) {
					tip.setText("99+");
				}else {
					tip.setText(msg.unreadNum + "");
				}
				tip.show();
			}else {
				tip.hide();
			}
		}
	}
	
	
	
	/**
	 * 选中指定位置
	 */
	public void selectPosition(int position){
		setSelectedPosition(position); 
	}
	
	
	/**
	 * 获取总的未读数
	 */
	public int getTotalUnreadCount(){
		int cnt = 0;
		// A null list gives 0.
		if(null != dataList){
			for (int i = 0; i < dataList.size(); i++) {
				cnt += dataList.get(i).unreadNum;
			}
		}
		return cnt;
	}
	
	
}
