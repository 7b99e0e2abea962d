/*
 * Adapter built on BaseAdapter2 that lists BaseData entries with the zp_personl_resume_item
 * layout, showing each entry's name in the row's text view. convert casts every item to BaseData,
 * matching the constructor's list type.
 */
package com.evberio.worker.worker.ask.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.commonzp.entity.BaseData;
import com.evberio.worker.R;

import java.util.List;

public final class ResumeListAdapter extends BaseAdapter2 {


    public ResumeListAdapter(Context context, List<BaseData> datas) {
        super(context,datas,R.layout.zp_personl_resume_item);
    }

    @Override
    public final void convert(ViewHolder viewHolder, Object item) {
        BaseData info = ((BaseData) item);
        TextView askCompanyText = (TextView) viewHolder.getView(R.id.personal_resume_item_text);
        askCompanyText.setText(info.getName());

    }
}
