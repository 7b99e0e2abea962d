/*
 * Builds an emoji keyboard: a pager whose pages are grids of emoji codes numbered from 1, each
 * ending in a delete key, with a row of dots marking the current page. All pages and dots are
 * created once in init and reused by the pager. A tap inserts an emoji code with its picture, or
 * deletes backwards, in the EditText given through setEditText. Until that EditText is set, taps
 * are ignored.
 */
package com.evberio.communication.communication.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evberio.communication.R;
import com.evberio.communication.communication.emoji.EmojiParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji keyboard: pages of emoji with a delete key, and dots showing the page. A tapped emoji
 * goes into the EditText set with setEditText.
 */
public class FacePagerView extends LinearLayout {

    /** Emoji per page; the last cell of a page is the delete key. */
    private static final int PAGE_SIZE = 20;

    /**
     * Null until setEditText is called.
     */
    private EditText editText;
    private ViewPager pager;
    private LinearLayout pageTip;

    public FacePagerView(Context context) {
        super(context);
        init();
    }

    public FacePagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.commu_face_pager_view, this);
        pager = (ViewPager) findViewById(R.id.commu_pager);
        pageTip = (LinearLayout) findViewById(R.id.commu_page_tip);
        final List<View> pages = new ArrayList<View>();
        // Ceiling division: (90 + 19) / 20 = 5 pages, the last one holding 10 emoji.
        int pageCount = (EmojiParser.COUNT + PAGE_SIZE - 1) / PAGE_SIZE;
        for (int i = 0; i < pageCount; i++) {
            pages.add(createPage(i));
            ImageView dot = new ImageView(getContext());
            // The first dot starts selected to match the pager's initial page 0.
            dot.setImageResource(i == 0 ? R.drawable.commu_chat_face_page_sel : R.drawable.commu_chat_face_page_n);
            dot.setPadding(5, 0, 5, 0);
            pageTip.addView(dot);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is keyed by its own view, which instantiateItem returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same page view is attached again each time; destroyItem detaches it, so a
                // view is never in two containers at once.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The dots are built in the same loop as the pages, so a dot exists for every page
                // position.
                for (int i = 0; i < pageTip.getChildCount(); i++) {
                    ((ImageView) pageTip.getChildAt(i)).setImageResource(i == position
                            ? R.drawable.commu_chat_face_page_sel : R.drawable.commu_chat_face_page_n);
                }
            }
        });
    }

    private View createPage(int page) {
        GridView grid = new GridView(getContext());
        grid.setNumColumns(7);
        grid.setSelector(android.R.color.transparent);
        // Emoji numbers are 1-based: page 0 holds 1 to 20, and page 4 holds 81 to 90.
        final int first = page * PAGE_SIZE + 1;
        // On the last page this is min(20, 90 - 81 + 1) = 10.
        final int count = Math.min(PAGE_SIZE, EmojiParser.COUNT - first + 1);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // One extra cell for the delete key, placed at position count.
                return count + 1;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView
                        : (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.commu_emoji_item, parent, false);
                // The delete key is the cell just past the emoji, for example position 10 on the
                // last page.
                if (position == count) {
                    image.setImageResource(R.drawable.commu_face_del);
                } else {
                    image.setImageResource(EmojiParser.drawableOf(getContext(), first + position));
                }
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (editText == null) {
                    return;
                }
                if (position == count) {
                    deleteBack();
                } else {
                    insertEmoji(first + position);
                }
            }
        });
        return grid;
    }

    private void insertEmoji(int index) {
        String code = EmojiParser.codeOf(index);
        SpannableString span = new SpannableString(code);
        // The picture is sized to the EditText's text size so it matches the line height.
        EmojiParser.getInstance().addEmojiSpans(getContext(), span, (int) editText.getTextSize());
        Editable text = editText.getText();
        // A negative selection, when there is no cursor, is clamped to 0, so the emoji goes at the
        // start. Taking min and max below handles a reversed selection, and any selected text is
        // replaced.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), span);
    }

    /**
     * Deletes what stands before the cursor: a whole emoji code, or one character.
     */
    private void deleteBack() {
        Editable text = editText.getText();
        // Only the selection start counts; deletion always ends there.
        int end = editText.getSelectionStart();
        if (end <= 0) {
            return;
        }
        String before = text.subSequence(0, end).toString();
        int start = end - 1;
        // Finds the last emoji code opening before the cursor; it is deleted whole only if it runs
        // up to the cursor.
        int codeStart = before.lastIndexOf("[emoji_");
        // Example: "hi[emoji_12]" with the cursor at 12 gives codeStart 2, so all ten code
        // characters go. With "hi]", only the "]" is deleted.
        if (before.endsWith("]") && codeStart >= 0 && before.substring(codeStart).matches("\\[emoji_\\d{1,2}\\]")) {
            start = codeStart;
        }
        text.delete(start, end);
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }
}
