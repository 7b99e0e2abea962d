/*
 * Shows a text message. bindData builds a SpannableString from the text with its emoji, makes
 * phone numbers, web links and mail addresses clickable, and, when a key listener is set, marks
 * every occurrence of the customer-service key word as a clickable span. LinkMovementMethod lets
 * those spans take taps, and a tap on the view returns the raw text to the content click listener.
 */
package com.evberio.communication.communication.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.evberio.common.utils.SpannableUtils;
import com.evberio.communication.R;
import com.evberio.communication.communication.emoji.EmojiParser;

/**
 * A text message, with its emoji drawn and phone numbers, links and mail addresses clickable.
 */
public class TextMsgView extends MessageView<SpannableString, String> {

    private final TextView textView;
    private String text;
    private SpannableUtils.OnCustomKeyClickListener customKeyListener;

    public TextMsgView(Context context) {
        super(context);
        textView = new TextView(context);
        // Without this movement method the clickable spans would not respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        addView(textView);
    }

    /**
     * Must be set before bindData, because spans are only added while binding.
     */
    public void setOnCustomKeyClickListener(SpannableUtils.OnCustomKeyClickListener listener) {
        customKeyListener = listener;
    }

    @Override
    public SpannableString bindData(String... contents) {
        text = contents[0];
        SpannableString span = EmojiParser.getInstance().parse(getContext(), text);
        SpannableUtils.addPhoneLinks(span, getContext());
        SpannableUtils.addUrlLinks(span, getContext());
        SpannableUtils.addEmailLinks(span, getContext());
        if (customKeyListener != null) {
            // The customer-service key word opens a chat with customer service.
            final String key = getContext().getString(R.string.commu_custom_service_key);
            // Each search starts after the end of the previous match, so matches never overlap:
            // with the key "ab" in "abab", spans go at 0 and 2.
            int start = text.indexOf(key);
            while (start >= 0) {
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        customKeyListener.onCustomKeyClick(key);
                    }
                }, start, start + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.indexOf(key, start + key.length());
            }
        }
        textView.setText(span);
        return span;
    }

    @Override
    protected String onContentClick() {
        return text;
    }
}
