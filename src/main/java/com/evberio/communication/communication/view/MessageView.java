package com.evberio.communication.communication.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.evberio.common.view.MenuDialog;
import com.evberio.communication.R;

/**
 * The content of one chat message (text, picture, voice, card...). D is what bindData makes of
 * the message content, C what a tap on the content hands to the click listener. A long press
 * offers the menu (menuItems/menuIds); its delete item goes to the OnDeleteViewListener.
 */
public abstract class MessageView<D, C> extends LinearLayout {

    public interface OnDeleteViewListener {
        void onDeleteView(MessageView<?, ?> view);
    }

    /**
     * Told of a tap on the content, with what onContentClick returned.
     */
    public interface OnContentClickListener {
        void onContentClicked(MessageView<?, ?> view, Object content);
    }

    protected String[] menuItems;
    protected int[] menuIds;
    public OnDeleteViewListener onDeleteListener;
    private OnContentClickListener contentClickListener;

    public MessageView(Context context) {
        super(context);
        init();
    }

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        menuItems = new String[] { getContext().getString(R.string.commu_chat_delete) };
        menuIds = new int[] { R.id.chat_delete };
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Object content = onContentClick();
                if (contentClickListener != null) {
                    contentClickListener.onContentClicked(MessageView.this, content);
                }
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onLongClickContent();
            }
        });
    }

    public void setOnHandleView(OnDeleteViewListener listener) {
        onDeleteListener = listener;
    }

    public void setOnContentClickListener(OnContentClickListener listener) {
        contentClickListener = listener;
    }

    /**
     * Shows the content of a message; contents are the parts of the message data.
     */
    public abstract D bindData(String... contents);

    /**
     * Runs on a tap; the result goes to the content click listener.
     */
    protected C onContentClick() {
        return null;
    }

    /**
     * Runs on a long press: shows the menu; the delete item removes the message.
     */
    protected boolean onLongClickContent() {
        final MenuDialog dialog = new MenuDialog(getContext(), menuItems, menuIds);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (id == R.id.chat_delete && onDeleteListener != null) {
                    onDeleteListener.onDeleteView(MessageView.this);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
        return true;
    }
}
