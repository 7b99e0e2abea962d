/*
 * Adapter built on BaseAdapter2 that lists companies with the ask_choose_company_item layout,
 * setting each row's text to the company name. convert casts every item to CompanySimpleInfo, so
 * the list must hold only that type.
 */
package com.evberio.worker.worker.ask.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.worker.R;
import com.evberio.worker.entity.net.CompanySimpleInfo;

import java.util.List;

public final class CompanyAdapter extends BaseAdapter2 {


    public CompanyAdapter(Context context, List<CompanySimpleInfo> datas) {
        super(context, datas, R.layout.ask_choose_company_item);
    }

    @Override
    public final void convert(ViewHolder viewHolder, Object item) {
        CompanySimpleInfo info = ((CompanySimpleInfo) item);
        TextView askCompanyText = (TextView) viewHolder.getView(R.id.ask_company_text);
        askCompanyText.setText(info.getCompanyName());

    }
}
