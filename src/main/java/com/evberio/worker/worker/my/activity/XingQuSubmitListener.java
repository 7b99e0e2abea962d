/*
 * Builds and sends the interest update when the action bar's right button is tapped. It walks
 * selectedInterests once and splits preset picks from custom ones into comma-joined strings. It
 * stores the preset names and the custom names on the activity for XingQuSaveCallback to persist,
 * then sends preset ids plus custom names as one "interestMap" value through ApiServiceImpl. With
 * no picks it only shows a toast.
 */
package com.evberio.worker.worker.my.activity;

import android.view.View;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.commonzp.entity.Interst;
import com.evberio.worker.R;
import com.evberio.worker.biz.api2.ApiServiceImpl;
import com.evberio.worker.common.callback.ResponseHandler;

final class XingQuSubmitListener implements View.OnClickListener
{
    final XingQuActivity activity;

    XingQuSubmitListener(XingQuActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        // Buffer 1 collects preset ids, buffers 2 and 4 collect custom names, and buffer 3
        // collects preset names; each entry ends with a comma.
        StringBuffer stringBuffer1 = new StringBuffer();
        StringBuffer stringBuffer2 = new StringBuffer();
        StringBuffer stringBuffer3 = new StringBuffer();
        StringBuffer stringBuffer4 = new StringBuffer();
        // Both activity strings are cleared first, so a submit never carries values left over from
        // an earlier tap.
        activity.interestIds = "";
        activity.diyInterestNames = "";
        String diyNames = "";
        String names = "";
        if(activity.selectedInterests.size() > 0)
        {
            for(int i = 0; i < activity.selectedInterests.size(); i++)
            {
                Interst interest = (Interst)activity.selectedInterests.get(i);
                if(interest.isDiy)
                {
                    stringBuffer2.append((new StringBuilder()).append(interest.name).append(",").toString());
                    stringBuffer4.append((new StringBuilder()).append(interest.name).append(",").toString());
                } else
                {
                    stringBuffer1.append((new StringBuilder()).append(interest.dataId).append(",").toString());
                    stringBuffer3.append((new StringBuilder()).append(interest.name).append(",").toString());
                }
            }
            if(stringBuffer4.length() > 0)
            {
                // subSequence drops the trailing comma: "ab,cd," becomes "ab,cd".
                activity.diyInterestNames = stringBuffer4.subSequence(0, stringBuffer4.length() - 1).toString();
            }
            diyNames = stringBuffer2.toString();
            if(diyNames.length() > 0)
            {
                diyNames = diyNames.subSequence(0, diyNames.length() - 1).toString();
            }
            if(stringBuffer3.length() > 0)
            {
                activity.interestIds = stringBuffer3.subSequence(0, stringBuffer3.length() - 1).toString();
            }
            // ids of listed interests, then "$" and the custom names
            names = stringBuffer1.append((new StringBuilder("$")).append(diyNames).toString()).toString();
            // For example, preset ids 3 and 5 with custom names ab and cd send "3,5,$ab,cd"; the
            // id part keeps its trailing comma, and with no custom picks the value ends in "$".
            DialogUtils.showLoading(activity, R.string.company_information_loading);
            (new ApiServiceImpl(activity)).updateUserInfo("interestMap", (Object) names, (ResponseHandler) new XingQuSaveCallback(this, activity));
        } else
        {
            // Nothing is sent for an empty selection; the activity strings are already cleared.
            ToastUtils.showToast(activity, activity.getString(R.string.company_welfare_null_tips));
        }
    }
}
