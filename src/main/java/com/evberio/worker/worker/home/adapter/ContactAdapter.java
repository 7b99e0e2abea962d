package com.evberio.worker.worker.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.aquery.CacheType;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.DateUtils;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ViewUtils;
import com.evberio.common.view.BadgeView;
import com.evberio.common.view.RoundImageView;
import com.evberio.worker.R;
import com.evberio.worker.dao.WorkerUserDao;
import com.evberio.worker.dao.WorkerUserDaoImpl;
import com.evberio.worker.entity.table.WorkerUserBean;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 联系人列表适配器
 */
public final class ContactAdapter extends BaseAdapter2 implements SectionIndexer {
	/**
	 * Holds entry-row positions whose badge is shown; setTipDismissed only ever adds or removes
	 * position 0.
	 */
	private Set<Integer> dismissedTips = new HashSet<>();	// 记录入口位置的提醒标记状态
	private Date nowDate = new Date();
	private Date updateDate = new Date();
	/**
	 * These initialisers run after super(context, ...) returns, so they see the context field set
	 * up by the base class.
	 */
	private ImageQuery imageLoader = new ImageQuery(context);
	private Bitmap defaultHead = BitmapFactory.decodeResource(context.getResources(), R.drawable.commu_default_head);
	WorkerUserDao readStore = new WorkerUserDaoImpl();
	ContactItemListener listener;
	/** The contacts shown after the three fixed entry rows; null until setContacts. */
	private List<WorkerUserBean> contacts;

	public ContactAdapter(Context context) {
		super(context, R.layout.home_contact_item_view);
	}

	/**
	 * 设置数据源
	 * @param contacts 新的数据源
	 */
	public final void setContacts(List<WorkerUserBean> contacts) {
		this.contacts = contacts;
		notifyDataSetChanged();
	}

	/**
	 * 获取Item个数
	 */
	@Override
	public final int getCount() {
		// Three fixed entry rows (new friends, group chat, staff) come before the contacts; with
		// no contacts the count stays 3.
		return contacts != null ? 3 + contacts.size() : 3;
	}

	/**
	 * 获取Item对象
	 */
	@Override
	public final Object getItem(int position) {
		return getContact(position);
	}

	/**
	 * 获取联系人
	 */
	public final WorkerUserBean getContact(int position) {
		// Maps adapter position to list index, e.g. position 5 gives contacts.get(2); positions 0
		// to 2 or a null list give null.
		return contacts != null && position >= 3 ? contacts.get(position-3) : null;
	}

