/*
 * Lists invited users in the fare-history row layout. An entry with an empty nickname is drawn as
 * a header-style placeholder; any other entry is drawn as a "registered" line with its time and
 * nickname. Each branch sets the circle image, its minimum size, the text size and colour, and the
 * reward visibility, so a reused row never keeps the other branch's look.
 */
package com.evberio.worker.worker.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.TimeUtils;
import com.evberio.worker.R;
import com.evberio.worker.entity.net.InviteInfo;

import java.util.List;

public final class InviteAdapter extends BaseAdapter2 {


    private TextView titleText;
    private ImageView circleImage;
    private TextView rewardText;
    /**
     * The same list that is given to the base adapter; convert reads its size to choose the
     * placeholder text.
     */
    private List<InviteInfo> inviteList;

    @Override
    public void convert(ViewHolder h, Object object) {
        InviteInfo info = (InviteInfo) object;

        titleText = h.getView(R.id.fare_txt);
        circleImage = h.getView(R.id.circle_img);
        rewardText = h.getView(R.id.huode_txt);
        if (StringUtils2.isEmpty(info.getNickname())) {
            circleImage.setImageResource(R.drawable.circle);
            circleImage.setMinimumWidth(25);
            circleImage.setMinimumHeight(25);
            titleText.setTextSize(16f);
            titleText.setTextColor(Color.BLACK);
            // A list with a single entry means the placeholder is the only row, so the "meiyou"
            // string is shown. With more entries, "daoshou" is shown instead.
            if (inviteList.size() == 1) {
                h.setText(R.id.fare_txt, context.getString(R.string.meiyou));
            } else {
                h.setText(R.id.fare_txt, context.getString(R.string.daoshou));
            }
            rewardText.setVisibility(View.GONE);
        } else {
            rewardText.setVisibility(View.VISIBLE);
            circleImage.setImageResource(R.drawable.big_circle);
            circleImage.setMinimumWidth(16);
            circleImage.setMinimumHeight(16);

            titleText.setTextSize(15f);
            titleText.setTextColor(context.getResources().getColor(R.color.zp_text_gray));
            StringBuilder sb = new StringBuilder();

            String time = TimeUtils.formatTime(info.getInviteTime() + "");

            // For example, the nickname "abc" gives the formatted time, two spaces, "abc注册成功" and
            // two trailing spaces.
            sb.append(time + "  " + info.getNickname() + "注册成功  ");
            h.setText(R.id.fare_txt, sb.toString());
        }


    }

    public InviteAdapter(Context context, List<InviteInfo> lstCompany) {
        super(context, lstCompany, R.layout.fare_history_list_item);
        this.inviteList = lstCompany;
    }

}
