/*
 * Shows one exchange record per row as a single line in fare_txt: the formatted exchange time, two
 * spaces, "兑换" and the amount.
 */
package com.evberio.worker.worker.my.adapter;

import android.content.Context;

import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.utils.TimeUtils;
import com.evberio.worker.R;
import com.evberio.worker.entity.net.ExChangeInfo;

import java.util.List;

public final class FareHistoryAdapter extends BaseAdapter2 {


    @Override
    public void convert(ViewHolder h, Object object) {
        ExChangeInfo info = (ExChangeInfo) object;

        StringBuilder sb = new StringBuilder();
        // The exchange time is turned into a string before TimeUtils.formatTime formats it.
        String time = TimeUtils.formatTime(info.getExchangeTime() + "");

        // For an amount of 10, the line reads the formatted time followed by "  兑换10".
        sb.append(time + "  兑换" + info.getMoney());
        h.setText(R.id.fare_txt, sb.toString());

    }

    public FareHistoryAdapter(Context context, List<ExChangeInfo> lstCompany) {
        super(context, lstCompany, R.layout.fare_history_list_item);
    }

}
