/*
 * Toggles tag selection on the other-options view so that only one tag is highlighted through
 * these clicks. The tag selected before is reset to gray first. The clicked tag is then either
 * deselected, if it was already selected, or highlighted, with its value parsed into
 * selectedValue.
 */
package com.evberio.commonzp.view;

import android.view.View;
import android.widget.TextView;

import com.evberio.commonzp.R;

final class OtherViewTagClickListener implements View.OnClickListener {
    /**
     * The TextView this listener colors; the clicked view's tag supplies the id used for the
     * comparison and the lookup.
     */
    private final TextView tagView;
    final OtherView otherView;

    OtherViewTagClickListener(OtherView view, TextView textView) {
        this.otherView = view;
        this.tagView = textView;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view's tag must be an Integer or the cast throws.
        int tagTabId = ((Integer) view.getTag()).intValue();
        if (this.otherView.selectedTagView != null) {
            this.otherView.selectedTagView
                    .setTextColor(this.otherView.context.getResources().getColor(R.color.zp_text_gray));
            this.otherView.selectedTagView.setBackgroundResource(R.drawable.zp_welfare_corner_bg_text);
        }
        // Clicking the selected tag again clears it: selectedValue becomes 0 and no tag stays
        // selected, so the confirm and submit listeners then report 0.
        if (this.otherView.selectedTagView != null && this.otherView.selectedTagId == tagTabId) {
            this.tagView.setTextColor(this.otherView.context.getResources().getColor(R.color.zp_text_gray));
            this.tagView.setBackgroundResource(R.drawable.zp_welfare_corner_bg_text);
            this.otherView.selectedValue = 0;
            this.otherView.selectedTagView = null;
            return;
        } else {
            this.tagView.setTextColor(this.otherView.context.getResources().getColor(R.color.zp_white));
            this.tagView.setBackgroundResource(R.drawable.zp_corner_blue_btn);
            // Tag ids are offset by 10, so a tag of 12 reads tagValues[2]; that entry must parse
            // as an int or NumberFormatException is thrown.
            this.otherView.selectedValue = Integer
                    .parseInt(this.otherView.tagValues[((Integer) view.getTag()).intValue() - 10]);
        }
        // Kept so the next click can reset this tag's colors and tell whether the same tag was
        // clicked twice.
        this.otherView.selectedTagView = this.tagView;
        this.otherView.selectedTagId = ((Integer) view.getTag()).intValue();
    }
}
