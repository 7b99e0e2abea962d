/*
 * Backs a chat list with one ordered list of messages, index 0 the oldest. appendMessage and
 * prependMessages add to it, while delete and updateMessage find an entry by packet id; each
 * change calls notifyDataSetChanged. getView picks one of three row kinds from the message type
 * and sender. It shows a time line when messages are far apart, then fills the avatar, a freshly
 * built content view and, on the user's own rows, the send state. Clicks are passed to listeners
 * set through the three setters; each may be null and is then skipped.
 */
package com.evberio.communication.communication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.SpannableUtils;
import com.evberio.common.utils.TimeUtils;
import com.evberio.communication.R;
import com.evberio.communication.biz.dao.ChatUserDao;
import com.evberio.communication.biz.manager.BizManager;
import com.evberio.communication.common.message.MessageSummary;
import com.evberio.communication.communication.view.MessageView;
import com.evberio.communication.communication.view.PictureMsgView;
import com.evberio.communication.communication.view.PositionMsgView;
import com.evberio.communication.communication.view.ShareMsgView;
import com.evberio.communication.communication.view.TextMsgView;
import com.evberio.communication.communication.view.VoiceMsgView;
import com.evberio.communication.entity.table.ChatMessageBean;
import com.evberio.communication.entity.table.ChatUserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one chat, oldest first: received ones on the left, the user's own on the right
 * with their delivery state, notices in the middle.
 */
public class ChatMsgAdapter extends BaseAdapter {

    /** Messages further apart than this (ms) get a time line. */
    private static final long TIME_TIP_GAP = 300 * 1000L;
    /**
     * Row kinds returned by getItemViewType; they must stay within 0 to getViewTypeCount() - 1 so
     * ListView can recycle rows by kind.
     */
    private static final int ROW_FROM = 0;
    private static final int ROW_TO = 1;
    private static final int ROW_NOTICE = 2;

    /**
     * Receives row-level actions: a tap on the failed-send icon, a delete request from a message
     * view, and a tap on an unread voice message.
     */
    public interface OnItemViewClickListener {
        void onClickFialMessageStatus(ChatMessageBean message);

        void onDeleteMessageView(ChatMessageBean message, MessageView<?, ?> view);

        void onVoiceMsgRead(ChatMessageBean message);
    }

    /**
     * Receives taps on a message's content view and on a sender's avatar, with the sender id.
     */
    public interface OnMsgViewClickListener {
        void onClickMsgView(ChatMessageBean message, MessageView<?, ?> view, Object content);

        void onClickHeadView(ChatMessageBean message, View view, long userId);
    }

    private final Context context;
    /**
     * Compared with each message's sender to put the user's own messages on the right.
     */
    private final long loginUserId;
    /**
     * Only the value 1 makes received rows show the sender's name.
     */
    private final int chatType;
    /**
     * List order is display order; rows are looked up here by position.
     */
    private final List<ChatMessageBean> messages = new ArrayList<ChatMessageBean>();
    private final ImageQuery imageQuery;
    private OnItemViewClickListener itemListener;
    private OnMsgViewClickListener msgViewListener;
    private SpannableUtils.OnCustomKeyClickListener customKeyListener;

    public ChatMsgAdapter(Context context, long loginUserId, int chatType) {
        this.context = context;
        this.loginUserId = loginUserId;
        this.chatType = chatType;
        imageQuery = new ImageQuery(context);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        itemListener = listener;
    }

    public void setOnMsgViewClickListener(OnMsgViewClickListener listener) {
        msgViewListener = listener;
    }

    public void setOnCustomKeyClickListener(SpannableUtils.OnCustomKeyClickListener listener) {
        customKeyListener = listener;
    }

    /**
     * Adds a message at the end (the newest).
     */
    public void appendMessage(ChatMessageBean message) {
        messages.add(message);
        notifyDataSetChanged();
    }

    /**
     * Adds older messages, given oldest first, before the ones shown.
     */
    public void prependMessages(List<ChatMessageBean> older) {
        // The given list keeps its own order at the front: shown [c] plus older [a, b] becomes [a,
        // b, c].
        messages.addAll(0, older);
        notifyDataSetChanged();
    }

