package com.evberio.communication.communication.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoji are written in text as "[emoji_N]" (N = 1..COUNT) and drawn from the drawables of the
 * same name.
 */
public final class EmojiParser {

    public static final int COUNT = 90;

    private static final Pattern EMOJI = Pattern.compile("\\[emoji_(\\d{1,2})\\]");
    private static final EmojiParser INSTANCE = new EmojiParser();

    private EmojiParser() {
    }

    public static EmojiParser getInstance() {
        return INSTANCE;
    }

    /**
     * The text code of emoji number index (1-based).
     */
    public static String codeOf(int index) {
        return "[emoji_" + index + "]";
    }

    /**
     * The drawable of emoji number index, or 0 when there is none.
     */
    public static int drawableOf(Context context, int index) {
        if (index < 1 || index > COUNT) {
            return 0;
        }
        return context.getResources().getIdentifier("emoji_" + index, "drawable", context.getPackageName());
    }

    /**
     * The text with every emoji code shown as its picture, sized to the text.
     */
    public SpannableString parse(Context context, String text) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        addEmojiSpans(context, span, (int) (context.getResources().getDisplayMetrics().density * 20));
        return span;
    }

    /**
     * Puts emoji pictures of the given size over the emoji codes in text.
     */
    public void addEmojiSpans(Context context, Spannable text, int size) {
        Matcher matcher = EMOJI.matcher(text);
        while (matcher.find()) {
            int resId = drawableOf(context, Integer.parseInt(matcher.group(1)));
            if (resId != 0) {
                Drawable drawable = context.getResources().getDrawable(resId);
                drawable.setBounds(0, 0, size, size);
                text.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
