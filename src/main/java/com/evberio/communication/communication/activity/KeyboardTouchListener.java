/*
 * Collapses the chat's input panel on any touch of the view it is attached to. It returns false so
 * the touch still goes on to the view's own handling.
 */
package com.evberio.communication.communication.activity;

import android.view.MotionEvent;
import android.view.View;

final class KeyboardTouchListener
    implements View.OnTouchListener
{

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        ((ChatUiActivity)chatActivity).inputPanel.collapse();
        return false;
    }

    private final ChatUiActivity chatActivity;

    KeyboardTouchListener(ChatUiActivity chatuiactivity)
    {
        chatActivity = chatuiactivity;
    }
}