    /**
     * Removes the message with the same packet id.
     */
    public void delete(ChatMessageBean message) {
        // Nothing happens when no entry has this packet id, including when the id is null.
        int index = indexOf(message.packetId);
        if (index >= 0) {
            messages.remove(index);
            notifyDataSetChanged();
        }
    }

    /**
     * Shows the new state of the message with the same packet id.
     */
    public void updateMessage(ChatMessageBean message) {
        int index = indexOf(message.packetId);
        if (index >= 0) {
            messages.set(index, message);
            notifyDataSetChanged();
        }
    }

    /**
     * Linear scan that returns the first match, so with duplicate packet ids only the earliest
     * entry is removed or replaced. Entries with a null id never match.
     */
    private int indexOf(String packetId) {
        for (int i = 0; i < messages.size(); i++) {
            String id = messages.get(i).packetId;
            if (id != null && id.equals(packetId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public ChatMessageBean getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift when older messages are prepended.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Notices are chosen by type alone, whoever sent them. Other messages go by sender.
     */
    @Override
    public int getItemViewType(int position) {
        ChatMessageBean message = messages.get(position);
        if (ChatMessageBean.MessageType.notice.getValue() == message.type) {
            return ROW_NOTICE;
        }
        return message.from == loginUserId ? ROW_TO : ROW_FROM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ChatMessageBean message = messages.get(position);
        int rowType = getItemViewType(position);
        View row = convertView;
        // ListView hands back only rows of the same kind, so a recycled row already has the right
        // layout.
        if (row == null) {
            int layout = rowType == ROW_NOTICE ? R.layout.commu_chat_msg_item_notice
                    : rowType == ROW_TO ? R.layout.commu_chat_msg_item_to : R.layout.commu_chat_msg_item_from;
            row = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        TextView timeTip = (TextView) row.findViewById(R.id.commu_time_tip);
        // The first row has no previous message and always shows its time.
        long previous = position > 0 ? messages.get(position - 1).sendTime : 0;
        // Example: previous sendTime 1,000,000 and this one 1,300,000 differ by 300,000, which
        // reaches the gap, so the line is shown. A difference of 299,999 hides it.
        if (position == 0 || message.sendTime - previous >= TIME_TIP_GAP) {
            timeTip.setVisibility(View.VISIBLE);
            timeTip.setText(TimeUtils.formatTime(String.valueOf(message.sendTime)));
        } else {
            timeTip.setVisibility(View.GONE);
        }
        if (rowType == ROW_NOTICE) {
            ((TextView) row.findViewById(R.id.commu_chat_sys_msg)).setText(MessageSummary.getContent(message.msgData));
            return row;
        }
        bindHead(row, message, rowType);
        FrameLayout content = (FrameLayout) row.findViewById(R.id.commu_chat_content);
        // A recycled row still holds the previous message's view, so it is cleared before a new
        // view is built for this message.
        content.removeAllViews();
        content.addView(createMessageView(message));
        if (rowType == ROW_TO) {
            // Send state appears only on the user's own messages.
            bindStatus(row, message);
        }
        return row;
    }

    private void bindHead(View row, final ChatMessageBean message, int rowType) {
        ImageView head = (ImageView) row.findViewById(rowType == ROW_TO ? R.id.commu_user_head_send
                : R.id.commu_user_head_from);
        // Without a user dao or a stored user, the row shows the default head and no sender name.
        ChatUserDao<?> userDao = BizManager.getInstance().getChatUserDao();
        ChatUserBean user = userDao != null ? userDao.findById(message.from) : null;
        if (user != null && user.thumbHeadUrl != null) {
            imageQuery.id(head).image(user.thumbHeadUrl, true,
                    context.getResources().getDimensionPixelSize(R.dimen.commu_head_size),
                    R.drawable.commu_default_head, null, "image");
        } else {
            head.setImageResource(R.drawable.commu_default_head);
        }
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (msgViewListener != null) {
                    msgViewListener.onClickHeadView(message, v, message.from);
                }
            }
        });
        // Only the received-row layout is searched for the name view here.
        if (rowType == ROW_FROM) {
            TextView name = (TextView) row.findViewById(R.id.commu_from_username);
            // Names are shown in group chats only.
            if (chatType == 1 && user != null) {
                name.setVisibility(View.VISIBLE);
                name.setText(user.chatName != null ? user.chatName : user.nickName);
            } else {
                name.setVisibility(View.GONE);
            }
        }
    }

    private void bindStatus(View row, final ChatMessageBean message) {
        ImageView failed = (ImageView) row.findViewById(R.id.commu_msg_status_img);
        TextView state = (TextView) row.findViewById(R.id.commu_msg_status_txt);
        // A nonzero fail code shows the failed icon instead of any delivery text; tapping the icon
        // reports this message.
        if (message.sendFailCode != 0) {
            failed.setVisibility(View.VISIBLE);
            state.setVisibility(View.GONE);
            failed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onClickFialMessageStatus(message);
                    }
                }
            });
            return;
        }
        failed.setVisibility(View.GONE);
        int text;
        // Values 1, 2 and 3 pick the sent, delivered and read texts; any other value shows no
        // state.
        switch (message.isDelivered) {
            case 1:
                text = R.string.commu_msg_statu_send;
                break;
            case 2:
                text = R.string.commu_msg_statu_delived;
                break;
            case 3:
                text = R.string.commu_msg_statu_read;
                break;
            default:
                text = 0;
                break;
        }
        // 0 stands for no status text here, so the label is hidden.
        if (text == 0) {
            state.setVisibility(View.GONE);
        } else {
            state.setVisibility(View.VISIBLE);
            state.setText(text);
        }
    }

    private MessageView<?, ?> createMessageView(final ChatMessageBean message) {
        // The displayed content is taken from the message data, and the message type then picks
        // the view class that shows it.
        String content = MessageSummary.getContent(message.msgData);
        ChatMessageBean.MessageType type = ChatMessageBean.MessageType.fromInt(message.type);
        MessageView<?, ?> view;
        if (type == ChatMessageBean.MessageType.picture) {
            view = new PictureMsgView(context);
            view.bindData(content);
        } else if (type == ChatMessageBean.MessageType.voice) {
            view = new VoiceMsgView(context);
            // Voice content is split at the last '#': "a#b#12" binds "a#b" and "12". Content with
            // no '#' binds the whole string and "".
            int cut = content.lastIndexOf('#');
            view.bindData(cut >= 0 ? content.substring(0, cut) : content, cut >= 0 ? content.substring(cut + 1) : "");
        } else if (type == ChatMessageBean.MessageType.shareJob || type == ChatMessageBean.MessageType.shareCompany) {
            view = new ShareMsgView(context);
            view.bindData(content);
        } else if (type == ChatMessageBean.MessageType.position) {
            view = new PositionMsgView(context);
            // Splits into at most three parts, so commas after the second one stay in the last
            // part: "1,2,a, b" gives "1", "2" and "a, b".
            view.bindData(content.split(",", 3));
        } else {
            TextMsgView textView = new TextMsgView(context);
            textView.setOnCustomKeyClickListener(customKeyListener);
            textView.bindData(content);
            view = textView;
        }
        view.setOnContentClickListener(new MessageView.OnContentClickListener() {
            @Override
            public void onContentClicked(MessageView<?, ?> clicked, Object clickedContent) {
                // An unread voice message is reported on every tap while isRead stays 0. The
                // adapter itself never changes isRead.
                if (ChatMessageBean.MessageType.voice.getValue() == message.type && message.isRead == 0
                        && itemListener != null) {
                    itemListener.onVoiceMsgRead(message);
                }
                if (msgViewListener != null) {
                    msgViewListener.onClickMsgView(message, clicked, clickedContent);
                }
            }
        });
        // A delete request from the view is forwarded with this row's message.
        view.setOnHandleView(new MessageView.OnDeleteViewListener() {
            @Override
            public void onDeleteView(MessageView<?, ?> deleted) {
                if (itemListener != null) {
                    itemListener.onDeleteMessageView(message, deleted);
                }
            }
        });
        return view;
    }
}
