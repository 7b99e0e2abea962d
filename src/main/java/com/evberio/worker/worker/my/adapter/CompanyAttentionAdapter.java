/*
 * Binds each followed company to a list row showing its logo, name, address and a VIP badge, and
 * makes the row open that company's home page. The logo is loaded from the company's head image
 * URL through ImageQuery. It falls back to a default bitmap decoded once in the constructor. Taps
 * go to CompanyClickListener, which reads this adapter's activity and requestCode fields, so both
 * stay package-visible.
 */
package com.evberio.worker.worker.my.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.LinearLayout;

import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ViewUtils;
import com.evberio.common.view.RoundImageView;
import com.evberio.worker.R;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.entity.net.CompanySimpleInfo;

import java.util.List;

/**
 * 我的公司
 *
 */
public final class CompanyAttentionAdapter extends BaseAdapter2 {
    /**
     * Activity that CompanyClickListener uses to start the company home page for a result.
     */
    Activity activity;

    private RoundImageView headImage;

    private ImageQuery imageQuery;

    public CompanyAttentionAdapter(Context context,Activity activity, List<CompanySimpleInfo> companyList) {
        super(context, companyList, R.layout.my_attentionlist_item);
        imageQuery = new ImageQuery(context);
        this.activity = activity;
        defaultBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.zp_company);
    }

    private Bitmap defaultBitmap;// 默认的公司图片
    /**
     * Request code 3, passed to startActivityForResult by CompanyClickListener, so the activity's
     * result handler receives this value.
     */
    int requestCode = 3;
    @Override
    public void convert(final ViewHolder h, final Object object) {
        final CompanySimpleInfo info = (CompanySimpleInfo) object;

        // recycle returns the query tied to this row's view, so the field is replaced on every
        // bind rather than reused as it was.
        imageQuery = imageQuery.recycle(h.getConvertView());

        LinearLayout layout = h.getView(R.id.ll_attentionlist_item);
        headImage = h.getView(R.id.iv_head_myattention);

        if (!StringUtils2.isEmpty(info.getHeadImage())) {
            // When shouldDelay returns true, nothing is set on headImage in this pass. Otherwise
            // the URL loads at the view's width, with defaultBitmap as the fallback.
            if (!ImageQuery.shouldDelay(h.getPosition(), h.getConvertView(), h.getParentView(), info.getHeadImage())) {
                imageQuery.id(headImage).image(info.getHeadImage(), true, ViewUtils.getViewWidth(headImage), 0,defaultBitmap,FileTypes.FILE_TYPES[0]);
            }
        } else {
            imageQuery.id(headImage).image(defaultBitmap);
        }

        h.setText(R.id.tv_name_myattention, info.getCompanyName());
        h.setText(R.id.tv_address_myattention, info.getAddress());// 工作地址

        /**
         * 0 仅认证
         *  2 vip会员
         */
        switch (info.getStatus()) {
            case 0:
                h.getView(R.id.vip_logo).setVisibility(View.INVISIBLE);
                break;
            case 2:
                h.getView(R.id.vip_logo).setVisibility(View.VISIBLE);
                break;
            // Any other status leaves vip_logo at whatever visibility the view last had.
            default:
        }
        // A new listener is made on each bind and captures this row's company, so a reused view
        // opens the company it currently shows.
        layout.setOnClickListener(new CompanyClickListener(CompanyAttentionAdapter.this, info));

    }

}
