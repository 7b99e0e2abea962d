/*
 * Grid adapter for picking question categories, each tile showing a default or selected icon, a
 * name and a selection badge. Category names and ids are loaded once in the constructor into
 * parallel lists, with ids held as strings so they compare directly with the caller's selected-id
 * list. That list is kept by reference and changed in place by CategoryClickListener, so the
 * caller sees every toggle. getView rebuilds each tile's state from the list on every bind and
 * attaches a fresh listener.
 */
package com.evberio.worker.worker.ask.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberio.commonzp.data.BaseDataUtils;
import com.evberio.commonzp.entity.BaseData;
import com.evberio.worker.R;

import java.util.ArrayList;
import java.util.List;

public final class CategoryGridAdapter extends BaseAdapter {

    private List<String> names = new ArrayList<String>();

    List<String> ids = new ArrayList<String>();

    Context context;

    List<String> selectedIds;

    /**
     * Both icon arrays hold nine drawables in category order and are indexed by position;
     * selectedIcons[i] and defaultIcons[i] are the two states of the same category.
     */
    int[] selectedIcons;

    int[] defaultIcons;

    private LayoutInflater inflater;

    public CategoryGridAdapter(Context context, List<String> selectedIds) {
        this.context = context;
        selectedIcons = new int[]{R.drawable.category_work_selected, R.drawable.category_salary_selected, R.drawable.category_vent_selected,
                R.drawable.category_bachelordom_selected, R.drawable.category_libertinism_selected, R.drawable.category_funny_selected,
                R.drawable.category_interaction_selected, R.drawable.category_chat_selected, R.drawable.category_other_selected};
        defaultIcons = new int[]{R.drawable.category_work_default, R.drawable.category_salary_default, R.drawable.category_vent_default,
                R.drawable.category_bachelordom_default, R.drawable.category_libertinism_default, R.drawable.category_funny_default,
                R.drawable.category_interaction_default, R.drawable.category_chat_default, R.drawable.category_other_default};
        this.selectedIds = selectedIds;
        if (context != null) {
            this.inflater = LayoutInflater.from(context);
        }

        loadCategories();
    }

    /**
     * 加载分类数据
     */
    private void loadCategories() {
        List<BaseData> baseDatas = BaseDataUtils.getCategoryList(context);

        for (int i = 0; i < baseDatas.size(); i++) {
            names.add(baseDatas.get(i).getName());

            // Appending an empty string turns the numeric id into text, so 4 becomes "4" and
            // contains and remove match it against the selected-id list by string equality.
            ids.add(baseDatas.get(i).getDataId() + "");
        }
    }

    @Override
    public final int getCount() {
        return ids.size();
    }

    @Override
    public final Object getItem(int position) {
        return ids.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View view, ViewGroup parent) {
        CategoryGridHolder holder = null;

        if (view != null) {
            holder = (CategoryGridHolder) view.getTag();
        } else {
            holder = new CategoryGridHolder();
            view = inflater.inflate(R.layout.category_filtrate_item, null);
            holder.text = (TextView) view.findViewById(R.id.category_filtrate_text);
            holder.selectedImage = (ImageView) view.findViewById(R.id.category_filtrate_selected_img);
            holder.image = (ImageView) view.findViewById(R.id.category_filtrate_img);
            holder.layout = (RelativeLayout) view.findViewById(R.id.category_filtrate_ll);
            view.setTag(holder);

        }


        // State is recomputed from selectedIds on every bind because a recycled view's holder
        // still carries the state of the position it showed before.
        if (selectedIds.contains(ids.get(position))) {
            holder.state = 1;
            holder.image.setImageResource(selectedIcons[position]);
            holder.selectedImage.setVisibility(View.VISIBLE);
        } else {
            holder.state = 0;
            holder.image.setImageResource(defaultIcons[position]);
            holder.selectedImage.setVisibility(View.GONE);
        }

        // A new listener per bind captures this position and holder, so a recycled view acts on
        // the category it now shows.
        view.setOnClickListener(new CategoryClickListener(this, holder, position));
        holder.text.setText(names.get(position));
        return view;
    }

    final class CategoryGridHolder {

        TextView text;

        ImageView image;

        RelativeLayout layout;

        ImageView selectedImage;

        /**
         * 1 when the tile's category is in selectedIds, 0 otherwise.
         */
        int state;
    }
}