	@Override
	public final void convert(ViewHolder holder, Object item) {
		// The loader returned by withView replaces the field, so the target() calls below go
		// through the loader bound to this row.
		imageLoader = imageLoader.recycle(holder.getConvertView());
		final int position = holder.getPosition();
		// Rows are recycled, so each branch sets every shared view's visibility rather than
		// relying on the previous state.
		if (position < 3) {
			holder.getView(R.id.contact_spell_key).setVisibility(View.GONE);
			holder.getView(R.id.contact_friend_layout).setVisibility(View.GONE);
			holder.getView(R.id.contact_opt).setVisibility(View.VISIBLE);
			// The badge is created once per holder and cached under opt_tip, so recycled rows
			// reuse it instead of wrapping the view again.
			BadgeView badge = (BadgeView) holder.getCachedView(R.id.opt_tip);
			if (badge == null) {
				badge = new BadgeView(context, holder.getView(R.id.opt_tip));
				badge.setBadgeSize(9);
				badge.setBadgePosition(7);
				holder.setView(R.id.opt_tip, badge);
			}
			if (dismissedTips.contains(position)) {
				badge.show();
			} else{
				badge.hide();
			}
			switch (position) {
				case 0:
					holder.getView(R.id.line_white1).setVisibility(View.VISIBLE);
					holder.setText(R.id.opt_name, context.getString(R.string.home_contact_newfriend));
					holder.setImageResource(R.id.opt_icon, R.drawable.contact_friend_02);
					break;

				case 1:
					holder.setText(R.id.opt_name, context.getString(R.string.home_contact_groupchat));
					holder.setImageResource(R.id.opt_icon, R.drawable.contact_group_02);
					break;

				case 2:
					holder.setText(R.id.opt_name, context.getString(R.string.home_contact_staff));
					holder.setImageResource(R.id.opt_icon, R.drawable.contact_staff_03);
					break;
			}
		} else {
			holder.getView(R.id.contact_spell_key).setVisibility(View.VISIBLE);
			holder.getView(R.id.contact_friend_layout).setVisibility(View.VISIBLE);
			holder.getView(R.id.contact_opt).setVisibility(View.GONE);
			holder.getView(R.id.contact_short_line2).setVisibility(View.VISIBLE);

			WorkerUserBean contact = getContact(position);
			if (contact != null) {
				String remark = contact.remark;
				String name = contact.nickName;
				holder.setText(R.id.contact_friend_name_txt,StringUtils2.isEmpty(remark) ? name : remark);
				RoundImageView avatarView = (RoundImageView) holder.getView(R.id.contact_friend_img);
				if (!StringUtils2.isEmpty(contact.thumbHeadUrl)) {
					if (!ImageQuery.shouldDelay(position, holder.getConvertView(), holder.getParentView(), contact.thumbHeadUrl)) {
						imageLoader.id(avatarView).image(contact.thumbHeadUrl, ViewUtils.getViewWidth(avatarView),
								R.drawable.commu_default_head, defaultHead, CacheType.Cache.heads);
					} else {
						((ImageQuery) imageLoader.id(avatarView)).image(defaultHead);
					}

				} else {
					((ImageQuery) imageLoader.id(avatarView)).image(defaultHead);
				}
				char preSpell;
				WorkerUserBean contactBefore = getContact(position - 1);
				// Initial of the row above, or ' ' when there is none (position 3 sits under an
				// entry row), so the first contact never matches. An empty spellName counts as
				// '#'.
				preSpell = contactBefore != null ? StringUtils2.isEmpty(contactBefore.spellName) ? "#".charAt(0) : contactBefore.spellName.toLowerCase(Locale.getDefault()).charAt(0) : ' ';
				TextView tsectionName = (TextView) holder.getView(R.id.contact_spell_key);
				char spellChar = StringUtils2.isEmpty(contact.spellName) ? ((String)"#").charAt(0) : contact.spellName.toLowerCase(Locale.getDefault()).charAt(0);
				// Only a single Latin letter can start a new header; initials are lower-cased
				// first so "Li" and "lu" share the header L.
				if (Pattern.compile("^[A-Za-z]+$").matcher(String.valueOf(spellChar)).matches()) {
					if (spellChar != preSpell) {
						// Subtracting 32 turns an ASCII lower-case letter into upper case: 'l'
						// (108) becomes 'L' (76).
						tsectionName.setText(String.valueOf("#".charAt(0) != spellChar ? (char) (spellChar - 32) : spellChar));
						tsectionName.setVisibility(View.VISIBLE);
						holder.getView(R.id.contact_short_line2).setVisibility(View.GONE);
					} else {
						tsectionName.setVisibility(View.GONE);
						holder.getView(R.id.contact_short_line2).setVisibility(View.VISIBLE);
					}
				} else {
					// Non-letter initials get a "#" header only on the first contact row.
					if (position == 3) {
						tsectionName.setText("#");
						tsectionName.setVisibility(View.VISIBLE);
						holder.getView(R.id.contact_short_line2).setVisibility(View.VISIBLE);
					} else {
						tsectionName.setVisibility(View.GONE);
						holder.getView(R.id.contact_short_line2).setVisibility(View.VISIBLE);
					}
				}
				// The first contact row never shows the short divider, whatever the header logic
				// above set.
				if(3 == position){
					holder.getView(R.id.contact_short_line2).setVisibility(View.GONE);
				}
				View unread = holder.getView(R.id.contact_friend_point);
				long nowMillis = System.currentTimeMillis();
				long updateMillis = contact.updateTime;
				// An unread contact updated on an earlier day is marked read in the store and in
				// memory without showing the dot; a same-day one shows the dot.
				if (contact.read == 0) {
					nowDate.setTime(nowMillis);
					updateDate.setTime(updateMillis);
					long dayAgo = DateUtils.daysBetween(updateDate, nowDate);
					if (dayAgo > 0) {
						readStore.markRead(contact.userId);
						contact.read = 1;
					} else {
						unread.setVisibility(View.VISIBLE);
					}
				} else {
					unread.setVisibility(View.GONE);
				}
			}
		}
		// The click handler is attached only when a listener was set before this row was bound.
		if (listener != null) {
			holder.getView(R.id.list_item_layout).setOnClickListener(new ContactClickListener(this, position, holder));
		}
	}

	@Override
	public final Object[] getSections() {
		return null;
	}

	/**
	 * 根据首字获取String首字符所在位置
	 * @param sectionIndex 要定位的首字字母
	 */
	@Override
	public final int getPositionForSection(int sectionIndex) {
		// The index returned is into contacts, which is 3 less than the adapter position; -1 when
		// no initial matches.
		for (int i = 0; i < contacts.size(); i++) {
			String sortStr = contacts.get(i).spellName;
			if (sortStr != null) {
				char firstChar = sortStr.charAt(0);
				// 97 is 'a'; lower-case initials are upper-cased so they compare with sectionIndex
				// as a character code.
				firstChar = firstChar >= 97 ? (char)(firstChar - 32) : firstChar;
				if (firstChar == sectionIndex) {
					return i;
				}
			}
		}
		return -1;
	}

	@Override
	public final int getSectionForPosition(int position) {
		return 0;
	}

	/**
	 * 设置新朋友提醒是否显示
	 * @param show 是否显示
	 */
	public final void setTipDismissed(boolean show) {
		// false adds position 0 and true removes it; the list is redrawn either way.
		if (!show) {
			dismissedTips.add(0);
		} else {
			dismissedTips.remove(0);
		}
		notifyDataSetChanged();
	}

	/**
	 * 设置Item点击事件
	 * @param listener 事件监听器
	 */
	public final void setOnItemClickListener(ContactItemListener listener) {
		this.listener = listener;
	}

	/**
	 * Item监听器
	 */
	public interface ContactItemListener {
		void onItemClick(int position);
	}
}
