/*
 * List adapter for chat messages that binds each message to a row showing the sender's nickname,
 * avatar and verified badge, plus an interview card for interview messages. Senders are looked up
 * first in an in-memory list and then through WorkerUserDao, and each user found is cached for
 * later rows. A time header appears on the first row and wherever a message follows the previous
 * one by five minutes or more. Avatar and card taps are forwarded through UserHeadClickListener
 * and MessageDeleteListener to the OnChatActionListener set by setOnChatActionListener.
 */
package com.evberio.worker.worker.chat.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.aquery.CacheType;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.TimeUtils;
import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.worker.R;
import com.evberio.worker.dao.WorkerUserDao;
import com.evberio.worker.dao.WorkerUserDaoImpl;
import com.evberio.worker.entity.table.WorkerUserBean;
import com.evberio.worker.worker.chat.view.InterviewMsgView;

import java.util.ArrayList;
import java.util.List;

public final class ChatMessageAdapter extends BaseAdapter2 {


	public interface OnChatActionListener {
		//用户头像点击事件
		public void onUserHeadClicked(WorkerUserBean user);
		
		public void onMessageClicked(ChatMessageBean message);
	}
	
	/**
	 * Senders already fetched from userSource, searched linearly by userId in convert; entries are
	 * added here but never removed.
	 */
	private List<WorkerUserBean> users;
	
	private ImageQuery imageLoader;
	
	private Bitmap defaultHead;
	
	private WorkerUserDao userSource;
	
	OnChatActionListener listener;
	
	public ChatMessageAdapter(Context context) {
		super(context, R.layout.commu_notice_item_view);
		this.users = new ArrayList<WorkerUserBean>();
		this.userSource = new WorkerUserDaoImpl();
		
		imageLoader = new ImageQuery(context);
		defaultHead = BitmapFactory.decodeResource(context.getResources(), R.drawable.zp_company);
	}
	
	public final void prependMessages(List<ChatMessageBean> messages) {
		// The whole batch goes to index 0 in its own order, so it sits above every existing row.
		data.addAll(0, messages);
		notifyDataSetChanged();
	}
	
	public final void appendMessage(ChatMessageBean message) {
		data.add(message);
		notifyDataSetChanged();
	}
	
	public final void removeMessage(ChatMessageBean message) {
		
		if (message != null) {
			
			// Matches by packetId and removes only the first match; a message that is not in the
			// list leaves data unchanged.
			for (int i = 0; i < data.size(); i++) {
				
				ChatMessageBean bean = (ChatMessageBean) data.get(i);
				if (message.packetId.equals(bean.packetId)) {
					data.remove(i);
					notifyDataSetChanged();
					return;
				}
			}
		}
	}
	
