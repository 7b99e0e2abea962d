/*
 * List adapter showing question categories as an icon and a name. The constructor loads the
 * category list once into two parallel lists, names and ids, so index i of each refers to the same
 * category, and getView pairs them with the fixed icon array by position. getItem returns the
 * category id as an Integer, while getItemId returns the position itself.
 */
package com.evberio.worker.worker.ask.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberio.commonzp.data.BaseDataUtils;
import com.evberio.commonzp.entity.BaseData;
import com.evberio.worker.R;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter extends BaseAdapter {

    private List<String> names = new ArrayList<String>();

    private List<Integer> ids = new ArrayList<Integer>();

    /**
     * Nine selected-state drawables in category order; getView indexes this array by position, so
     * the category list must hold no more than nine entries and follow the same order.
     */
    private int[] icons;

    private LayoutInflater inflater;

    private Context context;

    public CategoryAdapter(Context context) {
        this.context = context;
        icons = new int[]{R.drawable.category_work_selected, R.drawable.category_salary_selected, R.drawable.category_vent_selected,
                R.drawable.category_bachelordom_selected, R.drawable.category_libertinism_selected, R.drawable.category_funny_selected,
                R.drawable.category_interaction_selected, R.drawable.category_chat_selected, R.drawable.category_other_selected};
        if (context != null) {
            this.inflater = LayoutInflater.from(context);
        }

        loadCategories();
    }

    /**
     * 加载分类数据
     */
    private void loadCategories() {
        // Runs only from the constructor, so both lists reflect the categories at creation time.
        List<BaseData> baseDatas = BaseDataUtils.getCategoryList(context);

        for (int i = 0; i < baseDatas.size(); i++) {
            names.add(baseDatas.get(i).getName());

            ids.add(baseDatas.get(i).getDataId());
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
        CategoryHolder holder = null;

        // A recycled row already carries its holder as its tag, so the child view lookups run only
        // once per inflated row.
        if (view != null) {
            holder = (CategoryHolder) view.getTag();
        } else {
            holder = new CategoryHolder();
            view = inflater.inflate(R.layout.category_ask_item, null);
            holder.text = (TextView) view.findViewById(R.id.category_ask_text);
            holder.image = (ImageView) view.findViewById(R.id.category_ask_img);
            view.setTag(holder);
        }


        holder.image.setImageResource(icons[position]);


        holder.text.setText(names.get(position));
        return view;
    }

    final class CategoryHolder {

        TextView text;

        ImageView image;
    }

}
