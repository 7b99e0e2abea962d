/*
 * Shows one welfare option per row, writing only the option's name into the text view of
 * welfare_adapter_item.
 */
package com.evberio.worker.worker.my.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.commonzp.entity.Interst;
import com.evberio.worker.R;

import java.util.List;

/**
 * 我要应聘-福利选择适配器
 *
 */
public final class WelfareAdapter extends BaseAdapter2 {


    public WelfareAdapter(Context context, List<Interst> list) {
        super(context, list, R.layout.welfare_adapter_item);
        // Assigns the base adapter's context field again, using the same context that was passed
        // to super.
        this.context = context;
    }

    @Override
    public void convert(ViewHolder h, Object object) {
        Interst info = (Interst) object;
        TextView tv = h.getView(R.id.welfate_adapter_item_text);

        tv.setText(info.name);


    }

}
