/*
 * Adapter that shows a list of plain strings, setting each row's text view to one string from the
 * list passed in.
 */
package com.evberio.worker.worker.friend.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.worker.R;

import java.util.List;

/**
 * @description:搜索联系人界面普通搜索适配器
 */
public final class SearchContactAdapter extends BaseAdapter2 {

    public SearchContactAdapter(Context activity, List<String> dataList) {
        super(activity, dataList, R.layout.search_contact_item);
    }

    @Override
    public final void convert(ViewHolder helper, Object object) {
        // Each item must be a String, or this cast fails.
        String text = (String) object;
        TextView recentlyText = helper.getView(R.id.contact_recently_item_text);
        recentlyText.setText(text);
    }

}
