/*
 * Binds each blacklisted user to a row. The avatar comes from the thumbnail URL or a default
 * bitmap. The nickname carries any local remark in brackets, followed by the time the user was
 * blocked. The remark comes from the worker-user map held by ZpApplication, looked up by the row's
 * user id.
 */
package com.evberio.worker.worker.setup.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.TimeUtils;
import com.evberio.common.utils.ViewUtils;
import com.evberio.common.view.DelSlideAdapter;
import com.evberio.worker.R;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.entity.net.BlackNamesInfo;
import com.evberio.worker.entity.table.WorkerUserBean;

import java.util.List;

/**
 * 查看黑名单人员适配器
 */
public final class BlackNamesAdapter extends DelSlideAdapter {
	private ImageQuery imageQuery;
	/**
	 * Decoded once in the constructor and shared by every row, both as the placeholder during
	 * loading and as the fallback avatar.
	 */
	private Bitmap defaultHead;

	@Override
	public final void bindView(ViewHolder holder, Object item) {
		BlackNamesInfo data = (BlackNamesInfo) item;
		// The query is re-targeted at this row's convert view before any view is looked up through
		// it.
		imageQuery = imageQuery.recycle(holder.getConvertView());
		ImageView icon = (ImageView) holder.getView(R.id.black_names_icon);
		TextView name = (TextView) holder.getView(R.id.black_names_nickname);
		TextView time = (TextView) holder.getView(R.id.black_names_time);
		if (!StringUtils2.isEmpty(data.getHeadThumbUrl())) {
			imageQuery.id(icon).image(data.getHeadThumbUrl(), true, 
				ViewUtils.getViewWidth(icon), R.drawable.commu_default_head, defaultHead, FileTypes.FILE_TYPES[0]);
		} else {
			imageQuery.id(icon).image(defaultHead);
		}
		ZpApplication app = (ZpApplication) ZpApplication.getInstance();
		// A user id missing from the map gives null, so no remark is found and the plain nickname
		// is shown.
		WorkerUserBean blackUser = (WorkerUserBean) app.getWorkerUsers().get(data.getUserId());		
		String remributeMarkName = null;
		if (blackUser != null) {			
			remributeMarkName = blackUser.remark;
		}
		//显示备注昵称如果
		if (!StringUtils2.isEmpty(remributeMarkName)) {			
			// For example, nickname Tom with remark Boss is shown as Tom(Boss).
			name.setText(new StringBuilder(String.valueOf(data.getNickname()))
			.append("(").append(remributeMarkName).append(")").toString());
		} else {			
			name.setText(data.getNickname());
		}
		time.setText("拉黑时间:" + TimeUtils.formatTime(data.getTime()));
	}

	/**
	 * @param context
	 * @param data
	 */
	public BlackNamesAdapter(Context context, List data) {
		super(context, data, R.layout.black_names_item);
		super.init();
		imageQuery = new ImageQuery(this.context);
		defaultHead = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.commu_default_head);
	}

	/**
	 * 删除页面条目
	 */
	public final void removeItem(int id) {
		// Removes by list position through DelSlideAdapter; DeleteResultCallback passes the
		// position that was swiped.
		super.remove(id);
	}

}
