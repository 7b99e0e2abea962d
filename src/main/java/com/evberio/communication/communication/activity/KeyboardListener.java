/*
 * Moves the chat list to its last position whenever the soft keyboard opens or closes, and passes
 * the same event on to the input panel when one exists.
 */
package com.evberio.communication.communication.activity;

import com.evberio.common.view.KeyboardLayout;

final class KeyboardListener
    implements KeyboardLayout.KeyboardListener
{

    public final void onKeyboardShown()
    {
        ((ChatUiActivity)chatActivity).listView.setSelection(chatActivity.adapter.getCount());
        // The null check on inputPanel lets the list still move before the panel has been created.
        if(((ChatUiActivity)chatActivity).inputPanel != null)
            ((ChatUiActivity)chatActivity).inputPanel.onKeyboardShown();
    }

    public final void onKeyboardHidden()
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
