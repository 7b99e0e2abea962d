/*
 * Applies the reply to a head image upload in PersonalInfoActivity. The result is a string map; on
 * flag 1 its headUrl, headThumbUrl and infoIntegrity entries are saved to the login session, the
 * header view shows the thumbnail or the default head drawable when no thumbnail came back, and
 * the local user row gets both URLs. Any other flag only shows the message.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Context;

import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.ToastUtils;
import com.evberio.worker.R;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.dao.WorkerUserDao;
import com.evberio.worker.dao.WorkerUserDaoImpl;
import com.evberio.worker.entity.table.WorkerUserBean;

import java.util.Map;

final class PersonalHeadCallback extends ResponseHandler
{
    final PersonalInfoActivity activity;

    PersonalHeadCallback(PersonalInfoActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(int flag, String status, String message, Object result)
    {
        Map<String, String> map = (Map<String, String>)result;
        // Dismissing before the branch closes the dialog on success and failure alike.
        DialogUtils.dismissLoading();
        if(1 == flag)
        {
            ToastUtils.showToast(activity, message);
            LoginSession.saveValue(activity, "headUrl", (String)map.get("headUrl"));
            LoginSession.saveValue(activity, "headThumbUrl", (String)map.get("headThumbUrl"));
            LoginSession.saveValue(activity, "infoIntegrity", (String)map.get("infoIntegrity"));
            // An empty thumbnail URL falls back to the bundled default drawable instead of loading
            // an image.
            if(!StringUtils2.isEmpty((String)map.get("headThumbUrl")))
            {
                activity.imageLoader.id(activity.headImg).image((String)map.get("headThumbUrl"), false, 0, R.drawable.commu_default_head, activity.defaultHead, FileTypes.FILE_TYPES[0]);
            } else
            {
                activity.headImg.setImageResource(R.drawable.commu_default_head);
            }
            WorkerUserDao userDao = new WorkerUserDaoImpl();
            // The row is looked up by the session's user id; if no local row exists, the database
            // is left untouched.
            WorkerUserBean userBean = userDao.findById(LoginSession.loadInfo(activity).getUserId());
            if(userBean != null)
            {
                userBean.headUrl = (String)map.get("headUrl");
                userBean.thumbHeadUrl = (String)map.get("headThumbUrl");
                userDao.save(userBean);
            }
        } else
        {
            ToastUtils.showToast(activity, message);
        }
    }
}