	public final void setOnChatActionListener(OnChatActionListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void convert(ViewHolder viewHolder, Object item) {
		
		ChatMessageBean message = (ChatMessageBean) item;
		if (message != null) {
			
			long userId = message.from;
			WorkerUserBean user = null;
			
			if (!users.isEmpty()) {
				
				for (WorkerUserBean bean : users) {
					
					if (userId == bean.userId) {
						user = bean;
						break;
					}
				}
			}
			
			// The DAO is queried only on a cache miss; a sender it cannot find is not cached, so
			// that sender is queried again on every bind.
			if (user == null) {
				user = this.userSource.findById(userId);
				// 仅缓存查到的用户，避免列表中出现 null
				if (user != null) {
					users.add(user);
				}
			}
			if (user == null) {
				// Rows are recycled, so every view a known user would set is reset here; otherwise
				// a stale name, avatar, badge or card from an earlier row would show.
				viewHolder.setText(R.id.commu_from_username, "");
				viewHolder.getView(R.id.commu_time_tip).setVisibility(View.GONE);
				ImageQuery emptyQuery = imageLoader.recycle(viewHolder.getConvertView());
				emptyQuery.id(viewHolder.getView(R.id.commu_user_head_from)).image(R.drawable.zp_company);
				viewHolder.getView(R.id.commu_user_head_from).setOnClickListener(null);
				emptyQuery.id(viewHolder.getView(R.id.commu_user_vip_img)).visibility(View.GONE);
				viewHolder.getView(R.id.commu_interview).setVisibility(View.GONE);
				return;
			}
			
			viewHolder.setText(R.id.commu_from_username, user.nickName);
			
			TextView timeTip = (TextView) viewHolder.getView(R.id.commu_time_tip);
			boolean showUserTip = false;
			int position = viewHolder.getPosition();
			
			// e.g. sendTime values of 1,000,000 and 1,300,000 ms differ by exactly 300,000, so the
			// second row gets a header; 1,299,999 would not.
			if (position == 0) {
				showUserTip = true;
			} else {
				
				ChatMessageBean prevMessage = (ChatMessageBean) getItem(position - 1);
				ChatMessageBean currentMessage = (ChatMessageBean) getItem(position);
				
				if (prevMessage != null && currentMessage != null) {
					long timeCha = currentMessage.sendTime - prevMessage.sendTime;
					if (timeCha >= 300 * 1000L) {
						showUserTip = true;
					}
				}
			}
			
			if (showUserTip) {
				timeTip.setText(TimeUtils.formatTime(String.valueOf(message.sendTime)));
				timeTip.setVisibility(View.VISIBLE);
			} else {
				timeTip.setVisibility(View.GONE);
			}
			
			// recycle binds the query to this convert view; when shouldDelay returns true, the
			// default head bitmap is shown instead of loading the URL.
			ImageQuery aQuery = imageLoader.recycle(viewHolder.getConvertView());
			String userThumbUrl = user.thumbHeadUrl;
			if (!StringUtils2.isEmpty(userThumbUrl)) {
				
				boolean cancel = ImageQuery.shouldDelay(position, viewHolder.getConvertView(), viewHolder.getParentView(), userThumbUrl);
				if (!cancel) {
					aQuery.id(viewHolder.getView(R.id.commu_user_head_from)).image(userThumbUrl, 150, R.drawable.zp_company, defaultHead, CacheType.Cache.heads);
				} else {
					aQuery.id(viewHolder.getView(R.id.commu_user_head_from)).image(defaultHead);
				}
			} else {
				aQuery.id(viewHolder.getView(R.id.commu_user_head_from)).image(R.drawable.zp_company);
			}
			// A new listener captures this row's user, so a recycled view reports the user
			// currently bound to it.
			viewHolder.getView(R.id.commu_user_head_from).setOnClickListener(new UserHeadClickListener(this, user));
			if (user.authenticated == 1) {
				aQuery.id(viewHolder.getView(R.id.commu_user_vip_img)).visibility(View.VISIBLE);
			} else {
				aQuery.id(viewHolder.getView(R.id.commu_user_vip_img)).visibility(View.GONE);
			}
			
			ChatMessageBean.MessageType messageType = ChatMessageBean.MessageType.fromInt(message.type);
			InterviewMsgView interviewView;
			// Only the interview type is handled; other types leave the card view untouched.
			switch (messageType) {
			case interview:
				
				interviewView = (InterviewMsgView) viewHolder.getView(R.id.commu_interview);
				interviewView.setVisibility(View.VISIBLE);
				interviewView.bindData(message.msgData);
				String imgUrl  = interviewView.getImgUrl();
				if (!StringUtils2.isEmpty(imgUrl)) {
					
					boolean result = ImageQuery.shouldDelay(position, viewHolder.getConvertView(), viewHolder.getParentView(), imgUrl);
					if (!result) {
						// Card images are cached in the images cache, in a per-user sub-cache
						// keyed by the sender's userId.
						aQuery.id(interviewView.getImage()).image(imgUrl, true, 150, interviewView.getDeafaultImage(), null, CacheType.Cache.images, CacheType.SubCache.users, String.valueOf(user.userId));
					} else {
						aQuery.id(interviewView.getImage()).clear();
					}
				} else {
					aQuery.id(interviewView.getImage()).image(interviewView.getDeafaultImage());
				}
				interviewView.setBackgroundResource(R.drawable.commu_chatfrom_bg);
				// The card's delete action is routed to onMessageClicked with this message.
				interviewView.setOnHandleView(new MessageDeleteListener(this, message));
				break;
			default:
				break;
			}
		}
		return;
	}
}
