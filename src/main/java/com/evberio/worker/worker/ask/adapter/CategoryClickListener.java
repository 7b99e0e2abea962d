/*
 * Click handler for one tile of CategoryGridAdapter that toggles the tile's category in the
 * adapter's selected-id list, the same list object the adapter was built with. After each toggle
 * it saves the whole list as JSON under the current user's key and plays a short shrink-and-return
 * animation. holder.state mirrors membership, so the tile swaps its icon and badge without
 * searching the list.
 */
package com.evberio.worker.worker.ask.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.google.gson.Gson;
import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.app.ZpApplication;

import java.util.List;

final class CategoryClickListener implements View.OnClickListener {

    final CategoryGridAdapter adapter;
    private final CategoryGridAdapter.CategoryGridHolder holder;
    private final int position;

    CategoryClickListener(CategoryGridAdapter adapter, CategoryGridAdapter.CategoryGridHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View arg0) {

        // Refuses to clear the last selection: with one id selected and this tile selected, only a
        // toast is shown and nothing changes. For example, with selected ["3"], tapping tile 3
        // only toasts, while tapping tile 5 gives ["3","5"].
        if (adapter.selectedIds.size() == 1 && holder.state == 1) {
            ToastUtils.showToast(adapter.context, adapter.context.getString(R.string.ask_category_one_str));
        } else {

            if (holder.state == 0) {
                holder.image.setImageResource(adapter.selectedIcons[position]);

                holder.selectedImage.setVisibility(View.VISIBLE);

                adapter.selectedIds.add(adapter.ids.get(position));
                holder.state = 1;
            } else {
                holder.image.setImageResource(adapter.defaultIcons[position]);

                holder.selectedImage.setVisibility(View.GONE);
                adapter.selectedIds.remove(adapter.ids.get(position));
                holder.state = 0;
            }
            Context context = adapter.context;
            List<String> selectedIds = adapter.selectedIds;
            String curId = ZpApplication.getInstance().getCurrentUser();
            // The key is the current user id followed by ask_category, so each user keeps a
            // separate selection.
            String key = curId + "ask_category";

            PreferenceUtils2 preferences = PreferenceUtils2.PreferenceStore.open("OTHER_PREF_INFOS");
            if (selectedIds != null) {
                preferences.putString(context, key, new Gson().toJson(selectedIds));
            }


            holder.layout.clearAnimation();
            // Scales to 0.7 about the centre over 200 ms, then one reverse repeat brings it back,
            // 400 ms in all; the clearAnimation call just before restarts it on fast repeated
            // taps.
            Animation shareScaleAni = new ScaleAnimation(1.0F, 0.7f, 1.0F, 0.7f,
                    Animation.RELATIVE_TO_SELF, 0.5F,
                    Animation.RELATIVE_TO_SELF, 0.5F);
            shareScaleAni.setInterpolator(new AccelerateInterpolator());
            shareScaleAni.setDuration(200);
            shareScaleAni.setFillAfter(false);
            shareScaleAni.setRepeatCount(1);
            shareScaleAni.setRepeatMode(Animation.REVERSE);

            holder.layout.startAnimation(shareScaleAni);

        }
    }
}
