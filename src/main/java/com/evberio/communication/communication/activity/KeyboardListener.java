package com.evberio.communication.communication.activity;

import com.evberio.common.view.KeyboardLayout;

/**
 * Moves the message list to its end whenever the soft keyboard is shown or hidden, keeping the
 * latest message in view.
 */
final class KeyboardListener
    implements KeyboardLayout.OnKeyboardChangeListener
{

    public final void onKeyboardShow()
    {
        ((ChatUiActivity)chatActivity).listView.setSelection(chatActivity.adapter.getCount());
        // inputPanel may be null, so only the list scroll is guaranteed.
        if(((ChatUiActivity)chatActivity).inputPanel != null)
            ((ChatUiActivity)chatActivity).inputPanel.show();
    }

    public final void onKeyboardHide()
    {
        ((ChatUiActivity)chatActivity).listView.setSelection(chatActivity.adapter.getCount());
        if(((ChatUiActivity)chatActivity).inputPanel != null)
            ((ChatUiActivity)chatActivity).inputPanel.onKeyboardHidden();
    }

    private final ChatUiActivity chatActivity;

    KeyboardListener(ChatUiActivity chatuiactivity)
    {
        chatActivity = chatuiactivity;
    }
}
